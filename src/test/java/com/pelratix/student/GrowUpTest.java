/*
 * Robolectric tests drive the student app's growth screens (the growth tab, bean strategy,
 * sign-in, bean history, today's progress and newbie tasks) against an in-memory backend whose
 * JSON state a test edits before it opens a screen. Most tests log in first, then either tap into
 * GrowUpFragment or build one activity directly. They wait with idleUntil for the asynchronous
 * replies, then check bindings, adapter contents, toasts and the intents that taps start. Before a
 * tap is checked, the queue of started intents is drained with forgetStarted, so that nextStarted
 * returns only the activity the tap opened.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.pelratix.student.activity.KnowledgeVideoPlayActivity;
import com.pelratix.student.activity.MoreKnowledgeActivity;
import com.pelratix.student.activity.NewbieTaskActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.activity.learning.LearningBeanStrategyActivity;
import com.pelratix.student.activity.learning.LearningDetailedActivity;
import com.pelratix.student.activity.learning.LearningPointProgressActivity;
import com.pelratix.student.activity.learning.SigninActivity;
import com.pelratix.student.activity.shopping.IntegralMallActivity;
import com.pelratix.student.popup.ChoosePointVideoPopup;
import com.pelratix.student.popup.GrowUpSubjectPopup;
import com.pelratix.student.popup.SigninPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Calendar;

import app.growup.view.GrowUpFragment;
import app.net.support.RequestInterceptor;
import backend.SchoolBackend;

/**
 * Inherits backend, openMainAs, idleUntil, find, findText, latestToast and waitOutDebounce from
 * AppTestBase, since none of them is declared or statically imported here.
 */
public class GrowUpTest extends AppTestBase {

    /** Opens the 成长 tab the way a user does: a tap on the third bottom tab. */
    private GrowUpFragment openGrowUp() {
        // Logs in as the test student whose backend user_id is 1002, the user whose credits and
        // logs the tests below read and seed.
        MainActivity main = openMainAs("student02", "654321");
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // The fragment, its binding and both adapters fill in asynchronously. Any assertion made
        // before all four conditions hold would read an empty screen.
        idleUntil("the GrowUp tab", () -> growUp(main) != null && growUp(main).binding != null
                && growUp(main).sudokuAdapter.getItemCount() > 0 && growUp(main).knowledgeAdapter.getCount() > 0);
        return growUp(main);
    }

