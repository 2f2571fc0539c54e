/*
 * Drives the study features of the student app under Robolectric: Home, textbook chapters and
 * editions, results, knowledge-point diagnoses, weak points, videos, revision, point selection,
 * and the mini-app and H5 bundle downloads. Each test signs in through the base class, opens a
 * screen by its static launcher or a deep link, builds it with launchNext, waits with idleUntil
 * for replies, then checks views and the SchoolBackend data the app wrote. Helpers lay views out
 * so RecyclerViews bind rows, tap rows and read private fields by reflection. nextStarted only
 * peeks, so a test that checks two launches must consume the first itself.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelratix.student.activity.IncreaseActivity;
import com.pelratix.student.activity.IncreaseDiagnosisActivity;
import com.pelratix.student.activity.SetEditionActivity;
import com.pelratix.student.popup.SetEditionPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.growup.view.HomeFragment;
import backend.SchoolBackend;

public class StudyTest extends AppTestBase {

    // ---------------------------------------------------------------- helpers

    private HomeFragment openHome() {
        // Opens main as student02 and takes the HomeFragment from the fragment manager; if several
        // matched, the last would win, and finding none fails the assertion.
        MainActivity main = openMainAs("student02", "654321");
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        assertNotNull(home);
        // A variable assigned once, because home is reassigned in the loop and so cannot be
        // captured by the lambda below.
        HomeFragment h = home;
        // Returns only once the subject grid has rows, so callers can read home's lists without a
        // wait of their own.
        idleUntil("home's subjects", () -> h.subjectAdapter.subjectAdapter.getItemCount() > 0);
        return home;
    }

    private static void layOut(View view) {
        // Width is fixed at 1080 and height may grow up to 4000, so the view takes the height its
        // content needs within that bound. Rows below 4000 px are not laid out and have no
        // holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The list of that id under root (placeholder rows carry the same id on other views). */
    private static RecyclerView list(View root, int id) {
        // Depth-first search in child order that returns the first RecyclerView carrying the id. A
        // view with the id that is not a RecyclerView is passed over and its children are still
        // searched; null means no match.
        if (root instanceof RecyclerView && root.getId() == id) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps row position of a list as a finger does. */
    private static void tapRow(RecyclerView list, int position) {
        // Lays the list out first, because an unmeasured RecyclerView has no bound rows. Then it
        // clicks the row's item view and idles the main looper so anything the click posted has
        // run.
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Intent nextStarted() {
        // Waits until some screen is queued, then peeks at it without removing it; calling this
        // twice returns the same intent unless something in between consumes it.
        idleUntil("a screen to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private JsonObject userBook(String subject) {
        // The user_books entry of the given subject in the backend's data, used to check the grade
        // and edition the app saved.
        return SchoolBackend.find(backend.state.getAsJsonArray("user_books"), "subject_id", subject);
    }

    // ---------------------------------------------------------------- Home tab

    @Test
    public void homeShowsBannersSubjectsErrorBooksAndCredits() {
        HomeFragment home = openHome();
        // Banners and the credit figure load apart from the subjects openHome waited for, so both
        // are awaited here.
        idleUntil("banners and credits", () -> home.bannerData.size() == 2 && home.binding.hintText.getText().length() > 0);
        assertEquals("https://api.school.example/news/1", home.bannerData.get(0).getLinkUrl());
        assertEquals(2, home.subjectAdapter.subjectAdapter.getItemCount());
        assertEquals(1, home.subjectAdapter.errorBookAdapter.getItemCount());
        assertEquals("200", home.binding.hintText.getText().toString());
    }

    @Test
    public void subjectWithBookOpensIncreaseWithItsChapters() {
        // grantPaid runs before home opens.
        // subjectWithoutAuthorisationShowsTheSchoolsContactInsteadOfTheBook opens the same first
        // subject without it and gets a contact popup instead of the book.
        grantPaid();
        HomeFragment home = openHome();
        // The subject grid sits inside home's list, so the outer list is laid out before it is
        // searched by id.
        layOut(home.binding.recyclerView);
        RecyclerView grid = list(home.binding.recyclerView, R.id.rvSubjectList);
        tapRow(grid, 0);
        IncreaseActivity increase = launchNext(IncreaseActivity.class);
        RecyclerView rows = increase.findViewById(R.id.recyclerView);
        // The adapter is only set once the chapters arrive, so both its presence and its count of
        // two are awaited.
        idleUntil("the chapter rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("数学", ((android.widget.TextView) increase.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void setEditionSavesSemesterAndEditionThenOpensTheBook() {
        signIn();
        SetEditionActivity.launch("1");
        SetEditionActivity edition = launchNext(SetEditionActivity.class);
        // Each picker opens as a popup. Semester row 1 is stored by the backend as grade_id 8,
        // while 7 is the value before any choice, as the next test shows.
        edition.binding.semesterLayout.performClick();
        idleUntil("the semesters", () -> popup(edition, SetEditionPopup.class) != null);
        SetEditionPopup semesters = popup(edition, SetEditionPopup.class);
        assertEquals(2, semesters.grades.size());
        tapRow(semesters.recyclerView, 1);
        assertEquals("七年级下册", edition.binding.semesterText.getText().toString());
        edition.binding.editionLayout.performClick();
        idleUntil("the editions", () -> popup(edition, SetEditionPopup.class) != null);
        SetEditionPopup editions = popup(edition, SetEditionPopup.class);
        assertEquals("人教版", editions.grades.get(0).getName());
        tapRow(editions.recyclerView, 0);
        // Confirming saves both choices and opens the book; the saved values are read only after
        // the launch has been seen.
        edition.binding.confirmButton.performClick();
        Intent next = nextStarted();
        assertEquals(IncreaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8", userBook("1").get("grade_id").getAsString());
        assertEquals("e1", userBook("1").get("edition_id").getAsString());
    }

    @Test
    public void setEditionWithoutChoicesSaysSoAndSavesNothing() {
        signIn();
        SetEditionActivity.launch("1");
        SetEditionActivity edition = launchNext(SetEditionActivity.class);
        // Confirming with neither choice made only shows a toast, and grade_id stays at 7, so
        // nothing was written.
        edition.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有选择学期或版本！", latestToast());
        assertEquals("7", userBook("1").get("grade_id").getAsString());
    }

    // ---------------------------------------------------------------- textbook study

    private IncreaseActivity openIncrease() {
        // Opens subject 1 at grade 7 with edition e1 and waits for its two chapter rows. The
        // textbook, diagnosis, diagnose-list and revision tests all start here.
        signIn();
        IncreaseActivity.newInstance("1", "7", "e1");
        IncreaseActivity increase = launchNext(IncreaseActivity.class);
        RecyclerView rows = increase.findViewById(R.id.recyclerView);
        idleUntil("the chapter rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        return increase;
    }

    @Test
    public void increaseChangesEditionThroughThePicker() {
        IncreaseActivity increase = openIncrease();
        // The action text opens the edition picker; its first right-hand entry is the current
        // edition e1, shown checked.
        increase.findViewById(R.id.actionText).performClick();
        idleUntil("the picker", () -> popup(increase, com.pelratix.student.popup.CustomPartPopup.class) != null);
        com.pelratix.student.popup.CustomPartPopup picker = popup(increase, com.pelratix.student.popup.CustomPartPopup.class);
        assertEquals("e1", picker.rightItems.get(0).getId());
        assertTrue(picker.rightItems.get(0).isCheck());
        // Choosing right-hand row 1 saves edition e4 for subject 1. The book then reloads and its
        // action text shows the new grade and edition.
        picker.rightListView.performItemClick(null, 1, 1);
        idleUntil("the new edition saved", () -> "e4".equals(userBook("1").get("edition_id").getAsString()));
        idleUntil("the book reloaded", () -> ((android.widget.TextView) increase.findViewById(R.id.actionText)).getText().toString().equals("七年级上册北师大版"));
    }

    @Test
    public void chapterCardOpensReportWithCurveAndRetakeMakesANewTest() {
        signIn();
        // Opens the report of chapter ch1 in subject 1 with no test id; it holds two reports, the
        // latest scoring 90.
        com.pelratix.student.activity.ChapterReportActivity.start("1", "ch1", null, "第一章 有理数");
        com.pelratix.student.activity.ChapterReportActivity report = launchNext(com.pelratix.student.activity.ChapterReportActivity.class);
        idleUntil("the report", () -> report.binding.valueText.getText().length() > 0);
        assertEquals(2, report.chapterList.size());
        assertEquals("90", report.binding.valueText.getText().toString());
        // topImage steps back to the earlier report, scored 60; labelText then starts a retake.
        report.binding.topImage.performClick();
        idleUntil("the earlier report", () -> report.binding.valueText.getText().toString().equals("60"));
        report.binding.labelText.performClick();
        String url = nextWebUrl();
        // The retake creates test t4 in the backend, tied to the same chapter ch1, and opens its
        // paper page.
        assertTrue(url, url.contains("/exam/paper?test_id=t4&subject_id=1"));
        assertEquals("ch1", SchoolBackend.find(backend.state.getAsJsonArray("assess_tests"), "id", "t4").get("chapter_id").getAsString());
    }

    @Test
    public void improveListsChapterResourcesAndStartsAnAssessment() {
        signIn();
        com.pelratix.student.activity.ImproveActivity.newInstance("1", "ch1-1", "b1");
        com.pelratix.student.activity.ImproveActivity improve = launchNext(com.pelratix.student.activity.ImproveActivity.class);
        // course is asserted right after, so it is filled no later than knowledge.
        idleUntil("the resources", () -> improve.knowledge != null && improve.knowledge.size() > 0);
        assertEquals(2, improve.knowledge.size());
        assertEquals(2, improve.course.size());
        // Tapping emptyText starts an assessment whose paper url names the new test t4.
        improve.binding.emptyText.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.contains("test_id=t4"));
    }

    @Test
    public void improveOfAnUnknownChapterShowsTheServerMessage() {
        signIn();
        // The backend has no chapter with id nope, and it answers with a message that the screen
        // shows as a toast.
        com.pelratix.student.activity.ImproveActivity.newInstance("1", "nope", "b1");
        launchNext(com.pelratix.student.activity.ImproveActivity.class);
        idleUntil("the message", () -> latestToast() != null);
        assertEquals("章节不存在", latestToast());
    }

    // ---------------------------------------------------------------- Home: links, shortcuts, widget, school

    /** The holder of that type among the rows home's list shows. */
    private static <T> T homeRow(HomeFragment home, Class<T> type) {
        // Looks only at rows attached after layout, in order, and returns the first holder of the
        // given type. A row below the laid-out height is not found and ends in an AssertionError.
        layOut(home.binding.recyclerView);
        for (int i = 0; i < home.binding.recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = home.binding.recyclerView.getChildViewHolder(home.binding.recyclerView.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no row " + type.getSimpleName());
    }

    @Test
    public void bannerTapOpensItsLinkInTheBundledPage() {
        HomeFragment home = openHome();
        idleUntil("banners", () -> home.bannerData.size() == 2);
        // Creates a banner holder by hand and binds it to the second banner at position 1 of 2,
        // then taps its image. This checks that item's click without the banner widget having to
        // page to it.
        com.youth.banner.holder.BannerImageHolder holder = home.bannerAdapter.onCreateHolder(home.banner, 0);
        home.bannerAdapter.onBindView(holder, home.bannerData.get(1), 1, 2);
        holder.imageView.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.startsWith("file:///android_asset/www/index.html#"));
    }

    @Test
    public void shortcutsOpenAssessmentPlanExamAndErrorBook() {
        HomeFragment home = openHome();
        // The shortcut row holds the assessment, plan and widget buttons; the plan link carries
        // plate_id 2, student02's plate.
        app.home.list.grid.HomeGridAdapter.ShortcutHolder shortcuts = homeRow(home, app.home.list.grid.HomeGridAdapter.ShortcutHolder.class);
        shortcuts.webButton.performClick();
        assertEquals("file:///android_asset/www/index.html#/ceping", nextWebUrl());
        shortcuts.planButton.performClick();
        assertEquals("file:///android_asset/www/index.html#list?plate_id=2", nextWebUrl());
        homeRow(home, app.home.list.grid.HomeGridAdapter.ExamHolder.class).examButton.performClick();
        assertEquals(com.pelratix.student.activity.TakePartLibraryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Consumes the exam launch that nextStarted only peeked at, so the next nextStarted sees
        // the error-book launch.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        idleUntil("error books", () -> home.subjectAdapter.errorBookAdapter.getItemCount() == 1);
        // The error-book list sits inside its grid row, so it is looked up within that row's view
        // before row 0 is tapped.
        tapRow(list(homeRow(home, app.home.list.grid.HomeGridAdapter.ErrorGridHolder.class).itemView, R.id.rvBookList), 0);
        Intent errorBook = nextStarted();
        assertEquals(com.pelratix.student.activity.ErrorBookActivity.class.getName(), errorBook.getComponent().getClassName());
    }

    @Test
    public void widgetShortcutStartsTheCachedMiniApp() throws Exception {
        HomeFragment home = openHome();
        // Writes a minimal package with one www/manifest.json entry into the app's mini-app folder
        // before the widget button is tapped.
        java.io.File wgt = new java.io.File(app.util.StorageUtils.getAppletDir(home.getActivity()), "__UNI__STUDENT.wgt");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(wgt))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("www/manifest.json"));
            zip.write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // Gives widget 1 this file's digest as its file_md5, so the cached package matches what
        // the server lists. widgetShortcutDownloadsAMissingMiniAppThenStartsIt covers the case
        // with no cached file.
        SchoolBackend.find(backend.state.getAsJsonArray("widgets"), "id", "1")
                .addProperty("file_md5", app.util.StorageUtils.md5Digest(wgt, 16));
        // The number of started apps before the tap; the new app is expected at exactly this index
        // afterwards.
        int started = io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getStartedApps().size();
        homeRow(home, app.home.list.grid.HomeGridAdapter.ShortcutHolder.class).widgetButton.performClick();
        idleUntil("the mini-app", () -> io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getStartedApps().size() > started);
        assertEquals("__UNI__STUDENT", io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getStartedApps().get(started));
        assertTrue(wgt.isFile());
    }

    @Test
    public void homeShowsTheSchoolAndSwitchesToAnother() {
        // Adds a second school, s2, to student02's list before home opens, so the picker shows two
        // rows and row 1 is that school.
        JsonObject user = SchoolBackend.find(backend.state.getAsJsonArray("users"), "username", "student02");
        JsonObject second = new JsonObject();
        second.addProperty("id", "s2");
        second.addProperty("name", "第二实验中学");
        user.getAsJsonArray("school_id").add(second);
        HomeFragment home = openHome();
        assertEquals("第一实验中学", home.binding.schoolNameText.getText().toString());
        home.binding.schoolNameText.performClick();
        idleUntil("the school picker", () -> popup(home.getActivity(), com.pelratix.student.popup.SwitchingSchoolPopup.class) != null);
        com.pelratix.student.popup.SwitchingSchoolPopup picker = popup(home.getActivity(), com.pelratix.student.popup.SwitchingSchoolPopup.class);
        tapRow(picker.recyclerView, 1);
        // The choice is saved both in the local session and in the backend user's school field.
        idleUntil("the new school saved", () -> "s2".equals(app.userdata.UserSession.getUserPrefs().getString("school")));
        assertEquals("s2", user.get("school").getAsString());
    }

    @Test
    public void switchingToASchoolOneIsNotInShowsTheServerMessage() {
        HomeFragment home = openHome();
        // Calls the loader with s2 without adding that school to the student, so the backend
        // refuses and the saved school stays s1.
        home.loader.fetchSchoolData("s2");
        idleUntil("the message", () -> "您不在该学校".equals(latestToast()));
        assertEquals("s1", app.userdata.UserSession.getUserPrefs().getString("school"));
    }

    @Test
    public void h5BundleThatIsNotNewerKeepsTheBundledPages() {
        openHome();
        // The bundle check stores the local_h5 key once done. Waiting for the key, not its value,
        // tells "not checked yet" apart from "checked, not newer".
        idleUntil("the bundle check", () -> app.userdata.UserSession.getPrefs("local_h5").contains("local_h5"));
        assertTrue(!app.userdata.UserSession.getPrefs("local_h5").getBoolean("local_h5"));
        // With no newer bundle, getH5LocalPath returns the asset url unchanged.
        assertEquals("file:///android_asset/www/index.html#/home",
                com.pelratix.student.utils.ReflectsUtils.getH5LocalPath("file:///android_asset/www/index.html#/home"));
    }

    // ---------------------------------------------------------------- chapter test, knowledge-point practice

    @Test
    public void chapterCardTestButtonMakesAChapterTest() {
        IncreaseActivity increase = openIncrease();
        // The whole decor view is laid out so the chapter card's buttons exist and take a click.
        layOut(increase.getWindow().getDecorView());
        increase.findViewById(R.id.four).performClick();
        String url = nextWebUrl();
        assertTrue(url, url.contains("/exam/paper?test_id=t4&subject_id=1&chapter_id=ch1"));
        // The created test t4 has test_type c and, in its url, chapter ch1.
        assertEquals("c", SchoolBackend.find(backend.state.getAsJsonArray("assess_tests"), "id", "t4").get("test_type").getAsString());
    }

    /** The knowledge tree's screen, through a controller so that a test can leave it and come back. */
    private ActivityController<IncreaseDiagnosisActivity> openDiagnosis() {
        // Opens Increase, taps menu row 0, and builds the launched knowledge tree through a
        // controller. Keeping the controller lets tests pause and resume the screen, as when
        // coming back from a practice page.
        IncreaseActivity increase = openIncrease();
        RecyclerView menus = increase.findViewById(R.id.menuRecyclerView);
        idleUntil("the menus", () -> menus.getAdapter() != null && menus.getAdapter().getItemCount() == 3);
        tapRow(menus, 0);
        Intent intent = nextOfTheApp("the knowledge tree");
        assertEquals(IncreaseDiagnosisActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<IncreaseDiagnosisActivity> diagnosis = Robolectric.buildActivity(IncreaseDiagnosisActivity.class, intent).setup();
        assertEquals("1", diagnosis.get().subjectId);
        return diagnosis;
    }

    private static app.growup.view.KnowledgePointFragment pointFragment(Activity activity) {
        // Returns whatever KnowledgePointFragment the container holds right now; tests look it up
        // again after each step instead of keeping one reference.
        Fragment fragment = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return (app.growup.view.KnowledgePointFragment) fragment;
    }

    @Test
    public void knowledgeTreeOpensAFolderThenAPointsPracticeAndShowsAgainOnReturn() {
        ActivityController<IncreaseDiagnosisActivity> controller = openDiagnosis();
        IncreaseDiagnosisActivity diagnosis = controller.get();
        // At the root the tree shows two folders and no points.
        idleUntil("the folders", () -> pointFragment(diagnosis).chapterAdapter.getItemCount() == 2);
        assertEquals(0, pointFragment(diagnosis).knowledgeAdapter.getItemCount());
        tapRow(pointFragment(diagnosis).binding.chapterList, 0);
        idleUntil("the folder's points", () -> pointFragment(diagnosis).knowledgeAdapter.getItemCount() == 3);
        app.growup.view.KnowledgePointFragment folder = pointFragment(diagnosis);
        assertEquals("p1", folder.pid);
        // Row 1 of folder p1's points is p3; its practice url has an empty chapter_id.
        tapRow(folder.binding.knowledgeList, 1);
        String url = nextWebUrl();
        assertTrue(url, url.contains("/exam/diagnose?knowledge_id=p3&chapter_id=&subject_id=1"));

        // back from the practice: the folder's points show again, once each
        controller.pause().resume();
        // Waits for the reload after resume, then idles once more and checks the count again, so a
        // second reload that listed the points twice would be caught.
        idleUntil("the folder's points again", () -> pointFragment(diagnosis).knowledgeAdapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pointFragment(diagnosis).knowledgeAdapter.getItemCount());
        // the first breadcrumb goes back to the root with its folders
        ((ViewGroup) diagnosis.findViewById(R.id.tab_container)).getChildAt(0).performClick();
        // Breadcrumb 0 is the root: the two folders come back and the point list empties.
        idleUntil("the root's folders", () -> pointFragment(diagnosis).chapterAdapter.getItemCount() == 2);
        assertEquals(0, pointFragment(diagnosis).knowledgeAdapter.getItemCount());
    }

    @Test
    public void knowledgeFolderStartsAnAssessmentKeepsItsHandedInScoreOnReturnAndOpensItsReport() {
        ActivityController<IncreaseDiagnosisActivity> controller = openDiagnosis();
        IncreaseDiagnosisActivity diagnosis = controller.get();
        idleUntil("the folders", () -> pointFragment(diagnosis).chapterAdapter.getItemCount() == 2);
        tapRow(pointFragment(diagnosis).binding.chapterList, 0);
        idleUntil("the folder's score", () -> pointFragment(diagnosis).knowledgeAdapter.getItemCount() == 3);
        // Folder p1 shows the score of its handed-in assessment, 70.
        assertEquals("70分", pointFragment(diagnosis).scoreText.getText().toString());
        // fourthTextView starts a new assessment for folder p1, created as test t4 with
        // knowledge_id p1.
        diagnosis.binding.fourthTextView.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.contains("/exam/paper?test_id=t4&subject_id=1"));
        assertEquals("p1", SchoolBackend.find(backend.state.getAsJsonArray("assess_tests"), "id", "t4").get("knowledge_id").getAsString());
        // back without handing the new paper in: the score is still the handed-in one
        controller.pause().resume();
        idleUntil("the folder's points again", () -> pointFragment(diagnosis).knowledgeAdapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("70分", pointFragment(diagnosis).scoreText.getText().toString());
        // firstTextView opens the report screen.
        diagnosis.binding.firstTextView.performClick();
        Intent report = nextStarted();
        assertEquals(com.pelratix.student.activity.ChapterReportActivity.class.getName(), report.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- results

    @Test
    public void chapterResultShowsTheReportAndRetakesTheTest() {
        signIn();
        // Enters through the app's deep link for the chapter result of test t1, so parseUri is
        // what starts ChapterCResultActivity.
        com.pelratix.student.utils.ReflectsUtils.getInstance().parseUri("tongyiedu://app/exam/chapter?subject_id=1&test_id=t1&chapter_id=ch1");
        com.pelratix.student.activity.ChapterCResultActivity result = launchNext(com.pelratix.student.activity.ChapterCResultActivity.class);
        idleUntil("the report", () -> result.binding.textView1.getText().length() > 0);
        assertEquals("第一章 有理数 测评", result.binding.textView1.getText().toString());
        assertEquals("题量：10", result.binding.textView3.getText().toString());
        assertEquals(2, result.knowledgeList.size());
        // The beans popup is awaited before the backend's credit tasks are checked.
        idleUntil("the beans earned", () -> popup(result, com.pelratix.student.popup.PointNumPopup.class) != null);
        // Every credit task of user 1002 must be reported, while tasks of other users pass
        // whatever their flag. For example user_id 1001 with reported false passes, but 1002 with
        // false fails.
        for (com.google.gson.JsonElement task : backend.state.getAsJsonArray("credit_tasks")) {
            assertTrue(!"1002".equals(task.getAsJsonObject().get("user_id").getAsString()) || task.getAsJsonObject().get("reported").getAsBoolean());
        }
        result.binding.textView2.performClick();
        // The analysis link numbers questions from 1.
        assertTrue(nextWebUrl().endsWith("#/exam/analysis?test_id=t1&index=1"));
        // textView5 retakes the test, creating t4 for chapter ch1.
        result.binding.textView5.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.contains("/exam/paper?test_id=t4&subject_id=1"));
        assertEquals("ch1", SchoolBackend.find(backend.state.getAsJsonArray("assess_tests"), "id", "t4").get("chapter_id").getAsString());
    }

    @Test
    public void chapterResultOfAnUnfinishedTestShowsTheServerMessage() {
        signIn();
        // Marks the first assess_tests entry as not done before its result opens, so the backend
        // answers with the unfinished-test message.
        backend.state.getAsJsonArray("assess_tests").get(0).getAsJsonObject().addProperty("done", false);
        com.pelratix.student.activity.ChapterCResultActivity.newInstance("t1", "1", "ch1");
        launchNext(com.pelratix.student.activity.ChapterCResultActivity.class);
        idleUntil("the message", () -> "测评尚未完成".equals(latestToast()));
    }

    @Test
    public void practiceResultShowsStarsRulesAndItsVideo() {
        signIn();
        // Deep link for the practice result of test x1 in subject 1.
        com.pelratix.student.utils.ReflectsUtils.getInstance().parseUri("tongyiedu://app/exam/knowledge?subject_id=1&test_id=x1");
        com.pelratix.student.activity.ExerciseXResultsActivity result = launchNext(com.pelratix.student.activity.ExerciseXResultsActivity.class);
        idleUntil("the result", () -> result.binding.subtitleView.getText().length() > 0);
        assertEquals("有理数的分类 闯关", result.binding.subtitleView.getText().toString());
        assertEquals(2, result.questionAdapter.getCount());
        // imageView3, which opens the video below, is shown and imageView4 is hidden.
        assertEquals(View.VISIBLE, result.binding.imageView3.getVisibility());
        assertEquals(View.GONE, result.binding.imageView4.getVisibility());
        // imageView2 opens the star-rules popup, whose content is compared verbatim.
        result.binding.imageView2.performClick();
        idleUntil("the rules", () -> popup(result, com.pelratix.student.popup.CheckRemindPopup.class) != null);
        assertEquals("答对全部题目得三颗星，得星越多奖励的学习豆越多。", popup(result, com.pelratix.student.popup.CheckRemindPopup.class).content);
        result.binding.imageView3.performClick();
        Intent video = nextStarted();
        assertEquals(com.pelratix.student.activity.KnowledgeVideoPlayActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void practiceResultWithoutQuestionsShowsTheEmptyPageAndLoadsNothing() {
        signIn();
        // Opens x1 through newInstance with these three arguments instead of the deep link; the
        // screen then shows the content layout and hides the scroll view.
        com.pelratix.student.activity.ExerciseXResultsActivity.newInstance("1", "x1", "1");
        com.pelratix.student.activity.ExerciseXResultsActivity result = launchNext(com.pelratix.student.activity.ExerciseXResultsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, result.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, result.binding.scrollView.getVisibility());
        assertEquals(0, result.questionAdapter.getCount());
        // The 5-point credit task stays unreported, so an empty result claims no beans.
        assertTrue(!SchoolBackend.find(backend.state.getAsJsonArray("credit_tasks"), "points", "5").get("reported").getAsBoolean());
    }

    // ---------------------------------------------------------------- diagnoses, weak points, review, video (round 2)

    /** Taps the Increase menu entry of that title. */
    private void tapMenu(IncreaseActivity increase, String title) {
        // The Increase screen keeps its binding private, so the menu list is read by reflection.
        RecyclerView menu = ((app.ui.binding.ActivityIncreaseBinding) get(increase, "binding")).menuRecyclerView;
        idleUntil("the menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3);
        layOut(menu);
        View entry = findText(menu, title);
        assertNotNull(title, entry);
        // Climbs from the matching text up to the row's root, the direct child of the
        // RecyclerView, and clicks that, as tapRow does with itemView.
        while (!(entry.getParent() instanceof RecyclerView)) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private com.pelratix.student.activity.DiagnoseListActivity openDiagnoseList() {
        // The menu entry titled 综合诊断 leads to the diagnose list.
        tapMenu(openIncrease(), "综合诊断");
        return launchNext(com.pelratix.student.activity.DiagnoseListActivity.class);
    }

    @Test
    public void diagnoseListShowsThePastDiagnosesAndOpensOne() {
        com.pelratix.student.activity.DiagnoseListActivity list = openDiagnoseList();
        app.ui.binding.ActivityDiagnoseListBinding binding = get(list, "binding");
        // The list shows one past diagnosis, d1, and the empty layout stays hidden.
        idleUntil("the diagnoses", () -> binding.diagnoseList.getAdapter().getItemCount() == 1);
        assertEquals("数学/七年级上册/人教版", binding.bookInfoText.getText().toString());
        assertEquals(View.GONE, binding.emptyLayout.getRoot().getVisibility());
        tapRow(binding.diagnoseList, 0);
        String url = nextWebUrl();
        assertTrue(url, url.endsWith("#/diagnose/report?id=d1"));
    }

    @Test
    public void diagnoseInfoCreatesADiagnosisOfTheCheckedChapters() {
        com.pelratix.student.activity.DiagnoseListActivity list = openDiagnoseList();
        ((app.ui.binding.ActivityDiagnoseListBinding) get(list, "binding")).startDiagnose.performClick();
        com.pelratix.student.activity.DiagnoseInfoActivity info = launchNext(com.pelratix.student.activity.DiagnoseInfoActivity.class);
        app.ui.binding.ActivityDiagnoseInfoBinding binding = get(info, "binding");
        idleUntil("the chapters", () -> binding.chapterList.getAdapter().getItemCount() == 2);
        assertEquals("数学/七年级上册/人教版", binding.subjectGradeText.getText().toString());
        // Select-all checks both chapters, and the button text counts them.
        binding.selectAllLayout.performClick();
        assertEquals("已选2章   开始创建", binding.createButton.getText().toString());
        binding.createButton.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.endsWith("#/diagnose/paper?id=d2"));
        // The new diagnosis d2 records 2 chapters and 3 sections, and its content includes the
        // second chapter's name.
        JsonObject made = SchoolBackend.find(backend.state.getAsJsonArray("diagnoses"), "id", "d2");
        assertEquals("2", made.get("chapter_num").getAsString());
        assertEquals("3", made.get("section_num").getAsString());
        assertTrue(made.get("content").getAsString().contains("第二章 整式的加减"));
    }

    @Test
    public void diagnoseWithoutChaptersOrDiagnosesShowsTheServerMessageAndTheEmptyView() {
        signIn();
        com.pelratix.student.activity.DiagnoseInfoActivity.newInstance("b1", "1", "数学");
        com.pelratix.student.activity.DiagnoseInfoActivity info = launchNext(com.pelratix.student.activity.DiagnoseInfoActivity.class);
        app.ui.binding.ActivityDiagnoseInfoBinding binding = get(info, "binding");
        idleUntil("the chapters", () -> binding.chapterList.getAdapter().getItemCount() == 2);
        // Creating with no chapter checked only shows a toast; diagnoses still holds its single
        // earlier entry.
        binding.createButton.performClick();
        idleUntil("the message", () -> "请至少选择一个章节".equals(latestToast()));
        assertEquals(1, backend.state.getAsJsonArray("diagnoses").size());

        // Book b4 of subject 2 has no diagnoses, so the list is hidden and the empty layout shown.
        com.pelratix.student.activity.DiagnoseListActivity.startDiagnoseList("b4", "2", "英语", "七年级上册", "外研版");
        com.pelratix.student.activity.DiagnoseListActivity list = launchNext(com.pelratix.student.activity.DiagnoseListActivity.class);
        app.ui.binding.ActivityDiagnoseListBinding listBinding = get(list, "binding");
        idleUntil("the empty view", () -> listBinding.emptyLayout.getRoot().getVisibility() == View.VISIBLE
                && listBinding.diagnoseList.getVisibility() == View.GONE);
    }

    private com.pelratix.student.activity.WeakKnowledgeActivity openWeakKnowledge() {
        signIn();
        com.pelratix.student.activity.WeakKnowledgeActivity.startWithSubject("1");
        return launchNext(com.pelratix.student.activity.WeakKnowledgeActivity.class);
    }

    @Test
    public void weakKnowledgeListsPointsToStrengthenAndPassedOnesByTabTimeAndName() {
        com.pelratix.student.activity.WeakKnowledgeActivity weak = openWeakKnowledge();
        RecyclerView rows = weak.binding.knowledgeList;
        idleUntil("the points to strengthen", () -> weak.knowledgeAdapter.getItemCount() == 2);
        // The second tab lists one passed point; the first tab lists two points to strengthen.
        weak.binding.secondTabLayout.performClick();
        idleUntil("the passed points", () -> weak.knowledgeAdapter.getItemCount() == 1);
        layOut(rows);
        assertNotNull(findText(rows, "正数和负数的概念"));
        weak.binding.firstTabLayout.performClick();
        idleUntil("the points to strengthen", () -> weak.knowledgeAdapter.getItemCount() == 2);
        // The time range opens a bottom list popup. Choosing its 180-day option leaves one older
        // point and puts the option's text on the range view.
        weak.binding.timeRangeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View older = findText(popup(weak, com.lxj.xpopup.impl.BottomListPopupView.class), "180天以上");
        older.performClick();
        idleUntil("the older points", () -> weak.knowledgeAdapter.getItemCount() == 1);
        layOut(rows);
        assertNotNull(findText(rows, "有理数的加法法则"));
        assertEquals("180天以上", weak.binding.timeRangeText.getText().toString());
    }

    @Test
    public void weakPointWithVideoOpensThePlayerAndOneWithoutOpensTheDiagnosis() {
        com.pelratix.student.activity.WeakKnowledgeActivity weak = openWeakKnowledge();
        idleUntil("the points to strengthen", () -> weak.knowledgeAdapter.getItemCount() == 2);
        tapRow(weak.binding.knowledgeList, 0);
        // Row 0 of the first tab, p3, has no video, so the tap opens its diagnose page with empty
        // chapter_id and book_id.
        String url = nextWebUrl();
        assertTrue(url, url.endsWith("#/exam/diagnose?knowledge_id=p3&chapter_id=&subject_id=1&book_id="));
        weak.binding.secondTabLayout.performClick();
        idleUntil("the passed points", () -> weak.knowledgeAdapter.getItemCount() == 1);
        // The passed point p2 has a video, so the tap starts the player with knowledge_id p2.
        tapRow(weak.binding.knowledgeList, 0);
        Intent next = nextStarted();
        assertEquals(com.pelratix.student.activity.KnowledgeVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("knowledge_id"));
    }

    @Test
    public void weakKnowledgeSearchWithoutMatchShowsTheEmptyView() {
        com.pelratix.student.activity.WeakKnowledgeActivity weak = openWeakKnowledge();
        idleUntil("the points to strengthen", () -> weak.knowledgeAdapter.getItemCount() == 2);
        weak.binding.searchEdit.setText("分类");
        // The first term leaves one match. The second has none, and reloadData with it shows the
        // empty layout.
        weak.binding.searchButton.performClick();
        idleUntil("one match", () -> weak.knowledgeAdapter.getItemCount() == 1);
        weak.binding.searchEdit.setText("三角形");
        weak.reloadData();
        idleUntil("the empty view", () -> weak.binding.emptyLayout.getRoot().getVisibility() == View.VISIBLE);
    }

    @Test
    public void moreKnowledgePagesGrowUpPointsAndARowOffersItsVideo() {
        signIn();
        com.pelratix.student.activity.MoreKnowledgeActivity.start("1");
        com.pelratix.student.activity.MoreKnowledgeActivity more = launchNext(com.pelratix.student.activity.MoreKnowledgeActivity.class);
        idleUntil("the points", () -> more.adapter.getCount() == 3);
        // Builds row 0 through getView outside any layout pass, then reads the row's holder from
        // its tag to reach the practice button.
        View row = more.adapter.getView(0, null, more.binding.recyclerView);
        ((app.ui.adapter.GrowUpKnowledgeAdapter.GrowUpKnowledgeHolder) row.getTag()).getBinding().practiceButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.pelratix.student.popup.ChoosePointVideoPopup choose = popup(more, com.pelratix.student.popup.ChoosePointVideoPopup.class);
        assertNotNull(choose);
        assertEquals(View.VISIBLE, choose.diagnoseButton.getVisibility());
        // diagnoseButton is visible for this point and opens the video of k1.
        choose.diagnoseButton.performClick();
        Intent next = nextStarted();
        assertEquals(com.pelratix.student.activity.KnowledgeVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("k1", next.getStringExtra("knowledge_id"));
    }

    private com.pelratix.student.activity.KnowledgeVideoPlayActivity openVideo(String id, boolean course) {
        signIn();
        // Launches the player for a point or, with course true, a course video, in subject 1,
        // chapter ch1-1 and book b1.
        com.pelratix.student.activity.KnowledgeVideoPlayActivity.launch(id, "1", "ch1-1", "b1", course);
        return launchNext(com.pelratix.student.activity.KnowledgeVideoPlayActivity.class);
    }

    /** Plays the loaded video for some seconds of the player's time, through the big play button. */
    private void play(com.pelratix.student.activity.KnowledgeVideoPlayActivity video, int seconds) {
        idleUntil("the play info", () -> video.playData != null);
        video.binding.player.bigPlayButton.performClick();
        if (video.networkTipLayout.getVisibility() == View.VISIBLE) {
            // 移动网络：确认使用流量
            video.binding.player.networkTip.continueButton.performClick();
        }
        assertTrue(video.player.isPlaying());
        // Advances the main looper clock by the given seconds, so timers and progress callbacks
        // run as for that much play.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    @Test
    public void knowledgeVideoPlaysReportsProgressAndOpensTheDiagnosis() {
        com.pelratix.student.activity.KnowledgeVideoPlayActivity video = openVideo("p2", false);
        idleUntil("the play info", () -> video.playData != null);
        assertEquals("正数和负数微课", video.binding.itemInfo.titleText.getText().toString());
        assertEquals(2, video.knowledgeAdapter.getCount());
        idleUntil("the practice flag", () -> video.binding.flagLayout.getVisibility() == View.VISIBLE);
        // 200 seconds of play out of the video's 300 is over half, so the logged duration must be
        // at least 150.
        play(video, 200);
        video.binding.examButton.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.endsWith("#/exam/diagnose?knowledge_id=p2&chapter_id=ch1-1&subject_id=1&book_id=b1"));
        // The first video_logs entry is the report for course v1.
        JsonObject log = backend.state.getAsJsonArray("video_logs").get(0).getAsJsonObject();
        assertEquals("v1", log.get("course_id").getAsString());
        assertTrue(log.get("duration").getAsString(), Integer.parseInt(log.get("duration").getAsString()) >= 150);
        assertEquals("300", log.get("total_duration").getAsString());
        // 看完一半以上：学习豆弹窗
        assertNotNull(popup(video, com.pelratix.student.popup.PointNumPopup.class));
    }

    @Test
    public void courseVideoSwitchesDefinitionAndMakesAChapterTest() {
        com.pelratix.student.activity.KnowledgeVideoPlayActivity video = openVideo("v1", true);
        play(video, 2);
        // Playback starts at standard definition; tapping the title opens the definition popup.
        assertEquals("标清", video.binding.player.controls.titleText.getText().toString());
        video.binding.player.controls.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(popup(video, com.pelratix.student.popup.DefinitionPopup.class));
        // Switches straight to the HD url with index 1 instead of tapping the popup; the title
        // then reads 高清.
        video.switchDefinitionUrl("https://api.school.example/video/v1-hd.mp4", 1);
        assertEquals("高清", video.binding.player.controls.titleText.getText().toString());
        video.binding.examButton.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.endsWith("#/exam/paper?test_id=t4&subject_id=1"));
        assertEquals("ch1-1", SchoolBackend.find(backend.state.getAsJsonArray("assess_tests"), "id", "t4").get("chapter_id").getAsString());
    }

    @Test
    public void knowledgeWithoutVideosSaysSoAndCloses() {
        // Point p3 has no video: the toast shows, and once 1.1 s of clock has passed the screen is
        // finishing.
        com.pelratix.student.activity.KnowledgeVideoPlayActivity video = openVideo("p3", false);
        idleUntil("the message", () -> "当前暂无视频".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertTrue(video.isFinishing());
    }

    @Test
    public void revisionFromTheMenuMakesAReviewTestThenContinuesIt() {
        tapMenu(openIncrease(), "综合复习");
        com.pelratix.student.activity.RevisionActivity revision = launchNext(com.pelratix.student.activity.RevisionActivity.class);
        // The start button becomes enabled once the review has loaded, so its state serves as the
        // wait.
        idleUntil("the review", () -> revision.startButton.isEnabled());
        assertEquals("七年级上册 期末综合复习", revision.titleText.getText().toString());
        assertEquals("已掌握知识点 1/3", revision.infoText.getText().toString());
        assertEquals("距离考试还有 12 天", revision.countdownText.getText().toString());
        revision.startButton.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.endsWith("#/exam/paper?test_id=t4&subject_id=1"));
        // initData reloads after the review test was made, which turns the button into 继续复习 and
        // shows stage 1 with 9 questions.
        revision.initData();
        idleUntil("the made review", () -> "继续复习".equals(revision.startButton.getText().toString()));
        assertEquals("第1关 · 共9题", revision.infoText.getText().toString());
    }

    @Test
    public void revisionOfAnEditionWithoutReviewShowsTheServerMessage() {
        signIn();
        // Subject 2 with edition e2 has no review: the message shows and the start button stays
        // disabled.
        com.pelratix.student.activity.RevisionActivity.launch("2", "e2");
        com.pelratix.student.activity.RevisionActivity revision = launchNext(com.pelratix.student.activity.RevisionActivity.class);
        idleUntil("the message", () -> "暂无综合复习".equals(latestToast()));
        assertTrue(!revision.startButton.isEnabled());
    }

    /**
     * Builds the screen directly with subject 1, chapter ch1 and selected, a JSON array of points
     * already chosen, each with id and name.
     */
    private com.pelratix.student.activity.SelectKnowledgePointsActivity openSelect(String selected) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.pelratix.student.activity.SelectKnowledgePointsActivity.class);
        intent.putExtra("subject_id", "1");
        intent.putExtra("chapter_id", "ch1");
        intent.putExtra("selected", selected);
        com.pelratix.student.activity.SelectKnowledgePointsActivity select = org.robolectric.Robolectric
                .buildActivity(com.pelratix.student.activity.SelectKnowledgePointsActivity.class, intent).setup().get();
        return select;
    }

    @Test
    public void selectKnowledgePointsSearchesTheChapterAndReturnsTheChoiceInOrder() {
        com.pelratix.student.activity.SelectKnowledgePointsActivity select = openSelect("[{\"id\":\"p4\",\"name\":\"有理数的加法法则\"}]");
        // The preselected p4 shows checked at index 2 of the chapter's three points, and the
        // confirm button counts one.
        idleUntil("the chapter's points", () -> select.points.size() == 3);
        assertTrue(select.points.get(2).isCheck());
        assertEquals("确定(1)", select.confirmButton.getText().toString());
        select.searchInput.setText("有理数");
        select.search();
        idleUntil("the matches", () -> select.points.size() == 2);
        RecyclerView list = select.findViewById(R.id.select_knowledge_list);
        // Row 0 of the two matches is checked in addition to p4.
        tapRow(list, 0);
        select.confirm();
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        String para = result.getStringExtra("para");
        // para keeps the earlier choice first: p4 comes before the newly checked p3, and the
        // unchecked p2 is absent.
        assertTrue(para, para.indexOf("p4") < para.indexOf("p3") && !para.contains("p2"));
        // The result is already set; a search with no match afterwards only shows the empty text.
        select.searchInput.setText("三角形");
        select.search();
        idleUntil("the empty text", () -> select.emptyText.getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- downloads: mini-app package, offline H5 bundle

    @Test
    public void widgetShortcutDownloadsAMissingMiniAppThenStartsIt() {
        HomeFragment home = openHome();
        java.io.File wgt = new java.io.File(app.util.StorageUtils.getAppletDir(home.getActivity()), "__UNI__STUDENT.wgt");
        // No package is cached, so the tap has to download it first.
        assertTrue(!wgt.exists());
        int started = io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getStartedApps().size();
        homeRow(home, app.home.list.grid.HomeGridAdapter.ShortcutHolder.class).widgetButton.performClick();
        idleUntil("the mini-app", () -> io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getStartedApps().size() > started);
        assertEquals("__UNI__STUDENT", io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getStartedApps().get(started));
        // The downloaded file's digest equals the server's file_md5, and the package is unpacked
        // under the app's base path with www/index.html.
        assertEquals(SchoolBackend.find(backend.state.getAsJsonArray("widgets"), "id", "1").get("file_md5").getAsString(),
                app.util.StorageUtils.md5Digest(wgt, 16));
        assertTrue(new java.io.File(io.dcloud.feature.sdk.DCUniMPSDK.getInstance().getAppBasePath(home.getActivity(), "__UNI__STUDENT"),
                "www/index.html").isFile());
    }

    @Test
    public void newerH5BundleIsDownloadedUnpackedAndUsedForTheLocalPages() {
        // Raises widget 2's version_code to 113 before home opens, so home's bundle check finds a
        // newer bundle.
        SchoolBackend.find(backend.state.getAsJsonArray("widgets"), "id", "2").addProperty("version_code", "113");
        HomeFragment home = openHome();
        // getInt returns 112 while the key is unset, so the wait ends only when 113 has been
        // stored.
        idleUntil("the new bundle", () -> app.userdata.UserSession.getPrefs("h5_version").getInt("h5_version", 112) == 113);
        java.io.File dist = app.util.StorageUtils.getDistDir(home.getActivity());
        assertTrue(new java.io.File(dist, "index.html").isFile());
        assertTrue(new java.io.File(dist, "js/app.js").isFile());
        // The bundle is unpacked into the dist folder and its zip deleted.
        assertTrue(!new java.io.File(dist, "dist.zip").exists());
        assertTrue(app.userdata.UserSession.getPrefs("local_h5").getBoolean("local_h5"));
        // Local page urls now point into dist and keep their hash route.
        assertTrue(com.pelratix.student.utils.ReflectsUtils.getH5LocalPath("file:///android_asset/www/index.html#/home")
                .endsWith("/dist/index.html#/home"));
    }

    @Test
    public void practiceQuestionOpensItsAnalysisInTheBundledPage() {
        signIn();
        com.pelratix.student.utils.ReflectsUtils.getInstance().parseUri("tongyiedu://app/exam/knowledge?subject_id=1&test_id=x1");
        com.pelratix.student.activity.ExerciseXResultsActivity result = launchNext(com.pelratix.student.activity.ExerciseXResultsActivity.class);
        idleUntil("the questions", () -> result.questionAdapter.getCount() == 2);
        // Grid position 1 opens analysis index 2, because the page numbers questions from 1.
        result.binding.gridView.performItemClick(null, 1, 1);
        assertEquals("file:///android_asset/www/index.html#/exam/analysis?test_id=x1&index=2", nextWebUrl());
    }

    @Test
    public void subjectWithoutAuthorisationShowsTheSchoolsContactInsteadOfTheBook() {
        // Without grantPaid, tapping the first subject shows PermissionNewPopup with the school's
        // address instead of opening the book.
        HomeFragment home = openHome();
        layOut(home.binding.recyclerView);
        tapRow(list(home.binding.recyclerView, R.id.rvSubjectList), 0);
        idleUntil("the school's contact", () -> popup(home.getActivity(), com.pelratix.student.popup.PermissionNewPopup.class) != null);
        View contact = popup(home.getActivity(), com.pelratix.student.popup.PermissionNewPopup.class);
        assertEquals("学府路 1 号", ((android.widget.TextView) contact.findViewById(2131297578)).getText().toString());
    }
}
