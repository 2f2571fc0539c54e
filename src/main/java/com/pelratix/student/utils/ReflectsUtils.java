/*
 * Turns app links into screen launches. parseUri checks the scheme. Links not using tongyiedu open
 * the bundled web page in X5WebViewActivity. For tongyiedu links, getMethodName maps the path to a
 * handler name, which may be reported to a ReflectCallback and is then called by reflection with
 * the Uri. Each handler reads query parameters and passes them to one activity's static starter,
 * while getH5LocalPath separately rewrites asset web URLs to a locally stored copy when a dist
 * directory and a preference flag allow it.
 */
package com.pelratix.student.utils;

import android.net.Uri;

import com.pelratix.student.App;
import com.pelratix.student.activity.AddClassActivity;
import com.pelratix.student.activity.ChapterCResultActivity;
import com.pelratix.student.activity.CheckVideoActivity;
import com.pelratix.student.activity.CourseVideoDetailActivity;
import com.pelratix.student.activity.CutTheResultActivity;
import com.pelratix.student.activity.ErrorBookActivity;
import com.pelratix.student.activity.ExerciseXResultsActivity;
import com.pelratix.student.activity.HomeworkActivity;
import com.pelratix.student.activity.ImproveActivity;
import com.pelratix.student.activity.KnowledgeVideoPlayActivity;
import com.pelratix.student.activity.ReportErrorActivity;
import com.pelratix.student.activity.RevisionActivity;
import com.pelratix.student.activity.SpecialCourseActivity;
import com.pelratix.student.activity.TakePartLibraryActivity;
import com.pelratix.student.activity.TaskResultActivity;
import com.pelratix.student.activity.WeakKnowledgeActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.activity.login.LoginActivity;

