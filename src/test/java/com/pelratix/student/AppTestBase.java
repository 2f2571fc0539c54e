package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiService;
import cn.jpush.im.android.api.JMessageClient;
import app.net.RetrofitClient;
import app.userdata.UserSession;
import com.pelratix.student.activity.login.SplashActivity;
import com.pelratix.student.bean.login.LoginBean;

import app.net.support.RequestInterceptor;
import backend.SchoolBackend;

/**
 * Runs the app in Robolectric against the backend stand-in, started on a free port for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SchoolBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = SchoolBackend.start(0);
        System.setProperty(RequestInterceptor.HOST_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(RequestInterceptor.HOST_PROPERTY);
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    protected void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in through the app's own login call and saved session, as LoginActivity does, then
     * starts the app from SplashActivity, which goes straight to MainActivity for an account that
     * has a stage. The seed account student02/654321 has one.
     */
    protected MainActivity openMainAs(String user, String password) {
        LoginBean bean = RetrofitClient.getInstance().createService(ApiService.class).login(user, password).blockingFirst();
        assertEquals(bean.getMsg(), 0, bean.getCode());
        UserSession.saveUser(RuntimeEnvironment.getApplication(), bean.getData());
        // the chat login that the earlier run's loginIfNeeded made, which the IM service keeps
        JMessageClient.login(bean.getData().getJuser().getUsername(), bean.getData().getJuser().getUserpwd(), null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return launchNext(MainActivity.class);
    }

    /** The text of the latest toast: utilcode's ToastUtils shows it in a view of its own. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** The next activity the app started, launched; fails when it is not of the class given. */
    protected <T extends Activity> T launchNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the system's permission screen that MainActivity asks for is no screen of the app
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen reached: " + type.getSimpleName());
        return activity;
    }
}
