/*
 * Drives the student app's Me tab and the screens it leads to under Robolectric, signed in as
 * student02 through openMainAs, and checks both the views and the data the SchoolBackend holds.
 * Taps go through performClick, started screens are read back from the application's shadow queue,
 * and server replies are awaited with idleUntil before anything is asserted. Eye mode is checked
 * through its saved preference and through the number of views the window manager holds, help
 * pages through their HelpFragment adapters, and pushes through a temporary EventBus subscriber
 * that a finally block always unregisters.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.pelratix.student.activity.ExchangeActivity;
import com.pelratix.student.activity.ExchangeRecordActivity;
import com.pelratix.student.activity.FeedBackActivity;
import com.pelratix.student.activity.HelpCenterActivity;
import com.pelratix.student.activity.MyPermissionActivity;
import com.pelratix.student.activity.NewsActivity;
import com.pelratix.student.activity.SpecialCoursePurchasedActivity;
import com.pelratix.student.activity.UserInfoActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.activity.learning.LearningSectionActivity;
import com.pelratix.student.activity.setting.SettingActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import app.growup.view.DiscoverFragment;
import app.growup.view.HelpFragment;
import app.growup.view.MeFragment;
import app.growup.view.MessageFragment;
import app.module.im.event.UserIdEvent;
import app.api.ApiService;
import app.net.RetrofitClient;
import app.userdata.UserSession;
import backend.SchoolBackend;
import cn.jpush.android.api.PushServer;

/** The Me tab, its menu and help center pages, the news screen and pushes. */
public class MeTest extends AppTestBase {

    /**
     * Opens tab index 3 of main through the base class helper and casts it to MeFragment; every Me
     * test reaches the tab this way.
     */
    private MeFragment openMe(MainActivity main) {
        return openTab(main, 3, MeFragment.class);
    }

    /**
     * Removes the head of the application's started-activity queue, so two calls return two
     * different launches; yields null when nothing was started, which the assertions then report
     * as a mismatch.
     */
    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Counts the views the shadow window manager holds for this activity; eye mode shows up as
     * this count changing by one, so the value only means something next to an earlier reading.
     */
    private static int overlays(Activity activity) {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().size();
    }

    @Test
    public void meTabShowsStageNameAndIdOfTheLoggedInStudent() {
        // The three labels are asserted right after the tab opens, with no idleUntil, so they must
        // already be filled when the tab is first shown.
        MeFragment me = openMe(openMainAs("student02", "654321"));
        assertEquals("初中", me.binding.nameText.getText().toString());
        assertEquals("王芳", me.binding.statusText.getText().toString());
        assertEquals("ID：2002", me.binding.countText.getText().toString());
    }

    @Test
    public void eyeIconTogglesTheTintOverlayAndKeepsTheMode() {
        MainActivity main = openMainAs("student02", "654321");
        MeFragment me = openMe(main);
        // Taken before any tap because other windows may already be attached; the checks below
        // compare with this baseline, not with a fixed number.
        int before = overlays(main);
        // The first tap turns eye mode on: the preference flips to true and one overlay view is
        // added. The second tap must undo both.
        me.binding.icon.performClick();
        assertTrue(UserSession.getPrefs("eye_mode").getBoolean("eye_mode"));
        assertEquals(before + 1, overlays(main));
        me.binding.icon.performClick();
        assertFalse(UserSession.getPrefs("eye_mode").getBoolean("eye_mode"));
        assertEquals(before, overlays(main));
    }

