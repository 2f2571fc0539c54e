package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelratix.student.activity.learning.LearningSectionActivity;
import com.pelratix.student.activity.login.LoginActivity;
import com.pelratix.student.activity.login.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.userdata.UserSession;

public class StartTest extends AppTestBase {

    private LoginActivity openLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return launchNext(LoginActivity.class);
    }

    private void logIn(LoginActivity login, String user, String password) {
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.usernameInput.setText(user);
        login.binding.passwordInput.setText(password);
        login.doLogin();
    }

    @Test
    public void loginPicksStageThenOpensMainWithItsTabs() {
        LoginActivity login = openLogin();
        logIn(login, "student01", "123456");
        idleUntil("login", () -> !UserSession.getUserPrefs().getString("token").isEmpty());
        idleUntil("the stage screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LearningSectionActivity section = launchNext(LearningSectionActivity.class);
        idleUntil("the stages", () -> section.plates != null);
        section.binding.plateList.performItemClick(null, 1, 1);
        section.binding.gradeList.performItemClick(null, 0, 0);
        section.binding.submitButton.performClick();
        idleUntil("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("2", UserSession.getUserPrefs().getString("plate_id"));
        assertEquals("7", backend.state.getAsJsonArray("users").get(0).getAsJsonObject().get("grade_id").getAsString());
        MainActivity main = launchNext(MainActivity.class);
        assertNotNull(main);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity login = openLogin();
        logIn(login, "student01", "wrong");
        idleUntil("the error", () -> latestToast() != null);
        assertEquals("账号或密码错误", latestToast());
        assertEquals("", UserSession.getUserPrefs().getString("token"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
