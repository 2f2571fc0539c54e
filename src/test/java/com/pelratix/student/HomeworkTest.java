/*
 * Robolectric tests that drive the student app's homework, drill result, teacher remark, error
 * book, error report, paper library, video and wrong-question upload screens through taps and app
 * links, then check both what the screens show and what the shared backend JSON state holds
 * afterwards. Helpers open the main screen with a login, idle the main looper, skip started
 * intents that have no component, and lay lists out at a fixed size so row views exist before a
 * tap. Tests that expect bean totals compute them from backend.state before the screen runs, so
 * they can wait for that exact value. Photo tests sleep in real time between row taps and hand the
 * gallery picker's choice straight to its static result listener.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelratix.student.activity.CheckVideoActivity;
import com.pelratix.student.activity.CommentsActivity;
import com.pelratix.student.activity.CutTheResultActivity;
import com.pelratix.student.activity.ErrorBookActivity;
import com.pelratix.student.activity.HomeworkActivity;
import com.pelratix.student.activity.HomeworkVideoActivity;
import com.pelratix.student.activity.ReportErrorActivity;
import com.pelratix.student.activity.TakePartLibraryActivity;
import com.pelratix.student.activity.TaskResultActivity;
import com.pelratix.student.activity.UpLoadErrorActivity;
import com.pelratix.student.activity.SelectKnowledgePointsActivity;
import com.pelratix.student.popup.UpLoadErrorBottomPopup;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelratix.student.utils.ReflectsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import app.growup.view.HomeFragment;
import app.growup.view.MessageFragment;

public class HomeworkTest extends AppTestBase {

    /** Logs in as student02 (class c1, plate 2) and follows a link as the app's web pages do. */
    private <T extends Activity> T openLink(String link, Class<T> type) {
        // The main screen's own starts are consumed first, so launchNext below picks up the
        // activity the link starts rather than an earlier one.
        openMain();
        // The path is appended to the app's link prefix, so it must begin with a slash, as
        // "/homework/list?class_id=c1&plate_id=2" does.
        ReflectsUtils.getInstance().parseUri("tongyiedu://app" + link);
        return launchNext(type);
    }

    /** Main for student02, past the permission requests it starts with. */
    private MainActivity openMain() {
        MainActivity main = openMainAs("student02", "654321");
        // This only peeks: it drops component-less intents at the head of the queue and leaves the
        // next explicit start queued for a later launchNext.
        nextStarted();
        return main;
    }

    /** The beans student02 has once the pending ones are counted. */
    private String creditsAfterCounting() {
        // Credits are stored as a string in the JSON, so they are parsed before pending points are
        // added.
        int credits = Integer.parseInt(user().get("credits").getAsString());
        // Adds the points of every credit task that belongs to user 1002 and is not yet reported.
        // For example, with credits "10" and unreported tasks worth 3 and 2, the result is "15".
        // Reported tasks are skipped because their points are taken as already in the total.
        for (com.google.gson.JsonElement task : backend.state.getAsJsonArray("credit_tasks")) {
            JsonObject t = task.getAsJsonObject();
            if (t.get("user_id").getAsString().equals("1002") && !t.get("reported").getAsBoolean()) {
                credits += Integer.parseInt(t.get("points").getAsString());
            }
        }
        return String.valueOf(credits);
    }

    private JsonObject user() {
        // Takes the second entry of the users array as the logged-in account, whose id the upload
        // test checks as 1002, so this depends on the order of the seeded state.
        return backend.state.getAsJsonArray("users").get(1).getAsJsonObject();
    }

    /** The row view at a position once the list is laid out, as a tap would reach it. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the list is laid out first. A position beyond the laid-out height would throw here.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(View list) {
        // Exact specs with a tall height give the short lists in these tests room to bind all
        // their rows. Without measure and layout, the RecyclerView would have no children to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    private Intent nextStarted() {
        // Runs posted work first, so a start that a click handler posts is already in the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Intents without a component are removed one by one. The first explicit intent is
        // returned without being consumed, and null is returned when the queue runs dry.
        while (next != null && next.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        return next;
    }

    private HomeworkActivity openHomework() {
        HomeworkActivity homework = openLink("/homework/list?class_id=c1&plate_id=2", HomeworkActivity.class);
        // The list loads asynchronously, so the test waits for items before any row is read.
        idleUntil("the homework", () -> homework.mAdapter.getItemCount() > 0);
        return homework;
    }

    @Test
    public void homeworkListShowsEachStatusAndStartsAnOpenExercise() {
        HomeworkActivity homework = openHomework();
        assertEquals(5, homework.mAdapter.getItemCount());
        assertEquals(View.GONE, homework.emptyView.getVisibility());
        View first = row(homework.binding.recyclerView, 0);
        assertEquals("有理数的加法", ((android.widget.TextView) first.findViewById(R.id.titleText_homeworkItem)).getText().toString());
        StringBuilder statuses = new StringBuilder();
        // Collects the status of each of the five items in adapter order, which the next assertion
        // pins down as two open, one finished, one ended and one not started.
        for (int i = 0; i < 5; i++) {
            statuses.append(homework.mAdapter.items.get(i).getHw_status()).append(' ');
        }
        assertEquals("进行中 进行中 已完成 已结束 未开始 ", statuses.toString());
        // Row 0 is an open homework, so its tap leads to the exercise web page.
        first.performClick();
        assertTrue(nextWebUrl().endsWith("#/exam/paper?test_id=ht1&homework_id=h1"));
        // When only the closed rows are tapped the count stays 0, so this one entry comes from
        // tapping the open row.
        assertEquals(1, backend.state.getAsJsonArray("homework_tests").size());
    }

    @Test
    public void aPlateWithoutHomeworkShowsTheEmptyView() {
        HomeworkActivity homework = openLink("/homework/list?class_id=c1&plate_id=1", HomeworkActivity.class);
        // Waits for the list to be non-null rather than for a count, because an empty plate never
        // yields a count above zero.
        idleUntil("the homework", () -> homework.mList != null);
        assertEquals(0, homework.mAdapter.getItemCount());
        assertEquals(View.VISIBLE, homework.emptyView.getVisibility());
    }

    @Test
    public void closedHomeworkShowsTheServerReasonAndOpensNothing() {
        HomeworkActivity homework = openHomework();
        // Row 3 is the ended homework and row 4 the one not yet started, following the status
        // order checked in the first test.
        row(homework.binding.recyclerView, 3).performClick();
        idleUntil("the reason", () -> "作业已结束".equals(latestToast()));
        row(homework.binding.recyclerView, 4).performClick();
        idleUntil("the reason", () -> "作业未开始".equals(latestToast()));
        // No explicit activity was started by either tap.
        assertNull(nextStarted());
        assertEquals(0, backend.state.getAsJsonArray("homework_tests").size());
    }

    @Test
    public void finishedHomeworkShowsItsResultAndCountsTheBeansOnce() {
        HomeworkActivity homework = openHomework();
        // The expected total is fixed before the result screen runs, because that screen reports
        // the pending tasks and so changes the state it is compared with.
        String counted = creditsAfterCounting();
        // Row 2 is the finished homework, which opens its result instead of an exercise.
        row(homework.binding.recyclerView, 2).performClick();
        TaskResultActivity result = launchNext(TaskResultActivity.class);
        idleUntil("the result", () -> result.binding.sixthText.getText().length() > 0);
        assertEquals("一般现在时练习", result.binding.sixthText.getText().toString());
        assertEquals("75%", result.binding.fourthText.getText().toString());
        assertEquals("3题", result.binding.thirdText.getText().toString());
        assertEquals("1题", result.binding.secondText.getText().toString());
        assertEquals(View.VISIBLE, result.binding.contentLayout.getVisibility());
        // Waits until the stored credits reach the total computed beforehand, which shows the
        // pending points were added.
        idleUntil("the beans", () -> user().get("credits").getAsString().equals(counted));
        // the analysis button opens the first question's analysis page
        result.binding.firstText.performClick();
        assertTrue(nextWebUrl().endsWith("#/exam/analysis?test_id=ht3&no=1"));
        // the video row opens the homework's videos without the exercise bar
        result.binding.listView.performItemClick(null, 0, 0);
        Intent videos = nextStarted();
        assertEquals("h3", videos.getExtras().getString("id"));
        assertTrue(videos.getExtras().getBoolean("isTaskDetails"));
        // a second result page finds no more beans to count
        Robolectric.buildActivity(TaskResultActivity.class, result.getIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(counted, user().get("credits").getAsString());
    }

    @Test
    public void homeworkVideosPlayThenLeadToTheExercise() {
        HomeworkActivity homework = openHomework();
        // Row 1 is the second open homework, whose tap opens its videos before the exercise.
        row(homework.binding.recyclerView, 1).performClick();
        HomeworkVideoActivity video = launchNext(HomeworkVideoActivity.class);
        idleUntil("the first video", () -> video.binding.videoInfo.tvTitle.getText().length() > 0);
        assertEquals("合并同类项", video.binding.videoInfo.tvTitle.getText().toString());
        assertEquals("播放量：120", video.binding.videoInfo.tvPlayCount.getText().toString());
        assertEquals(View.VISIBLE, video.binding.llBottom.getVisibility());
        video.binding.tvDetail.performClick();
        assertTrue(nextWebUrl().endsWith("#/exam/paper?test_id=ht2&homework_id=h2"));
        JsonArray logs = backend.state.getAsJsonArray("video_logs");
        // The newest video log, at the end of the array, names the first video's course.
        assertEquals("hv1", logs.get(logs.size() - 1).getAsJsonObject().get("course_id").getAsString());
    }

    @Test
    public void teacherRemarksOpenFromTheClassTabWithoutRepeatingOnReturn() {
        MainActivity main = openMain();
        // Tab index 1 holds the class fragment.
        MessageFragment classes = openTab(main, 1, MessageFragment.class);
        idleUntil("the classes", () -> classes.classList != null);
        classes.headerBinding.contentLayout.performClick();
        // The started intent is rebuilt through a controller so the test can pause and resume the
        // screen later.
        ActivityController<CommentsActivity> controller = Robolectric.buildActivity(CommentsActivity.class, nextStarted()).setup();
        CommentsActivity comments = controller.get();
        idleUntil("the remarks", () -> comments.adapter.getCount() > 0);
        assertEquals(2, comments.adapter.getCount());
        comments.binding.list.performItemClick(null, 0, 0);
        assertTrue(nextWebUrl().endsWith("#/homework/remark?test_id=ht3"));
        // The resume reloads the remarks. Having two entries afterwards shows the reloaded items
        // replace the shown ones instead of being appended to them.
        controller.pause().resume();
        // Also waits until the screen is not finishing, so the count read afterwards belongs to a
        // live screen.
        idleUntil("the reload", () -> comments.comments.size() == 2 && !comments.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, comments.adapter.getCount());
    }

    @Test
    public void errorBookFromTheHomeTabCountsWrongQuestionsByAge() {
        MainActivity main = openMain();
        HomeFragment home = openTab(main, 0, HomeFragment.class);
        idleUntil("the error books", () -> home.subjectAdapter != null && home.subjectAdapter.errorBookAdapter.getItemCount() > 0);
        // The outer list is laid out first so the nested error book list has a view that listOf
        // can find.
        layOut(home.binding.recyclerView);
        // The nested list is located by the identity of its adapter, not by an id.
        RecyclerView books = listOf(home.binding.recyclerView, home.subjectAdapter.errorBookAdapter);
        row(books, 0).performClick();
        ErrorBookActivity book = launchNext(ErrorBookActivity.class);
        idleUntil("the statistics", () -> text(book, R.id.knowledgeCountText).length() > 0);
        assertEquals("包含3个知识点", text(book, R.id.knowledgeCountText));
        // The statistics text keeps the double spaces around its numbers, so the expected strings
        // match them exactly.
        assertEquals("2  天内错题  1  道", text(book, R.id.recentErrorText));
        assertEquals("1  道", text(book, R.id.midTermCountText));
        assertEquals("1  道", text(book, R.id.longTermCountText));
        assertTrue(text(book, R.id.selfUploadText).contains("  1  道"));
        book.findViewById(2131297014).performClick();
        assertTrue(nextWebUrl().endsWith("#/wrong/collections?qt=1&subject_id=1"));
        book.findViewById(2131297044).performClick();
        // The upload button passes the subject id on as a string extra, "1" here.
        assertEquals("1", launchNext(UpLoadErrorActivity.class).getIntent().getExtras().getString("subject_id"));
    }

    @Test
    public void drillResultCountsAnswersAndUnknownDrillShowsTheMessage() {
        openMain();
        String counted = creditsAfterCounting();
        // Main is already open, so the link is parsed directly. subject_id and test_id together
        // pick the drill.
        ReflectsUtils.getInstance().parseUri("tongyiedu://app/exam/note?subject_id=1&test_id=d1");
        CutTheResultActivity result = launchNext(CutTheResultActivity.class);
        idleUntil("the result", () -> result.binding.scoreText.getText().length() > 0);
        assertEquals("50%", result.binding.scoreText.getText().toString());
        assertEquals("2题", result.binding.rightCountText.getText().toString());
        assertEquals("1题", result.binding.wrongCountText.getText().toString());
        idleUntil("the beans", () -> user().get("credits").getAsString().equals(counted));
        result.binding.analysisButton.performClick();
        assertTrue(nextWebUrl().endsWith("#/exam/analysis?test_id=d1&no=1"));

        // The same test id under another subject finds no drill, so a message is shown and the
        // score text stays empty.
        ReflectsUtils.getInstance().parseUri("tongyiedu://app/exam/note?subject_id=2&test_id=d1");
        CutTheResultActivity other = launchNext(CutTheResultActivity.class);
        idleUntil("the message", () -> "没有这次练习".equals(latestToast()));
        assertEquals("", other.binding.scoreText.getText().toString());
    }

    @Test
    public void questionErrorReportNeedsATypeAndADescriptionThenIsStored() {
        // The title is encoded because it is not ASCII. It comes back decoded in the stored
        // mistake.
        ReportErrorActivity report = openLink("/question/errorfound?id=q3&test_id=ht3&title=" + Uri.encode("解方程")
                + "&test_type=1&user_answer=A", ReportErrorActivity.class);
        // The first submit with nothing selected must stop at the type check.
        report.binding.submitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择至少一个错误类型", latestToast());
        row(report.binding.recyclerView, 0).performClick();
        row(report.binding.recyclerView, 2).performClick();
        // the button drops taps within a second of the last one: later submits go to its handler
        report.onClickView(report.binding.submitBtn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入问题描述", latestToast());
        // Neither failed check stores a mistake.
        assertEquals(0, backend.state.getAsJsonArray("mistakes").size());
        report.binding.descriptionEdit.setText("答案应为 x=2");
        report.onClickView(report.binding.submitBtn);
        idleUntil("the report", () -> "提交成功".equals(latestToast()));
        JsonObject mistake = backend.state.getAsJsonArray("mistakes").get(0).getAsJsonObject();
        assertEquals("q3", mistake.get("question_id").getAsString());
        // Selected rows 0 and 2 are stored as 1-based type numbers joined by a comma in row order:
        // "1,3".
        assertEquals("1,3", mistake.get("type").getAsString());
        assertEquals("解方程", mistake.get("title").getAsString());
        assertEquals("答案应为 x=2", mistake.get("content").getAsString());
        // the screen closes a second after the message
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(report.isFinishing());
    }

    @Test
    public void paperLibrarySearchesAndFiltersByAnswerState() {
        TakePartLibraryActivity library = openLink("/exam/paper?subject_id=1&plate_id=2", TakePartLibraryActivity.class);
        idleUntil("the papers", () -> library.libraryAdapter.getCount() > 0);
        assertEquals(3, library.libraryAdapter.getCount());
        library.binding.input.setText("期中");
        // Sending IME_ACTION_SEARCH to the field acts as the keyboard's search key.
        library.binding.input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idleUntil("the search", () -> library.libraryAdapter.getCount() == 2);
        // Clearing the text brings the whole list back without a search action, so the screen
        // reacts to the text change itself.
        library.binding.input.setText("");
        idleUntil("the whole list", () -> library.libraryAdapter.getCount() == 3);
        // The filter is set on the field, and initData reloads with it, without going through the
        // popup. Index 1 keeps only answered papers, one here.
        library.filterIndex = 1;
        library.initData();
        idleUntil("the answered papers", () -> library.libraryAdapter.getCount() == 1);
        assertEquals("七年级数学上册期中测试", ((com.pelratix.student.bean.LibraryBean.ListBean) library.libraryAdapter.getItem(0)).getName());
        // 已答、未答、再点已答：仍按已答筛选
        library.onClickView(library.findViewById(R.id.actionText));
        // The popup appears after posted work runs, so the test waits until it can be found on the
        // screen.
        idleUntil("the filters", () -> popup(library, com.pelratix.student.popup.TaskParyLibraryPopup.class) != null);
        com.pelratix.student.popup.TaskParyLibraryPopup filters = popup(library, com.pelratix.student.popup.TaskParyLibraryPopup.class);
        filters.answeredButton.performClick();
        filters.unansweredButton.performClick();
        filters.answeredButton.performClick();
        assertEquals(1, filters.statusCode);
        // a paper's row opens the paper
        layOut(library.binding.list);
        // Rows are reached as children of the laid-out list, and the tap goes to the row's
        // container view.
        library.binding.list.getChildAt(0).findViewById(R.id.container).performClick();
        assertTrue(nextWebUrl().endsWith("#/exam/paper?id=p1"));
    }

    @Test
    public void checkVideoPlaysTheLinkAndReportsAMissingOne() {
        CheckVideoActivity video = openLink("/playvideo?url=" + Uri.encode(Uri.encode("https://api.school.example/video/v1_sd.mp4")),
                CheckVideoActivity.class);
        // Advancing the clock by 100 ms lets delayed posts run without reaching later timers.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, video.findViewById(2131296845).getVisibility());
        // A null toast is accepted here, since a screen that plays may show no message at all.
        assertTrue(latestToast() == null || !latestToast().contains("视频播放错误"));

        // An empty url is the missing-video case, which shows the upload message and an error
        // toast.
        ReflectsUtils.getInstance().parseUri("tongyiedu://app/playvideo?url=");
        CheckVideoActivity empty = launchNext(CheckVideoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("视频正在上传，请稍后重试", text(empty, R.id.messageText));
        assertEquals("视频播放错误，请刷新之后再试！", latestToast());
    }

    /** The upload screen of subject 1, opened the way the error book's upload button opens it. */
    private UpLoadErrorActivity openUpload() {
        openMain();
        // The static starter opens the upload screen for subject "1", as the error book's button
        // does.
        UpLoadErrorActivity.startWithSubject("1");
        return launchNext(UpLoadErrorActivity.class);
    }

    /** A real image file in the app's cache folder, as a camera or gallery leaves one. */
    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 PNG makes the file a decodable image, unlike the zero-byte file in the
            // refusal test.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps a photo row, then hands the gallery picker's compressed choice back through the picker's result callback. */
    private static void pickPhoto(View photoRow, File photo) throws InterruptedException {
        // the screen ignores a second tap on a row within 1 s of real time, the picker a second opening within 0.8 s
        Thread.sleep(1050);
        photoRow.performClick();
        // The picker intent is consumed here so it does not stay at the head of the queue for
        // later nextStarted calls.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        // The content path stands for the gallery entry. Because compressed is true, the compress
        // path pointing to the real file is the one whose contents are used.
        media.setPath("content://media/external/images/media/1");
        media.setCompressed(true);
        media.setCompressPath(photo.getAbsolutePath());
        // Calling the picker's static listener delivers the chosen media as if the picker had
        // returned it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void ownWrongQuestionUploadsItsPhotosWithChapterPointsAndType() throws Exception {
        UpLoadErrorActivity upload = openUpload();
        pickPhoto(upload.binding.questionPhotoLayout, photo("stem.png"));
        pickPhoto(upload.binding.answerPhotoLayout, photo("answer.png"));
        assertEquals(1, upload.questionAdapter.getItemCount());
        assertEquals(1, upload.answerAdapter.getItemCount());

        // grade, edition, chapter and its section in the bottom popup
        upload.binding.chapterLayout.performClick();
        // The bottom popup is created on the tap and shown after posted work, so both are checked.
        idleUntil("the grades", () -> upload.bottomPopup != null && upload.bottomPopup.isShow());
        UpLoadErrorBottomPopup popup = upload.bottomPopup;
        popup.gradeListView.performItemClick(null, 0, 0);
        idleUntil("the editions", () -> popup.editionList != null);
        popup.editionListView.performItemClick(null, 0, 0);
        idleUntil("the chapters", () -> popup.chapterList != null);
        row(popup.recyclerView, 0).performClick();
        idleUntil("the sections", () -> popup.levelList != null);
        // The sections appear as a list nested in chapter row 0 once the levels load, and row 0 of
        // that nested list is then tapped.
        RecyclerView sections = row(popup.recyclerView, 0).findViewById(R.id.sectionRecyclerView);
        row(sections, 0).performClick();
        // The chosen path joins grade, edition, chapter, the chapter again and the section with
        // slashes.
        assertEquals("七年级上册/人教版/第一章 有理数/第一章 有理数/1.1 正数和负数", upload.binding.chapterText.getText().toString());
        assertTrue(!popup.isShow());

        // two knowledge points of the chapter
        upload.binding.knowledgePointLayout.performClick();
        SelectKnowledgePointsActivity select = launchNext(SelectKnowledgePointsActivity.class);
        idleUntil("the points", () -> select.points.size() > 0);
        assertEquals(3, select.points.size());
        RecyclerView points = select.findViewById(R.id.select_knowledge_list);
        row(points, 2).performClick();
        row(points, 0).performClick();
        row(points, 1).performClick();
        select.confirmButton.performClick();
        // Robolectric does not route a finished activity's result back by itself, so the result
        // code and intent are passed to the upload screen by hand.
        shadowOf(upload).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(3, upload.knowledgeAdapter.getItemCount());
        // a tap on a chosen point's icon drops it
        row(upload.binding.knowledgeList, 2).findViewById(R.id.iconImage_210).performClick();
        assertEquals(2, upload.knowledgeAdapter.getItemCount());

        // the error type
        upload.binding.errorTypeLayout.performClick();
        idleUntil("the error types", () -> upload.errorPopup != null && upload.errorPopup.isShow());
        // Position 1 shows its label and is stored as wrong_type "2", that is, the position plus
        // one.
        upload.errorPopup.listView.performItemClick(null, 1, 1);
        assertEquals("概念不清", upload.binding.errorTypeText.getText().toString());

        upload.binding.questionDescEdit.setText("计算 -3+5");
        upload.binding.answerDescEdit.setText("结果是 2");
        JsonArray stored = backend.state.getAsJsonArray("wrong_uploads");
        // The array may already hold entries, one in the next test, so the new question is read at
        // the old size.
        int before = stored.size();
        upload.binding.submitButton.performClick();
        idleUntil("the upload", () -> "上传成功".equals(latestToast()));
        assertEquals(before + 1, stored.size());
        JsonObject question = stored.get(before).getAsJsonObject();
        assertEquals("1002", question.get("user_id").getAsString());
        assertEquals("1", question.get("subject_id").getAsString());
        assertEquals("计算 -3+5", question.get("question_text").getAsString());
        assertEquals("结果是 2", question.get("answer_text").getAsString());
        assertEquals("p4,p2", question.get("knowledge_id").getAsString());
        assertEquals("7", question.get("grade_id").getAsString());
        assertEquals("e1", question.get("edition_id").getAsString());
        assertEquals("ch1", question.get("chapter_id").getAsString());
        assertEquals("2", question.get("wrong_type").getAsString());
        // Both image fields hold upload URLs with numeric names, which shows the photos were sent
        // before the question was stored.
        assertTrue(question.get("question_imgs").getAsString().matches("https://api\\.school\\.example/upload/\\d+\\.png"));
        assertTrue(question.get("answer_imgs").getAsString().matches("https://api\\.school\\.example/upload/\\d+\\.png"));
        // the screen closes 1.5 s after the message
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void ownWrongQuestionNeedsAChapterForPointsAndAStemPhotoAndText() throws Exception {
        UpLoadErrorActivity upload = openUpload();
        upload.binding.knowledgePointLayout.performClick();
        // Knowledge points need a chosen chapter first, so the tap only shows a message.
        idleUntil("the message", () -> "请选择学期章节再继续".equals(latestToast()));
        // No selection screen was started.
        assertNull(nextStarted());
        upload.binding.submitButton.performClick();
        idleUntil("the message", () -> "题干不能为空，请拍照试题".equals(latestToast()));
        // an answer photo is no stem photo, and a removed stem photo counts no more
        pickPhoto(upload.binding.answerPhotoLayout, photo("answer.png"));
        pickPhoto(upload.binding.questionPhotoLayout, photo("stem.png"));
        // Removing the only stem photo leaves the stem check failing again, even though an answer
        // photo is present.
        row(upload.binding.questionPhotoList, 0).findViewById(R.id.removeButton).performClick();
        // Submits through the click handler, because a second performClick this soon after the
        // first would not reach it.
        upload.onClickView(upload.binding.submitButton);
        idleUntil("the message", () -> "题干不能为空，请拍照试题".equals(latestToast()));
        pickPhoto(upload.binding.questionPhotoLayout, photo("stem.png"));
        upload.onClickView(upload.binding.submitButton);
        idleUntil("the message", () -> "题干描述不能为空，请输入文字描述".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // No resfiles key means no photo was sent while the checks failed, so validation runs
        // before any upload.
        assertTrue(!backend.state.has("resfiles"));
        // Only the entry already in the state remains, so no question was added.
        assertEquals(1, backend.state.getAsJsonArray("wrong_uploads").size());
    }

    @Test
    public void aPhotoTheServerRefusesShowsItsMessageAndStoresNoQuestion() throws Exception {
        UpLoadErrorActivity upload = openUpload();
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        // createNewFile returning true shows the zero-byte file was not already there.
        assertTrue(empty.createNewFile());
        pickPhoto(upload.binding.questionPhotoLayout, photo("stem.png"));
        pickPhoto(upload.binding.questionPhotoLayout, empty);
        upload.binding.questionDescEdit.setText("计算 -3+5");
        upload.binding.submitButton.performClick();
        // The server's refusal of the empty file is shown as a toast.
        idleUntil("the message", () -> "请选择文件".equals(latestToast()));
        // The valid stem photo is still uploaded: one stored file and one URL kept on the screen.
        idleUntil("the other photo", () -> backend.state.has("resfiles") && backend.state.getAsJsonArray("resfiles").size() == 1
                && upload.questionUrls.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, upload.questionUrls.size());
        // No question is added when one photo fails, and the screen stays open.
        assertEquals(1, backend.state.getAsJsonArray("wrong_uploads").size());
        assertTrue(!upload.isFinishing());
    }

    /** The list under the view that shows the adapter given. */
    private static RecyclerView listOf(View view, RecyclerView.Adapter<?> adapter) {
        // The adapter is compared by identity, so only the list showing this exact adapter
        // matches.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        // Searches children depth first. The loop condition checks for a ViewGroup on each pass,
        // so a leaf view ends the search at once and null is returned when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so an id that is missing or belongs to another kind of view throws.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void errorBookOpensTheUploadedQuestionsAndTheHistory() {
        MainActivity main = openMain();
        HomeFragment home = openTab(main, 0, HomeFragment.class);
        idleUntil("the error books", () -> home.subjectAdapter != null && home.subjectAdapter.errorBookAdapter.getItemCount() > 0);
        layOut(home.binding.recyclerView);
        // Same route to the error book as in the statistics test: lay out the outer list, find the
        // nested one, tap row 0.
        row(listOf(home.binding.recyclerView, home.subjectAdapter.errorBookAdapter), 0).performClick();
        ErrorBookActivity book = launchNext(ErrorBookActivity.class);
        book.findViewById(2131297071).performClick();
        assertTrue(nextWebUrl().endsWith("#/wrong/uploads?subject_id=1"));
        book.findViewById(2131296985).performClick();
        // Both buttons open web pages for subject 1, the subject of the error book row that was
        // tapped.
        assertTrue(nextWebUrl().endsWith("#/wrong/collections?qt=4&subject_id=1"));
    }
}
