package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.activity.login.LoginActivity;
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

    /**
     * What student02 has paid for, put into the backend's state by the test: the seed grants
     * nothing. Every subject opens its book, course cs2 is bought, the unused service card
     * CARD2026A (one of 数学 and 英语) is valid, and 我的权限 lists three services.
     */
    protected void grantPaid() {
        for (JsonElement subject : backend.state.getAsJsonArray("subjects")) {
            subject.getAsJsonObject().addProperty("auth", "1");
        }
        backend.state.getAsJsonArray("course_purchases").add(JsonParser.parseString(
                "{user_id: '1002', course_id: 'cs2', expire_time: '1814284800', log_id: 0, log_name: ''}"));
        backend.state.getAsJsonArray("cards").add(JsonParser.parseString(
                "{code: 'CARD2026A', days: '365', stage_id: '2', stage_name: '初中', subjects_num: '1', used: false,"
                        + " subjects: [{id: '1', name: '数学'}, {id: '2', name: '英语'}]}"));
        for (String[] report : new String[][]{{"数学七年级上册 同步学习", "1"}, {"英语七年级上册 同步学习", "1"}, {"初中数学专题课", "2"}}) {
            backend.state.getAsJsonArray("auth_reports").add(JsonParser.parseString("{user_id: '1002', title: '" + report[0]
                    + "', type: '" + report[1] + "', start_time: '1788192000', expire_time: '1819641600'}"));
        }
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

    /** The login screen, reached from the app's start as a user without a saved login sees it. */
    protected LoginActivity openLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return launchNext(LoginActivity.class);
    }

    /** Logs student02 in as LoginActivity does, for screens started with their caller's Intent. */
    protected void signIn() {
        LoginBean bean = RetrofitClient.getInstance().createService(ApiService.class).login("student02", "654321").blockingFirst();
        UserSession.saveUser(RuntimeEnvironment.getApplication(), bean.getData());
    }

    /** Selects a bottom tab as a tap does and returns its fragment once shown. */
    protected static <T extends Fragment> T openTab(MainActivity main, int tab, Class<T> type) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getClass() == type) {
                return type.cast(f);
            }
        }
        throw new AssertionError("tab " + tab + " shows no " + type.getSimpleName());
    }

    /** The last popup of the type shown over the activity, or null. */
    protected static <T extends View> T popup(Activity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        T found = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                found = type.cast(decor.getChildAt(i));
            }
        }
        return found;
    }

    /** The first view of the type under the root, depth first, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under the root showing exactly that text, depth first, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screens take one click a second on each debounced view (BaseActivity.addDebouncingViews). */
    protected static void waitOutDebounce() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app started, taken off the queue, past the system's permission requests. */
    protected Intent nextOfTheApp(String what) {
        idleUntil(what, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The url of the web page the app opened next. */
    protected String nextWebUrl() {
        Intent intent = nextOfTheApp("the web page");
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }
}