import app.api.LocalWebConfig;
import app.userdata.UserSession;
import app.util.LogUtils;
import app.util.StorageUtils;
import app.util.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectsUtils {

    /**
     * Single shared instance; the class holds no other state, so every caller routes through the
     * same object.
     */
    private static final ReflectsUtils INSTANCE = new ReflectsUtils();

    public static ReflectsUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Same routing with no callback, so only the reflected handler runs.
     */
    public void parseUri(String url) {
        parseUri(url, null);
    }

    public void parseUri(String url, ReflectCallback callback) {
        LogUtils.d("---parseUri = " + url);
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A missing scheme, as in a relative string, or any other scheme such as https skips the
        // path table and shows the bundled index.html with the fragment StringUtil.getUrlFragment
        // takes from the whole url.
        if (StringUtils.isEmpty(scheme) || !scheme.equals("tongyiedu")) {
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(url));
            return;
        }
        String methodName = getMethodName(uri.getPath());
        LogUtils.d("---methodName = " + methodName);
        // The callback hears about the five names listed in reflexCallbackMethod before
        // reflection, and the reflected call still follows, so both can act on one link.
        if (null != callback) {
            reflexCallbackMethod(methodName, uri, callback);
        }
        //这里是反射出我们的方法并执行
        try {
            // getMethod finds only public methods taking exactly one Uri, so a handler must keep
            // that signature and its name must match the table value; a name with no such method,
            // including the empty string from an unmapped path, throws NoSuchMethodException.
            Method method = ReflectsUtils.this.getClass().getMethod(methodName, Uri.class);
            method.invoke(ReflectsUtils.this, uri);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // All three failures, including an exception thrown inside a handler and wrapped as
            // InvocationTargetException, are only logged and do not reach the caller of parseUri.
            LogUtils.d("----Methodeee e = " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * URL映射到方法名
     */
    public String getMethodName(String path) {
        // The table is rebuilt on every call; lookup is an exact, case-sensitive match on the
        // path, and /exam/homework and /exam/classroom share the examHomework handler.
        Map<String, String> deliverMethod = new HashMap<>();
        deliverMethod.put("/book/index", "bookIndex");
        deliverMethod.put("/wrongnote/subject", "wrongnoteSubject");
        deliverMethod.put("/user/login", "userLogin");
        deliverMethod.put("/playvideo", "playVideo");
        deliverMethod.put("/webview", "webviewPage");
        deliverMethod.put("/question/errorfound", "questionError");
        deliverMethod.put("/exam/knowledge", "examKnowledge");
        deliverMethod.put("/exam/folder", "examFolder");
        deliverMethod.put("/exam/chapter", "examChapter");
        deliverMethod.put("/exam/homework", "examHomework");
        deliverMethod.put("/exam/classroom", "examHomework");
        deliverMethod.put("/exam/note", "examNote");
        deliverMethod.put("/question/course", "questionCourse");
        deliverMethod.put("/knowledge/course", "knowledgeCourse");
        deliverMethod.put("/homework/list", "homeworkList");
        deliverMethod.put("/chapter/list", "chapterList");
        deliverMethod.put("/widget", "widget");
        deliverMethod.put("/schoolclass/join", "schoolclassJoin");
        deliverMethod.put("/exam/paper", "examPaper");
        deliverMethod.put("/course/topic", "courseTopic");
        deliverMethod.put("/course/info", "courseInfo");
        deliverMethod.put("/knowledge/folder", "knowledgeFolder");
        deliverMethod.put("/book/review", "bookReview");
        deliverMethod.put("/plate/review", "plateReview");
        deliverMethod.put("/exam/overallRevision", "overallRevision");
        deliverMethod.put("/lackKnowledge/exercise", "lackKnowledgeExercise");
        // A null path, as from an opaque URI like tongyiedu:foo, is not a key and also yields the
        // empty string.
        if (deliverMethod.containsKey(path)) {
            Object object = deliverMethod.get(path);
            return (String) object;
        } else {
            return "";
        }
    }


    /**
     * Receives the handler name from getMethodName and the same Uri that the reflected handler
     * gets afterwards, on the thread that called parseUri.
     */
    public interface ReflectCallback {
        void onReflect(String action, Uri parset);
    }

    /**
     * Callback反射方法
     */
    private void reflexCallbackMethod(String methodName, Uri uri, ReflectCallback callback) {
        // Only these five names reach the callback; every other name is passed over here but still
        // goes to reflection.
        switch (methodName) {
            case "bookIndex":
            case "bookReview":
            case "questionCourse":
            case "knowledgeFolder":
            case "widget":
                callback.onReflect(methodName, uri);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转错题本
     */
    public void wrongnoteSubject(Uri uri) {
        // subject_id is null when the link omits it, as with every getQueryParameter call below,
        // and values come back percent-decoded.
        String subjectId = uri.getQueryParameter("subject_id");
        ErrorBookActivity.startErrorBook(subjectId);
    }

    /**
     * 跳转到登录页
     */
    public void userLogin(Uri uri) {
        String redirect = uri.getQueryParameter("redirect");
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 播放视频
     */
    public void playVideo(Uri uri) {
        String url = uri.getQueryParameter("url");
        // The value is decoded once by getQueryParameter and again by Uri.decode, so a url encoded
        // twice inside the link arrives as plain text.
        CheckVideoActivity.launch(Uri.decode(url));
    }

    /**
     * webviewuri跳转
     */
    public void webviewPage(Uri uri) {
        String html = "file:///android_asset/www/index.html#" + uri.getFragment();
        X5WebViewActivity.openUrl(html);
    }

    /**
     * 试题纠错
     */
    public void questionError(Uri uri) {
        String knowledgeId = uri.getQueryParameter("id");
        String examId = uri.getQueryParameter("test_id");
        String title = uri.getQueryParameter("title");
        String type = uri.getQueryParameter("test_type");
        String userAnswer = uri.getQueryParameter("user_answer");
        // Passes the five parameters in the order id, test_id, title, test_type, user_answer; any
        // missing one goes through as null.
        ReportErrorActivity.start(knowledgeId, examId, title, type, userAnswer);
    }

    public void examKnowledge(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        String test_id = uri.getQueryParameter("test_id");
        String type = uri.getQueryParameter("noQuestion");
        // The third argument is the noQuestion parameter.
        ExerciseXResultsActivity.newInstance(subject_id, test_id, type);
    }

    public void examFolder(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        String test_id = uri.getQueryParameter("test_id");
        String chapter_id = uri.getQueryParameter("chapter_id");
        // Arguments go in the order test_id, subject_id, chapter_id, which differs from the order
        // they are read; examChapter below makes the same call.
        ChapterCResultActivity.newInstance(test_id, subject_id, chapter_id);
    }

    public void examChapter(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        String test_id = uri.getQueryParameter("test_id");
        String chapter_id = uri.getQueryParameter("chapter_id");
        ChapterCResultActivity.newInstance(test_id, subject_id, chapter_id);
    }

    /**
     * 跳转到作业|课堂练
     */
    public void examHomework(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        String test_id = uri.getQueryParameter("test_id");
        String plate_id = uri.getQueryParameter("plate_id");
        // Shared by /exam/homework and /exam/classroom, so both paths open TaskResultActivity with
        // test_id, subject_id and plate_id in that order.
        TaskResultActivity.newInstance(test_id, subject_id, plate_id);
    }

    /**
     * 跳转到小记答题
     */
    public void examNote(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        String test_id = uri.getQueryParameter("test_id");
        CutTheResultActivity.start(subject_id, test_id);
    }

    public void knowledgeCourse(Uri uri) {
        String id = uri.getQueryParameter("id");
        String subject_id = uri.getQueryParameter("subject_id");
        String chapter_id = uri.getQueryParameter("chapter_id");
        // The fourth and fifth arguments are fixed at an empty string and false for every link.
        KnowledgeVideoPlayActivity.launch(id, subject_id, chapter_id, "", false);
    }

    /**
     * 进入作业列表
     */
    public void homeworkList(Uri uri) {
        String class_name = uri.getQueryParameter("class_name");
        String class_id = uri.getQueryParameter("class_id");
        String plate_id = uri.getQueryParameter("plate_id");
        String subject_id = uri.getQueryParameter("subject_id");
        // HomeworkActivity gets class_id, plate_id and a fixed true flag.
        HomeworkActivity.startHomework(class_id, plate_id, true);
    }


    public void chapterList(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        String chapter_id = uri.getQueryParameter("chapter_id");
        String book_id = uri.getQueryParameter("book_id");
        // subject_id, chapter_id and book_id pass through in the order they were read.
        ImproveActivity.newInstance(subject_id, chapter_id, book_id);
    }

    /**
     * 加入班级
     */
    public void schoolclassJoin(Uri uri) {
        String id = uri.getQueryParameter("id");
        AddClassActivity.start(id);
    }

    /**
     * 参加题库
     */
    public void examPaper(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        String plate_id = uri.getQueryParameter("plate_id");
        TakePartLibraryActivity.launch(subject_id, plate_id);
    }

    /**
     * 专题课
     */
    public void courseTopic(Uri uri) {
        String topic_id = uri.getQueryParameter("topic_id");
        SpecialCourseActivity.launch(topic_id);
    }

    /**
     * 微课信息
     */
    public void courseInfo(Uri uri) {
        String course_id = uri.getQueryParameter("course_id");
        // The second argument is null for every link.
        CourseVideoDetailActivity.launch(course_id, null);
    }

    /**
     * 综合复习
     */
    public void overallRevision(Uri uri) {
        uri.getQueryParameter("plate_id");
        uri.getQueryParameter("book_id");
        String edition_id = uri.getQueryParameter("edition_id");
        String subject_id = uri.getQueryParameter("subject_id");
        uri.getQueryParameter("name");
        // RevisionActivity is launched with subject_id first, then edition_id.
        RevisionActivity.launch(subject_id, edition_id);
    }

    /**
     * 缺失知识练习
     */
    public void lackKnowledgeExercise(Uri uri) {
        String subject_id = uri.getQueryParameter("subject_id");
        WeakKnowledgeActivity.startWithSubject(subject_id);
    }

    /**
     * Rewrites an asset URL to the stored copy of the web bundle, or else returns path unchanged;
     * a null or empty path gives the empty string.
     */
    public static String getH5LocalPath(final String path) {
        if (StringUtils.isEmpty(path)) return "";
        // Both checks must pass: the dist directory must exist and the local_h5 flag must be set.
        if (isH5CacheFileExists() && isH5LoadLocal()) {
            List<File> fileList = FileUtils.listFilesInDir(StorageUtils.getDistDir(App.getAppContext()));
            // A dist directory with fewer than seven entries clears the flag below, so later calls
            // skip the local lookup until the flag is set again.
            if (fileList.size() >= 7) {
                for (File dir : fileList) {
                    // The rewrite needs an index.html directly in the dist directory; with none,
                    // the loop ends and path is returned unchanged.
                    if (dir.getName().equals("index.html")) {
                        if (path.contains("file:///android_asset/www/index.html#")) {
                            return LocalWebConfig.indexUrl + path.substring(37);
                        }
                    }
                }
            } else {
                UserSession.getPrefs("local_h5").put("local_h5", false);
            }
        }
        return path;
    }

    private static boolean isH5LoadLocal() {
        // Reads the boolean stored under local_h5 in the preference group also named local_h5, the
        // same key that getH5LocalPath clears.
        return UserSession.getPrefs("local_h5").getBoolean("local_h5");
    }

    private static boolean isH5CacheFileExists() {
        // Only the directory's existence counts here; getH5LocalPath checks its contents.
        File dirFile = StorageUtils.getDistDir(App.getAppContext());
        return dirFile.exists();
    }
}