    @Test
    public void eyeModeKeptFromAnEarlierRunIsTurnedOffByOneTap() {
        // Stored before the main screen opens, so the mode is on from start-up; tinted therefore
        // already includes that overlay.
        UserSession.getPrefs("eye_mode").put("eye_mode", true);
        MainActivity main = openMainAs("student02", "654321");
        int tinted = overlays(main);
        MeFragment me = openMe(main);
        me.binding.icon.performClick();
        assertFalse(UserSession.getPrefs("eye_mode").getBoolean("eye_mode"));
        // One tap turns the mode off and removes the start-up overlay, so the count drops by
        // exactly one.
        assertEquals(tinted - 1, overlays(main));
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        MeFragment me = openMe(openMainAs("student02", "654321"));
        // Empties the queue of launches made while opening the app, so each nextStarted below sees
        // only the launch from its own click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // items[i] and screens[i] are paired by index; for example menuItemFour at index 7 must
        // start HelpCenterActivity. A new menu entry needs a matching slot in both arrays.
        View[] items = {me.binding.headerLayout, me.binding.menuItemFive, me.binding.menuItemTwo, me.binding.menuItemThree,
                me.binding.menuItemEight, me.binding.menuItemNine, me.binding.menuItemOne, me.binding.menuItemFour, me.binding.menuItemSix};
        Class<?>[] screens = {UserInfoActivity.class, LearningSectionActivity.class, SpecialCoursePurchasedActivity.class,
                ExchangeActivity.class, ExchangeRecordActivity.class, FeedBackActivity.class, MyPermissionActivity.class,
                HelpCenterActivity.class, SettingActivity.class};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void hintHiddenByItsTapStaysHiddenAfterARefresh() {
        MeFragment me = openMe(openMainAs("student02", "654321"));
        assertEquals(View.VISIBLE, me.binding.infoText.getVisibility());
        me.binding.infoText.performClick();
        // loadData re-runs the tab's refresh. The hint must stay GONE, so the tap's choice has to
        // be stored and not only applied to the view.
        me.loadData();
        assertEquals(View.GONE, me.binding.infoText.getVisibility());
        assertTrue(UserSession.getPrefs("fragment_me").getBoolean("fragment_me"));
    }

    @Test
    public void scanItemOpensTheScannerAndAnUnreadableCodeIsReported() {
        MainActivity main = openMainAs("student02", "654321");
        openMe(main).binding.menuItemSeven.performClick();
        // The scanner is started for a result from main, so it is read from main's shadow and not
        // from the application queue; its request code is asserted as 6.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(6, scan.requestCode);
        // The scanner is built from the very intent main sent. It is then given a blank 120 by 120
        // bitmap that holds no code, so decoding fails and the capture screen finishes with a
        // result.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        capture.handleDecode(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        assertTrue(capture.isFinishing());
        // Hands the scanner's result code and intent back to main, as the system would; main then
        // shows the failure toast checked next.
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("解析二维码失败", latestToast());
    }

    /**
     * Reaches the help center through the Me menu and builds the launched activity. It then waits
     * until fragments holds both category pages, which only happens once the category load has
     * finished.
     */
    private HelpCenterActivity openHelpCenter() {
        openMe(openMainAs("student02", "654321")).binding.menuItemFour.performClick();
        HelpCenterActivity help = launchNext(HelpCenterActivity.class);
        idleUntil("the help categories", () -> help.fragments.size() == 2);
        return help;
    }

    /**
     * Returns the page at index after waiting until its adapter exists and holds at least one
     * topic, so callers can read its item count right away.
     */
    private HelpFragment page(HelpCenterActivity help, int index) {
        HelpFragment page = (HelpFragment) help.fragments.get(index);
        idleUntil("help topics", () -> page.helpAdapter != null && page.helpAdapter.getItemCount() > 0);
        return page;
    }

    @Test
    public void helpPagesListTheTopicsOfTheirCategoryAndOpenThem() {
        HelpCenterActivity help = openHelpCenter();
        // one tab per category
        assertEquals("账号问题", help.binding.viewPager.getAdapter().getPageTitle(0));
        assertEquals(2, help.binding.tabLayout.getTabCount());
        HelpFragment first = page(help, 0);
        assertEquals(2, first.helpAdapter.getItemCount());
        assertEquals("忘记密码怎么办？", first.helpAdapter.items.get(0).getTitle());
        HelpFragment second = page(help, 1);
        assertEquals(1, second.helpAdapter.getItemCount());
        assertEquals("学习豆有什么用？", second.helpAdapter.items.get(0).getTitle());

        RecyclerView list = first.binding.recyclerView;
        // The RecyclerView has no size in the test, so it is measured at 480 by 800 and laid out.
        // Without this, findViewHolderForAdapterPosition returns null because no rows are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Topic 0 opens X5WebViewActivity with its online address, which ends in /faq/1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent online = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), online.getComponent().getClassName());
        assertTrue(online.getStringExtra("url"), online.getStringExtra("url").endsWith("/faq/1"));
        // Topic 1 instead opens as a page of the bundled H5 app: the asset index with a hash route
        // that contains /faq/2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent local = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(local.getStringExtra("url"), local.getStringExtra("url").startsWith("file:///android_asset/www/index.html#"));
        assertTrue(local.getStringExtra("url"), local.getStringExtra("url").contains("/faq/2"));
    }

    @Test
    public void aRemovedHelpCategoryShowsTheServerMessageAndKeepsTheList() {
        HelpCenterActivity help = openHelpCenter();
        HelpFragment first = page(help, 0);
        // Removes the first category from the backend's data while its page is still shown, so the
        // next load of that page is answered with an error.
        JsonArray categories = backend.state.getAsJsonArray("faq_categories");
        categories.remove(0);
        first.loadHelpList();
        idleUntil("the error", () -> "帮助分类不存在".equals(latestToast()));
        // The failed reload leaves the two earlier topics in place instead of clearing the list.
        assertEquals(2, first.helpAdapter.getItemCount());
    }

    @Test
    public void aNetworkFailureOffersARetryThatReloadsTheTopics() throws Exception {
        HelpCenterActivity help = openHelpCenter();
        HelpFragment first = page(help, 0);
        // Reads the port from the backend's url before stopping it, so the server can be restarted
        // at the same address; a url ending in :8080 gives 8080.
        int port = Integer.parseInt(backend.url().substring(backend.url().lastIndexOf(':') + 1));
        // With the server down the reload cannot connect, and the page answers with a retry popup
        // instead of a toast.
        backend.stop();
        first.loadHelpList();
        // The popup is searched for in the help center's decor view; idleUntil repeats the search
        // until the failed request has been handled.
        idleUntil("the retry popup", () -> find(help.getWindow().getDecorView(), ConfirmPopupView.class) != null);
        ConfirmPopupView retry = find(help.getWindow().getDecorView(), ConfirmPopupView.class);
        assertEquals("网络不太好， 请重试", retry.tv_content.getText().toString());

        backend = SchoolBackend.start(port);
        // The server came back without its sessions: log in again as the app would.
        UserSession.saveUser(RuntimeEnvironment.getApplication(), RetrofitClient.getInstance().createService(ApiService.class)
                .login("student02", "654321").blockingFirst().getData());
        // Adds a third topic to category f1, the first page's category, so a count of 3 after the
        // retry proves the list was fetched again from the restarted server.
        JsonObject topic = new JsonObject();
        topic.addProperty("cid", "f1");
        topic.addProperty("title", "怎样修改头像？");
        topic.addProperty("url", "https://api.school.example/faq/4");
        backend.state.getAsJsonArray("faq_contents").add(topic);
        // Confirming the popup is what starts the reload; loadHelpList is not called again here.
        retry.tv_confirm.performClick();
        idleUntil("the reloaded topics", () -> first.helpAdapter.getItemCount() == 3);
        assertEquals("怎样修改头像？", first.helpAdapter.items.get(2).getTitle());
    }

    @Test
    public void newsScreenShowsTheClassesThenTheSystemTab() {
        openMainAs("student02", "654321");
        // Built directly instead of from a launch, after openMainAs has signed the student in.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertEquals("消息", news.binding.header.titleText.getText().toString());
        assertEquals(2, news.binding.tabLayout.getTabCount());
        MessageFragment classes = (MessageFragment) news.fragments.get(0);
        // Waits for the class list first and then, separately, for the teacher card, because the
        // card text can arrive after the list.
        idleUntil("the classes", () -> classes.classList != null && classes.classAdapter.getItemCount() > 0);
        assertEquals("七年级1班", classes.classList.get(0).getName());
        idleUntil("the teacher card", () -> classes.headerBinding.textView1.getText().length() > 0);
        assertEquals("明天上午第二节课小测验。", classes.headerBinding.textView1.getText().toString());

        // Moves both the tab strip and the pager to page 1, without smooth scrolling, then idles
        // the looper so DiscoverFragment is resumed before it is checked.
        news.binding.tabLayout.setCurrentTab(1);
        news.binding.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        DiscoverFragment discover = (DiscoverFragment) news.fragments.get(1);
        assertTrue(discover.isResumed());
        assertEquals("发现", discover.binding.header.titleText.getText().toString());
    }

    public static class Pushes {
        final List<String> userIds = new ArrayList<>();

        @Subscribe
        public void onEvent(UserIdEvent event) {
            userIds.add(event.getUserId());
        }
    }

    @Test
    public void aCustomPushReachesTheReceiverAsAUserIdEvent() {
        openMainAs("student02", "654321");
        Pushes pushes = new Pushes();
        // The default bus is shared by the whole process, so the subscriber is unregistered in
        // finally even when an assertion fails, which keeps it out of later tests.
        EventBus.getDefault().register(pushes);
        try {
            // pushToAll must report success. Idling the main looper then lets any posted delivery
            // reach onEvent before the list is checked.
            assertTrue(PushServer.pushToAll("1002"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("1002"), pushes.userIds);
        } finally {
            EventBus.getDefault().unregister(pushes);
        }
    }
}
