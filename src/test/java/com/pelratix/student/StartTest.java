/*
 * Covers signing in: a fresh login that picks a learning stage and reaches the main screen with
 * all four tabs loaded, a refused password, and a saved login. Each test starts from the base
 * class's login or main-screen helpers, drives the views, and uses idleUntil to wait for server
 * replies before it reads the saved session and the backend's data.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.pelratix.student.activity.learning.LearningSectionActivity;
import com.pelratix.student.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.growup.view.GrowUpFragment;
import app.growup.view.HomeFragment;
import app.growup.view.MeFragment;
import app.growup.view.MessageFragment;
import app.userdata.UserSession;

public class StartTest extends AppTestBase {

    /**
     * Fills the login form and submits it. The agreement box is ticked first, then doLogin runs
     * with the username and password fields just set.
     */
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
        // A non-empty saved token marks the finished login; only after that is the next screen
        // awaited.
        idleUntil("login", () -> !UserSession.getUserPrefs().getString("token").isEmpty());
        idleUntil("the stage screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LearningSectionActivity section = launchNext(LearningSectionActivity.class);
        idleUntil("the stages", () -> section.plates != null);
        // Picks plate row 1 and grade row 0; with this data that saves plate_id 2 locally and
        // grade_id 7 on the first backend user, as asserted below.
        section.binding.plateList.performItemClick(null, 1, 1);
        section.binding.gradeList.performItemClick(null, 0, 0);
        section.binding.submitButton.performClick();
        // The two saved values are checked only once the main screen has been started, so both
        // writes have landed by then.
        idleUntil("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("2", UserSession.getUserPrefs().getString("plate_id"));
        assertEquals("7", backend.state.getAsJsonArray("users").get(0).getAsJsonObject().get("grade_id").getAsString());
        MainActivity main = launchNext(MainActivity.class);
        // each tab's first load, answered from the stand-in's state for this student
        HomeFragment home = openTab(main, 0, HomeFragment.class);
        // The subject and error-book lists fill separately, so each gets its own wait before its
        // count of two is asserted.
        idleUntil("home's subjects", () -> home.subjectAdapter.subjectAdapter.getItemCount() > 0);
        assertEquals(2, home.subjectAdapter.subjectAdapter.getItemCount());
        idleUntil("home's error books", () -> home.subjectAdapter.errorBookAdapter.getItemCount() > 0);
        assertEquals(2, home.subjectAdapter.errorBookAdapter.getItemCount());
        MessageFragment classes = openTab(main, 1, MessageFragment.class);
        idleUntil("the classes", () -> classes.classList != null);
        assertEquals("七年级1班", classes.classList.get(0).getName());
        idleUntil("the teacher's last message",
                () -> "明天上午第二节课小测验。".equals(classes.headerBinding.textView1.getText().toString()));
        GrowUpFragment growUp = openTab(main, 2, GrowUpFragment.class);
        idleUntil("the dashboard", () -> growUp.binding.label8.getText().length() > 0);
        assertEquals("120", growUp.binding.label8.getText().toString());
        assertEquals("2", growUp.binding.label9.getText().toString());
        MeFragment me = openTab(main, 3, MeFragment.class);
        // The Me tab needs no wait: its ID text, 2001 for this account, is asserted as soon as the
        // tab is open.
        assertEquals("ID：2001", me.binding.countText.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity login = openLogin();
        logIn(login, "student01", "wrong");
        idleUntil("the error", () -> latestToast() != null);
        assertEquals("账号或密码错误", latestToast());
        // The refused login leaves the token empty and starts no screen; peek reads the queue
        // without emptying it.
        assertEquals("", UserSession.getUserPrefs().getString("token"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void savedLoginGoesFromSplashStraightToMain() {
        assertNotNull(openMainAs("student02", "654321"));
    }
}