    /**
     * Returns the first GrowUpFragment the main activity's fragment manager holds, or null while
     * the tab has not been created yet. That is why idleUntil's condition calls it again on each
     * poll.
     */
    private static GrowUpFragment growUp(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GrowUpFragment) {
                return (GrowUpFragment) fragment;
            }
        }
        return null;
    }

    /** Logs in, then opens a screen with the plain Intent ActivityUtils.startActivity(Class) builds. */
    private <T extends Activity> T open(Class<T> type) {
        // The login only sets up the session. The main activity it returns is not kept.
        openMainAs("student02", "654321");
        // setup() runs create, start and resume, so the returned activity has already sent its
        // first requests.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private Intent nextStarted() {
        // Robolectric's shadow application queues every started intent. Each call removes and
        // returns the oldest one, or null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clears the activities started so far (Main, ...), so the next check sees only new ones. */
    private void forgetStarted() {
        // The loop has no body on purpose: each condition check consumes one queued intent until
        // none remain.
        while (nextStarted() != null) {
            // drained
        }
    }

    private static void clickRow(RecyclerView list, int position) {
        // Robolectric performs no real layout pass. Without this forced measure and layout into a
        // fixed 1080 by 4000 area, no view holder exists and findViewHolderForAdapterPosition
        // returns null, which fails with a NullPointerException on the click.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private JsonObject user(String userId) {
        // Returns the live user object from the backend state, so reading credits after a request
        // sees what the backend wrote.
        return SchoolBackend.find(backend.state.getAsJsonArray("users"), "user_id", userId);
    }

    /** A bean the student earned today, as the backend writes it when a video is watched. */
    private void earnToday(String name, String subjectId, String kind, int beans) {
        // The log belongs to user 1002. create_time is the current Unix time in seconds, so the
        // entry falls on today for the today-only views. credits_num is stored as a string.
        JsonObject log = new JsonObject();
        log.addProperty("user_id", "1002");
        log.addProperty("name", name);
        log.addProperty("credits_num", String.valueOf(beans));
        log.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000L));
        log.addProperty("subject_id", subjectId);
        log.addProperty("kind", kind);
        backend.state.getAsJsonArray("credit_logs").add(log);
    }

    @Test
    public void dashboardShowsTotalsRankingAndAPickedDay() {
        // Adds a record dated 2026-12-14 with every counter set to "1", giving the picked-day view
        // data to load.
        JsonObject day = new JsonObject();
        for (String key : new String[]{"question_total", "question_correct", "question_wrong", "video_today",
                "credits_today", "knowledge_total", "knowledge_learn", "knowledge_pass"}) {
            day.addProperty(key, "1");
        }
        day.addProperty("date_time", "2026-12-14");
        user("1002").getAsJsonArray("records").add(day);
        // two more classmates, so the ranking runs past the top three
        for (String[] mate : new String[][]{{"1003", "150"}, {"1004", "90"}}) {
            // Each classmate is a deep copy of user 1001 with a new id and credits. member_id
            // drops the id's first digit after a leading 2, so 1003 becomes 2003.
            JsonObject other = user("1001").deepCopy();
            other.addProperty("user_id", mate[0]);
            other.addProperty("member_id", "2" + mate[0].substring(1));
            other.addProperty("realname", "同学" + mate[0]);
            other.addProperty("credits", mate[1]);
            backend.state.getAsJsonArray("users").add(other);
        }
        GrowUpFragment growUp = openGrowUp();
        // The dashboard grid always shows nine cells here.
        assertEquals(9, growUp.sudokuAdapter.getItemCount());
        // 王芳 leads the class with 200 beans: she heads the ranking and her own row shows place 1
        assertEquals("200", growUp.headerBinding.textView1.getText().toString());
        // The three podium slots read 200, 150 and 120. The classmate with 90 beans falls to
        // fourth, outside the podium.
        assertEquals("150", growUp.headerBinding.textView2.getText().toString());
        assertEquals("120", growUp.headerBinding.textView3.getText().toString());
        // creditsAdapter lists only the places after the top three. Its position 0 is therefore
        // rank 4, here the 90-bean classmate.
        View fourth = growUp.creditsAdapter.getView(0, null, growUp.binding.listView2);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.rankText)).getText().toString());
        assertEquals("90", ((TextView) fourth.findViewById(R.id.creditsText)).getText().toString());
        assertEquals("1", growUp.binding.label9.getText().toString());
        assertEquals("王芳", growUp.binding.label14.getText().toString());
        assertEquals("200", growUp.binding.label8.getText().toString());
        // the charts show the ten days up to the day shown
        assertEquals(10, growUp.leftChartAdapter.getItemCount());
        // The last of the ten chart items carries the date shown in label2, so the charts end on
        // the displayed day.
        assertEquals(growUp.binding.label2.getText().toString(), growUp.leftChartAdapter.items.get(9).getMonth());

        // Tapping the date opens the picker dialog. The test sets the picker's calendar directly
        // and confirms with the dialog's 确定 button.
        growUp.binding.label2.performClick();
        growUp.datePicker.selectedCalendar.set(2026, Calendar.DECEMBER, 14);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The charts reload asynchronously, so the test waits until the newest item is the picked
        // day.
        idleUntil("the picked day", () -> "2026-12-14".equals(growUp.leftChartAdapter.items.get(9).getMonth()));
        assertEquals("2026-12-14", growUp.binding.label2.getText().toString());
    }

    @Test
    public void weakPointsFollowTheChosenSubject() {
        GrowUpFragment growUp = openGrowUp();
        // The default subject 数学 shows three weak points.
        assertEquals("数学", growUp.binding.label12.getText().toString());
        assertEquals(3, growUp.knowledgeAdapter.getCount());

        growUp.binding.label12.performClick();
        idleUntil("the subject list", () -> findText(growUp.getActivity().getWindow().getDecorView(), "英语") != null);
        // performItemClick at position 1 picks the popup's second subject, which the next checks
        // show is 英语 with its single point k4.
        find(growUp.getActivity().getWindow().getDecorView(), GrowUpSubjectPopup.class).listView.performItemClick(null, 1, 1);
        idleUntil("the English points", () -> growUp.knowledgeAdapter.getCount() == 1);
        assertEquals("英语", growUp.binding.label12.getText().toString());
        assertEquals("k4", growUp.knowledgeAdapter.items.get(0).getKnowledge_id());
    }

    @Test
    public void practisingAPointOffersTheDiagnosePageAndItsVideos() {
        GrowUpFragment growUp = openGrowUp();
        // Drains the intents queued by login and the main screen, so the first nextStarted below
        // is the page the popup opens.
        forgetStarted();
        View decor = growUp.getActivity().getWindow().getDecorView();
        // getView with a null convertView builds a fresh row for the first weak point, k1.
        // Clicking its practice button shows the popup over the activity's decor view.
        View row = growUp.knowledgeAdapter.getView(0, null, growUp.binding.listView1);
        row.findViewById(R.id.practiceButton).performClick();
        ChoosePointVideoPopup popup = find(decor, ChoosePointVideoPopup.class);
        assertNotNull(popup);
        popup.chapterButton.performClick();
        Intent web = nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        // chapterButton opens the web diagnose page for k1 in subject 1, with chapter_id and
        // book_id left empty.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("#/exam/diagnose?knowledge_id=k1&chapter_id=&subject_id=1&book_id="));

        // The row is tapped again to bring up the popup a second time before the other button is
        // checked.
        row.findViewById(R.id.practiceButton).performClick();
        // diagnoseButton starts the video player with the point and subject ids as extras.
        find(decor, ChoosePointVideoPopup.class).diagnoseButton.performClick();
        Intent video = nextStarted();
        assertEquals(KnowledgeVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("k1", video.getStringExtra("knowledge_id"));
        assertEquals("1", video.getStringExtra("subject_id"));
    }

    @Test
    public void shortcutsOpenStrategyMallSigninDetailsAndMore() {
        // with the mall on (mall/hidden answers 1) the "more" link shows
        backend.state.addProperty("mall_hidden", 1);
        GrowUpFragment growUp = openGrowUp();
        // The mall flag comes from its own reply, so the test waits for the more link to appear
        // before tapping anything.
        idleUntil("the more link", () -> growUp.binding.label10.getVisibility() == View.VISIBLE);
        assertEquals("200", growUp.binding.label7.getText().toString());
        forgetStarted();
        // Each tap starts exactly one activity, so each nextStarted pairs with the tap just before
        // it.
        growUp.binding.label4.performClick();
        assertEquals(LearningBeanStrategyActivity.class.getName(), nextStarted().getComponent().getClassName());
        growUp.binding.label5.performClick();
        assertEquals(IntegralMallActivity.class.getName(), nextStarted().getComponent().getClassName());
        growUp.binding.label16.performClick();
        assertEquals(SigninActivity.class.getName(), nextStarted().getComponent().getClassName());
        growUp.binding.label13.performClick();
        assertEquals(LearningDetailedActivity.class.getName(), nextStarted().getComponent().getClassName());
        growUp.binding.label10.performClick();
        Intent more = nextStarted();
        assertEquals(MoreKnowledgeActivity.class.getName(), more.getComponent().getClassName());
        // The more link passes on the current subject, 1.
        assertEquals("1", more.getStringExtra("subject_id"));
    }

    @Test
    public void strategyRowsLeadToTasksSigninAndTheClassTab() {
        // The main activity is kept so its pager can be checked after the strategy screen sends
        // the user back.
        MainActivity main = openMainAs("student02", "654321");
        LearningBeanStrategyActivity strategy = Robolectric.buildActivity(LearningBeanStrategyActivity.class).setup().get();
        forgetStarted();
        // The strategy list has nine rows. Rows 1, 2 and 5 are the ones with a destination checked
        // here.
        assertEquals(9, strategy.adapter.getItemCount());
        clickRow(strategy.binding.recyclerView, 1);
        assertEquals(NewbieTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickRow(strategy.binding.recyclerView, 2);
        assertEquals(SigninActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 完成作业: back to the app on the class tab
        clickRow(strategy.binding.recyclerView, 5);
        // Row 5 starts no activity. It finishes the strategy screen and switches the main pager to
        // page 1.
        assertTrue(strategy.isFinishing());
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void signinShowsDaysGridAndRanking() {
        SigninActivity signin = open(SigninActivity.class);
        // A filled ranking list means the sign-in status reply has been applied.
        idleUntil("the sign-in status", () -> signin.rankingAdapter.getCount() > 0);
        assertEquals("累计签到4天", signin.binding.titleText.getText().toString());
        // The days grid always holds seven cells.
        assertEquals(7, signin.signDaysAdapter.getCount());
        // 王芳 signed in on 4 days, 李明 on 2: the ranking follows
        assertEquals(2, signin.rankingAdapter.getCount());
        assertEquals("王芳", signin.rankingAdapter.items.get(0).getName());
        assertEquals("2", signin.rankingAdapter.items.get(1).getNum());
    }

    @Test
    public void comingBackToSigninKeepsOneOwnRow() {
        openMainAs("student02", "654321");
        // The controller is kept so the activity can be sent through a full background-and-return
        // cycle.
        ActivityController<SigninActivity> controller = Robolectric.buildActivity(SigninActivity.class).setup();
        SigninActivity signin = controller.get();
        // The student's own row is added as a list header once the status loads. Waiting for it
        // ensures the header exists before the cycle.
        idleUntil("the sign-in status", () -> signin.binding.listView.getHeaderViewsCount() == 1);
        // Returning runs onRestart, onStart and onResume again, which may reload the status. The
        // test checks that a reload does not add a second header.
        controller.pause().stop().restart().start().resume();
        // Lets any delayed work queued by the return run before the header count is read.
        waitOutDebounce();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, signin.binding.listView.getHeaderViewsCount());
    }

    @Test
    public void signingInTodayEarnsBeansOnlyOnce() {
        SigninActivity signin = open(SigninActivity.class);
        idleUntil("the sign-in status", () -> signin.rankingAdapter.getCount() > 0);
        // Tapping the cover signs in. The reward popup appears only after the backend accepts the
        // sign-in.
        signin.binding.coverImage.performClick();
        idleUntil("the sign-in", () -> find(signin.getWindow().getDecorView(), SigninPopup.class) != null);
        // Credits go from 200 to 205, so one sign-in pays 5 beans.
        assertEquals("205", user("1002").get("credits").getAsString());
        // LocalDate.now() prints ISO yyyy-MM-dd, the same form the backend stores. Exactly one
        // entry for today must exist.
        assertEquals(1, backend.state.getAsJsonArray("sign_ins").asList().stream()
                .filter(e -> e.getAsJsonObject().get("date").getAsString().equals(LocalDate.now().toString())).count());

        // A second tap on the same day is refused with a toast, and the credits stay at 205.
        signin.binding.coverImage.performClick();
        idleUntil("the refusal", () -> "今天已经签到过了".equals(latestToast()));
        assertEquals("205", user("1002").get("credits").getAsString());
    }

    @Test
    public void beanHistoryFollowsTheChosenRange() {
        LearningDetailedActivity detailed = open(LearningDetailedActivity.class);
        // nothing earned today yet: the empty view shows
        idleUntil("today's beans", () -> "0".equals(detailed.binding.totalCreditsText.getText().toString()));
        assertEquals(View.VISIBLE, detailed.binding.emptyState.getRoot().getVisibility());
        // mall_hidden 0: the mall entry stays hidden once that reply is in
        idleUntil("the mall's state", () -> detailed.binding.rangeIndicator.getVisibility() == View.INVISIBLE);

        // The date fields are set directly, which bypasses the picker dialogs.
        detailed.binding.startDateText.setText("2026-12-10");
        // the end day counts whole: the beans of the 14th are in
        detailed.binding.endDateText.setText("2026-12-14");
        detailed.binding.queryButton.performClick();
        // Four logs fall in 10 to 14 December and add up to 31 beans.
        idleUntil("the range", () -> detailed.adapter.getItemCount() == 4);
        assertEquals("31", detailed.binding.totalCreditsText.getText().toString());
        // newest first, each day headed by its first row
        assertEquals("2026/12/14", detailed.adapter.items.get(0).getHeader_time());
        // The second row is on the same day as the first, so it has no header of its own.
        assertEquals(null, detailed.adapter.items.get(1).getHeader_time());
        assertEquals("2026/12/10", detailed.adapter.items.get(2).getHeader_time());
        assertEquals("2026-12-10 - 2026-12-14", detailed.binding.rangeText.getText().toString());
        assertEquals(View.GONE, detailed.binding.emptyState.getRoot().getVisibility());

        // a preset range from the list behind the range text
        earnToday("视频学习", "1", "video", 8);
        detailed.binding.rangeText.performClick();
        // The 今日 preset limits the query to today, so only the 8 beans just earned show up.
        findText(detailed.getWindow().getDecorView(), "今日").performClick();
        idleUntil("today's beans", () -> detailed.adapter.getItemCount() == 1);
        assertEquals("8", detailed.binding.totalCreditsText.getText().toString());
    }

    @Test
    public void beanHistoryLeadsToTodaysProgressAndToTheMallWhenItIsOn() {
        // The mall flag is switched on before the screen loads, because the screen reads it on
        // opening.
        backend.state.addProperty("mall_hidden", 1);
        LearningDetailedActivity detailed = open(LearningDetailedActivity.class);
        idleUntil("the mall entry", () -> detailed.binding.rangeIndicator.getVisibility() == View.VISIBLE);
        forgetStarted();
        // The range indicator doubles as the mall entry while the mall is on. The hint view opens
        // today's progress.
        detailed.binding.rangeIndicator.performClick();
        assertEquals(IntegralMallActivity.class.getName(), nextStarted().getComponent().getClassName());
        detailed.binding.hintView.performClick();
        assertEquals(LearningPointProgressActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsOnceTheServerIsBack() throws Exception {
        openMainAs("student02", "654321");
        // the server is out of reach: the app is pointed at a port nobody listens on
        int deadPort;
        // Port 0 asks the OS for a free port. Closing the socket at the end of the try block
        // leaves nothing listening there, so every request is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // RequestInterceptor takes its host from this system property, so the change reaches
        // requests sent after it.
        System.setProperty(RequestInterceptor.HOST_PROPERTY, "http://127.0.0.1:" + deadPort);
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        View decor = signin.getWindow().getDecorView();
        idleUntil("the retry prompt", () -> findText(decor, "网络不太好， 请重试") != null);
        // The failed load leaves the ranking empty.
        assertEquals(0, signin.rankingAdapter.getCount());

        // The real backend URL is restored before the retry. The prompt's confirm button then
        // repeats the load.
        System.setProperty(RequestInterceptor.HOST_PROPERTY, backend.url());
        find(decor, ConfirmPopupView.class).tv_confirm.performClick();
        // After the retry the two ranked students show up.
        idleUntil("the sign-in status", () -> signin.rankingAdapter.getCount() == 2);
    }

    @Test
    public void beanHistoryRejectsMissingAndReversedDates() {
        LearningDetailedActivity detailed = open(LearningDetailedActivity.class);
        idleUntil("today's beans", () -> "0".equals(detailed.binding.totalCreditsText.getText().toString()));
        // With no dates chosen, the query is refused with a toast and no request is sent.
        detailed.binding.queryButton.performClick();
        assertEquals("请选择时间", latestToast());

        // Lets the debounce window pass so the next tap is handled.
        waitOutDebounce();
        detailed.binding.startDateText.setText("2026-12-15");
        // A start day after the end day is refused.
        detailed.binding.endDateText.setText("2026-12-10");
        detailed.binding.queryButton.performClick();
        idleUntil("the refusal", () -> "开始时间不能晚于结束时间".equals(latestToast()));
    }

    @Test
    public void todaysProgressShowsBeansPerSubject() {
        // The two logs belong to subjects 1 and 2, so the progress list gets one row per subject
        // with a total of 8 + 12 = 20.
        earnToday("视频学习", "1", "video", 8);
        earnToday("完成作业", "2", "question", 12);
        LearningPointProgressActivity progress = open(LearningPointProgressActivity.class);
        idleUntil("today's progress", () -> progress.adapter.getItemCount() == 2);
        assertEquals("20", progress.binding.titleText.getText().toString());
        assertEquals("数学", progress.adapter.items.get(0).getSubject_name());
        assertEquals(8, progress.adapter.items.get(0).getCredits_video());
        assertEquals(12, progress.adapter.items.get(1).getCredits_question());
    }

    @Test
    public void claimingADoneTaskPaysItsBeansOnce() {
        NewbieTaskActivity tasks = open(NewbieTaskActivity.class);
        // The backend offers four newbie tasks.
        idleUntil("the tasks", () -> tasks.adapter.getCount() == 4);
        // t2 (完成一次签到) is done but not yet claimed
        View row = tasks.adapter.getView(1, null, tasks.binding.listView);
        // Tapping the status icon of a done but unclaimed task claims it. The popup appears once
        // the reward is paid: 5 beans, from 200 to 205.
        row.findViewById(R.id.statusIcon).performClick();
        idleUntil("the reward", () -> find(tasks.getWindow().getDecorView(), SigninPopup.class) != null);
        assertEquals("205", user("1002").get("credits").getAsString());
        // The list reloads after the claim, and the task is marked fetched.
        idleUntil("the reloaded tasks", () -> tasks.adapter.items.get(1).getIs_fetched() == 1);

        // claimed now: a second tap asks nothing of the server (which would answer 奖励已领取)
        tasks.adapter.getView(1, null, tasks.binding.listView).findViewById(R.id.statusIcon).performClick();
        // The wait and idle let any reply arrive. The absence of the server's refusal toast shows
        // that no claim request was sent.
        waitOutDebounce();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotEquals("奖励已领取", latestToast());
    }

    @Test
    public void unfinishedTasksLeadToTheirPageOrBackToTheApp() {
        NewbieTaskActivity tasks = open(NewbieTaskActivity.class);
        idleUntil("the tasks", () -> tasks.adapter.getCount() == 4);
        forgetStarted();
        // The task in row 2 opens its web page, the video list.
        tasks.adapter.getView(2, null, tasks.binding.listView).findViewById(R.id.statusIcon).performClick();
        Intent web = nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("#/video/list"));

        // no page of its own: back to the app, and the task screen closes
        tasks.adapter.getView(3, null, tasks.binding.listView).findViewById(R.id.statusIcon).performClick();
        // The task in row 3 has no page, so tapping it closes the task screen.
        assertTrue(tasks.isFinishing());
    }
}
