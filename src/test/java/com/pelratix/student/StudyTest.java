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
import com.pelratix.student.activity.SetEditionActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.popup.SetEditionPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.growup.view.HomeFragment;
import backend.SchoolBackend;

public class StudyTest extends AppTestBase {

    // ---------------------------------------------------------------- helpers

    private HomeFragment openHome() {
        MainActivity main = openMainAs("student02", "654321");
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        assertNotNull(home);
        HomeFragment h = home;
        idleUntil("home's subjects", () -> h.subjectAdapter.subjectAdapter.getItemCount() > 0);
        return home;
    }

    /** The popup of the type shown over the activity, or null. */
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        T found = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                found = type.cast(decor.getChildAt(i));
            }
        }
        return found;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The list of that id under root (placeholder rows carry the same id on other views). */
    private static RecyclerView list(View root, int id) {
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

    /** Logs student02 in as LoginActivity does, for screens started with their caller's Intent. */
    private void signIn() {
        com.pelratix.student.bean.login.LoginBean bean = app.net.RetrofitClient.getInstance()
                .createService(app.api.ApiService.class).login("student02", "654321").blockingFirst();
        app.userdata.UserSession.saveUser(RuntimeEnvironment.getApplication(), bean.getData());
    }

    private Intent nextStarted() {
        idleUntil("a screen to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private String nextWebUrl() {
        Intent intent = nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getStringExtra("url");
    }

    private JsonObject userBook(String subject) {
        return SchoolBackend.find(backend.state.getAsJsonArray("user_books"), "subject_id", subject);
    }

    // ---------------------------------------------------------------- Home tab

    @Test
    public void homeShowsBannersSubjectsErrorBooksAndCredits() {
        HomeFragment home = openHome();
        idleUntil("banners and credits", () -> home.bannerData.size() == 2 && home.binding.hintText.getText().length() > 0);
        assertEquals("https://api.school.example/news/1", home.bannerData.get(0).getLinkUrl());
        assertEquals(2, home.subjectAdapter.subjectAdapter.getItemCount());
        assertEquals(1, home.subjectAdapter.errorBookAdapter.getItemCount());
        assertEquals("200", home.binding.hintText.getText().toString());
    }

    @Test
    public void subjectWithBookOpensIncreaseAndChoosingEditionGoesThroughSetEdition() {
        HomeFragment home = openHome();
        layOut(home.binding.recyclerView);
        RecyclerView grid = list(home.binding.recyclerView, R.id.rvSubjectList);
        tapRow(grid, 0);
        IncreaseActivity increase = launchNext(IncreaseActivity.class);
        RecyclerView rows = increase.findViewById(R.id.recyclerView);
        idleUntil("the chapter rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("数学", ((android.widget.TextView) increase.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void setEditionSavesSemesterAndEditionThenOpensTheBook() {
        signIn();
        SetEditionActivity.launch("1");
        SetEditionActivity edition = launchNext(SetEditionActivity.class);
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
        edition.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有选择学期或版本！", latestToast());
        assertEquals("7", userBook("1").get("grade_id").getAsString());
    }

    // ---------------------------------------------------------------- textbook study

    private IncreaseActivity openIncrease() {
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
        increase.findViewById(R.id.actionText).performClick();
        idleUntil("the picker", () -> popup(increase, com.pelratix.student.popup.CustomPartPopup.class) != null);
        com.pelratix.student.popup.CustomPartPopup picker = popup(increase, com.pelratix.student.popup.CustomPartPopup.class);
        assertEquals("e1", picker.rightItems.get(0).getId());
        assertTrue(picker.rightItems.get(0).isCheck());
        picker.rightListView.performItemClick(null, 1, 1);
        idleUntil("the new edition saved", () -> "e4".equals(userBook("1").get("edition_id").getAsString()));
        idleUntil("the book reloaded", () -> ((android.widget.TextView) increase.findViewById(R.id.actionText)).getText().toString().equals("七年级上册北师大版"));
    }

    @Test
    public void chapterCardOpensReportWithCurveAndRetakeMakesANewTest() {
        signIn();
        com.pelratix.student.activity.ChapterReportActivity.start("1", "ch1", null, "第一章 有理数");
        com.pelratix.student.activity.ChapterReportActivity report = launchNext(com.pelratix.student.activity.ChapterReportActivity.class);
        idleUntil("the report", () -> report.binding.valueText.getText().length() > 0);
        assertEquals(2, report.chapterList.size());
        assertEquals("90", report.binding.valueText.getText().toString());
        report.binding.topImage.performClick();
        idleUntil("the earlier report", () -> report.binding.valueText.getText().toString().equals("60"));
        report.binding.labelText.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.contains("/exam/paper?test_id=t4&subject_id=1"));
        assertEquals("ch1", SchoolBackend.find(backend.state.getAsJsonArray("assess_tests"), "id", "t4").get("chapter_id").getAsString());
    }

    @Test
    public void improveListsChapterResourcesAndStartsAnAssessment() {
        signIn();
        com.pelratix.student.activity.ImproveActivity.newInstance("1", "ch1-1", "b1");
        com.pelratix.student.activity.ImproveActivity improve = launchNext(com.pelratix.student.activity.ImproveActivity.class);
        idleUntil("the resources", () -> improve.knowledge != null && improve.knowledge.size() > 0);
        assertEquals(2, improve.knowledge.size());
        assertEquals(2, improve.course.size());
        improve.binding.emptyText.performClick();
        String url = nextWebUrl();
        assertTrue(url, url.contains("test_id=t4"));
    }

    @Test
    public void improveOfAnUnknownChapterShowsTheServerMessage() {
        signIn();
        com.pelratix.student.activity.ImproveActivity.newInstance("1", "nope", "b1");
        launchNext(com.pelratix.student.activity.ImproveActivity.class);
        idleUntil("the message", () -> latestToast() != null);
        assertEquals("章节不存在", latestToast());
    }
}
