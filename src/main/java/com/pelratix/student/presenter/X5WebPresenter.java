/*
 * Connects a web page shown in X5WebViewActivity to native features, network calls and uni-app
 * mini programs. Most @JavascriptInterface methods pack their arguments into a Message for
 * MessageHandler, which then calls the view or the activity on the handler's thread. Network work
 * goes through RetrofitClient.subscribe with a ResponseCallback, and most failures offer a confirm
 * popup that reruns the same request. Links from the page go through parseUri, which looks up a
 * public method on this presenter that takes a Uri, such as widget, bookIndex or questionCourse,
 * and calls it. widgetIndex either checks the server's H5 package version and downloads and unzips
 * it, or finds or downloads a .wgt file, releases it and starts it as a mini program.
 */
package com.pelratix.student.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.activity.IncreaseActivity;
import com.pelratix.student.activity.KnowledgeVideoPlayActivity;
import com.pelratix.student.activity.SetEditionActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.PermissionBean;
import com.pelratix.student.bean.ScanUrlBean;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.WidgetBean;
import com.pelratix.student.popup.PermissionNewPopup;
import com.pelratix.student.popup.PermissionPopup;
import com.pelratix.student.utils.ReflectsUtils;

import org.greenrobot.eventbus.EventBus;
import app.api.ApiService;
import app.userdata.UserSession;
import app.base.ErrorInfo;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.util.FileHelper;
import app.util.HomeworkCache;
import app.util.LogUtils;
import app.util.StorageUtils;
import app.util.StringUtil;
import app.util.download.FileOpener;
import app.view.callback.BaseView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class X5WebPresenter {
    private final Activity mActivity;
    private final BaseView mView;
    private final RetrofitClient mRetrofitFactory;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the presenter. That thread needs a Looper, and every queued message and posted
     * unzip runs on it.
     */
    private final Handler mHandler = new MessageHandler();

    public X5WebPresenter(Activity activity, BaseView view) {
        this.mActivity = activity;
        this.mView = view;
        mRetrofitFactory = RetrofitClient.getInstance();
    }

    /**
     * Dispatches on msg.what. Cases 3, 4, 8 and 9 cast mActivity to X5WebViewActivity, so the
     * presenter must be built with that activity for them to work.
     */
    @SuppressLint("HandlerLeak")
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /*
                 * 更改标题
                 */
                case 1:
                    mView.showTitle(String.valueOf(msg.obj));
                    break;
                /*
                 * 调起选择图片功能
                 */
                case 3:
                    Bundle bundle = msg.getData();
                    String maxWidth = bundle.getString("maxWidth");
                    String maxHeight = bundle.getString("maxHeight");
                    String cropedImageCallPassData = bundle.getString("callback");
                    ((X5WebViewActivity) mActivity).pickImage(Integer.parseInt(maxWidth), Integer.parseInt(maxHeight), cropedImageCallPassData);
                    break;
                // Case 4 passes msg.obj, the data string from getAudioUrl, to the activity's speak
                // popup.
                case 4:
                    ((X5WebViewActivity) mActivity).showSpeakPopup(String.valueOf(msg.obj));
                    break;
                // Case 5 comes from widget(Uri), and msg.obj is its id query value. It is turned
                // back into a string and used as the widget type for widgetIndex.
                case 5:
                    String id = String.valueOf(msg.obj);
                    widgetIndex(id);
                    break;
                // Case 6 reads the cached value for the key and hands it to the named JavaScript
                // callback. Doing this here means the callback runs on the handler thread and not
                // on the thread that called getStorage.
                case 6:
                    Bundle bundle2 = msg.getData();
                    String key = bundle2.getString("key");
                    String callBack = bundle2.getString("callBack");
                    mView.invokeJsCallback(callBack, HomeworkCache.getValue(key));
                    break;
                /*
                 * 打开软键盘输入
                 */
                case 8:
                    Bundle bundle3 = msg.getData();
                    String value = bundle3.getString("value");
                    String mode = bundle3.getString("mode");
                    String keyboardCallback = bundle3.getString("callback");
                    LogUtils.debug("----1value = " + value);
                    LogUtils.debug("----1mode = " + mode);
                    LogUtils.debug("----1keyboardCallback = " + keyboardCallback);
                    ((X5WebViewActivity) mActivity).showSoftKeyboard(value, mode, keyboardCallback);
                    break;
                // Case 9 comes from closeSoftKeyboard.
                case 9:
                    ((X5WebViewActivity) mActivity).hideSoftKeyboard();
                    break;
                // Case 2 is sent by showPermissionPopup. It fetches the school's contact details
                // before it picks which permission popup to show.
                case 2:
                    homeGetSchoolApply();
                    break;
            }
        }
    }

    /**
     * Looks up a public method of this class by name that takes exactly one Uri, then invokes it.
     * For example, "bookIndex" resolves to bookIndex(Uri). A missing, non-public or throwing
     * method only prints a stack trace, so an unknown link does nothing.
     */
    private void invokeUriCallback(String methodName, Uri uri) {
        try {
            Method declaredMethod = this.getClass().getMethod(methodName, Uri.class);
            declaredMethod.invoke(this, uri);
            LogUtils.debug("---回调回来methodName = " + methodName);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by DCUniMPSDK after it releases a .wgt file. Only code 1 goes on to start the mini
     * program. The app id is the file name before its last dot, so "abc.wgt" starts "abc". The
     * saved token and a fixed appName are passed to it as JSON arguments.
     */
    private Object onWgtReleased(String name, int code, Object args) {
        if (code == 1) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", UserSession.getUserPrefs().getString("token"));
                jsonObject.put("appName", "zyxclass");
                String appid = StringUtil.substringBeforeLastDot(name);
                DCUniMPSDK.getInstance().startApp(this.mActivity, appid, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("资源释放失败");
        }
        return null;
    }

    /**
     * Uploads a picked image and hands a successful result (code 0) to the activity. It shows no
     * loading view. On a network error the confirm popup reruns the upload with the same file.
     */
    public void updateFileImage(File file) {
        mRetrofitFactory.subscribe(mRetrofitFactory.createService(ApiService.class)
                        .updateFile(StorageUtils.buildFileBody(file))
                , new ResponseCallback<UpdateFileBean>() {

                    @Override
                    public void onSuccess(UpdateFileBean resultData) {
                        if (resultData.getCode() == 0) {
                            ((X5WebViewActivity) mActivity).callbackImage(resultData);
                        } else {
                            ToastUtils.showShort(resultData.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        new XPopup.Builder(mActivity).asConfirm(null, "网络不太好， 请重试", () -> retry(file)).show();
                    }

                    private void retry(File file) {
                        updateFileImage(file);
                    }
                });
    }

    /**
     * Uploads a recorded audio file and routes a code-0 result to the named JavaScript callback
     * through the activity. The loading view is dismissed on every path before a toast or retry
     * popup is shown.
     */
    public void updateAudioFile(File audioFile, String callbackName) {
        mView.showLoadView();
        mRetrofitFactory.subscribe(mRetrofitFactory.createService(ApiService.class)
                        .updateFile(StorageUtils.buildFileBody(audioFile))
                , new ResponseCallback<UpdateFileBean>() {

                    @Override
                    public void onSuccess(UpdateFileBean resultData) {
                        if (resultData.getCode() == 0) {
                            ((X5WebViewActivity) mActivity).callbackAudio(resultData, callbackName);
                        } else {
                            ToastUtils.showShort(resultData.getMsg());
                        }
                        mView.dismissLoadView();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.dismissLoadView();
                        new XPopup.Builder(mActivity).asConfirm(null, "网络不太好， 请重试", () -> retry(audioFile)).show();
                    }

                    private void retry(File file) {
                        updateAudioFile(file, callbackName);
                    }
                });
    }

    /**
     * Handles a link that opens a new screen and leaves the current page open.
     */
    @JavascriptInterface
    public void navigateTo(String uri) {
        parseUri(uri);
    }

    /**
     * Handles the link the same way as navigateTo, then asks ActivityUtils to finish
     * X5WebViewActivity so the new screen replaces the page.
     */
    @JavascriptInterface
    public void redirectTo(String uri) {
        parseUri(uri);
        ActivityUtils.finishActivity(X5WebViewActivity.class);
    }

    /**
     * 判断是否需要更新H5资源版本
     */
    public void isUpdateH5Version() {
        widgetIndex("2");
    }

    /**
     * Downloads the H5 package zip, named after the app id, into the dist directory. On success
     * every non-zip file there is removed before unzipping. On failure any zip files there are
     * removed.
     */
    private void downloadH5CacheFile(WidgetBean.DataBean data) {
        FileOpener fileOpener = FileOpener.create(mActivity,
                StorageUtils.getDistDir(mActivity));
        fileOpener.setListener(new FileOpener.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file, String fileName) {
                deleteAllFile();
                unZipH5Package(file, Integer.parseInt(data.getVersion_code()));
            }

            @Override
            public void onDownloadFailed() {
                deleteZipFile();
            }

            @Override
            public void onDownloadProgress(String currentLength) {
                LogUtils.debug("----displayImage");
            }
        });
        fileOpener.setFileName(data.getAppid() + ".zip");
        fileOpener.setUrl(data.getFile_url());
        fileOpener.start();
    }

    /**
     * Moves the unzip onto the handler's thread, because the download listener may call back on a
     * different thread.
     */
    private void unZipH5Package(File file, int versionCode) {
        mHandler.post(() -> finishH5Unzip(file, versionCode));
    }

    /**
     * Unzips only if every entry stays inside the files root. On success it deletes the archive,
     * records that a local H5 copy exists along with its version, and posts an ErrorInfo event
     * with code 0x100 that carries the local home page path. On any failure it empties the dist
     * directory.
     */
    private void finishH5Unzip(File file, int versionCode) {
        File targetDir = StorageUtils.getFilesRoot(mActivity);
        boolean isSuccessUnZip = entriesStayInside(file, targetDir)
                && FileHelper.unzip(file, targetDir.getPath() + File.separator);
        LogUtils.debug("------isSuccessUnZip = " + isSuccessUnZip);
        if (isSuccessUnZip) {
            file.delete();
            UserSession.getPrefs("local_h5").put("local_h5", true);
            UserSession.getPrefs("h5_version").put("h5_version", versionCode);
            EventBus.getDefault().post(new ErrorInfo(0x100, ReflectsUtils.getH5LocalPath("file:///android_asset/www/index.html#") + "/home"));
        } else {
            FileUtils.deleteAllInDir(StorageUtils.getDistDir(mActivity));
        }
    }

    /**
     * Resolves each entry name against baseDir with canonical paths and returns false as soon as
     * one lands outside it. For example, base /data/files and entry "../x" resolve to /data/x,
     * which does not start with "/data/files/". The separator is added to the prefix so that a
     * sibling such as /data/files2 is not accepted. An unreadable zip also returns false.
     */
    private static boolean entriesStayInside(File zip, File baseDir) {
        try (ZipFile zipFile = new ZipFile(zip)) {
            String basePath = baseDir.getCanonicalPath();
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String targetPath = new File(baseDir, entries.nextElement().getName()).getCanonicalPath();
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps the zip files so that the freshly downloaded archive survives until it is unzipped.
     */
    private void deleteAllFile() {
        List<File> files = FileUtils.listFilesInDir(StorageUtils.getDistDir(mActivity));
        for (File f : files) {
            if (!f.getName().endsWith(".zip")) {
                FileUtils.delete(f);
            }
        }
    }

    private void deleteZipFile() {
        List<File> files1 = FileUtils.listFilesInDir(StorageUtils.getDistDir(mActivity));
        for (File f : files1) {
            if (f.getName().endsWith(".zip")) {
                f.delete();
            }
        }
    }

    private void permissionPopup() {
        XPopup.Builder popu = new XPopup.Builder(mActivity);
        BasePopupView contactPopup = new PermissionPopup(mActivity);
        popu.asCustom(contactPopup);
        contactPopup.show();
    }

    /**
     * Sends the id as message 5, so the request starts on the handler's thread whatever thread
     * parseUri ran on.
     */
    public void widget(Uri uri) {
        String s = uri.getQueryParameter("id");
        mHandler.sendMessage(mHandler.obtainMessage(5, s));
    }


    /**
     * Fetches widget data for a type. Type "2" is the H5 package check, and every other type is
     * treated as a mini-program id handed to hanlderFile. The loading view is dismissed after a
     * reply, and before the retry popup on an error.
     */
    private void widgetIndex(final String type) {
        mView.showLoadView();
        mRetrofitFactory.subscribe(mRetrofitFactory.createService(ApiService.class)
                        .loadWidget(type)
                , new ResponseCallback<WidgetBean>() {

                    @Override
                    public void onSuccess(WidgetBean resultData) {
                        if (resultData.getCode() == 0) {
                            if (type.equals("2")) {
                                if (resultData.getData() != null) {
                                    // A stored version of 112 or less, or no stored value (default
                                    // 112), marks the local H5 copy as unused. The server version
                                    // must then be above max(112, stored). Example: stored 115,
                                    // server 116 leads to a download, while server 115 does
                                    // nothing. With nothing stored, server 113 leads to a
                                    // download.
                                    int savedVersion = UserSession.getPrefs("h5_version").getInt("h5_version", 112);
                                    if (112 >= savedVersion) {
                                        UserSession.getPrefs("local_h5").put("local_h5", false);
                                    }

                                    int maxVersion = Math.max(112, savedVersion);

                                    if (Integer.parseInt(resultData.getData().getVersion_code()) > maxVersion) {
                                        downloadH5CacheFile(resultData.getData());
                                    }
                                }
                            } else {
                                hanlderFile(resultData.getData());
                            }
                        } else {
                            ToastUtils.showShort(resultData.getMsg());
                        }
                        mView.dismissLoadView();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.dismissLoadView();
                        new XPopup.Builder(mActivity)
                                .asConfirm(null, "网络不太好， 请重试", () -> retry(type)).show();
                    }

                    private void retry(String type) {
                        widgetIndex(type);
                    }

                });
    }


    /**
     * Looks for <appid>.wgt in the applet directory. If its digest from StorageUtils.md5Digest(f,
     * 16) equals the server's file_md5, it starts straight away. Otherwise the stale file is
     * deleted and downloaded again. A null or empty listing, or no matching name, also leads to a
     * download.
     */
    private void hanlderFile(WidgetBean.DataBean data) {
        List<File> files = FileUtils.listFilesInDir(StorageUtils.getAppletDir(mActivity));
        if (files != null && files.size() > 0) {
            boolean found = false;
            for (File f : files) {
                if (f.getName().equals(data.getAppid() + ".wgt")) {
                    found = true;
                    String fileMd5 = StorageUtils.md5Digest(f, 16);
                    if (data.getFile_md5().equals(fileMd5)) {
                        startApp(f.getName());
                    } else {
                        FileUtils.delete(f);
                        downloadUniAppletFile(data);
                    }
                }
            }
            if (!found) {
                downloadUniAppletFile(data);
            }
        } else {
            downloadUniAppletFile(data);
        }
    }

    /**
     * Saves the file as <appid>.wgt in the applet directory and starts it once the download
     * succeeds. A failed download is only logged, so the page gets no signal.
     */
    private void downloadUniAppletFile(WidgetBean.DataBean data) {
        FileOpener fileOpener = FileOpener.create(mActivity,
                StorageUtils.getAppletDir(mActivity));
        fileOpener.setListener(new FileOpener.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file, String fileName) {
                startApp(file.getName());
            }

            @Override
            public void onDownloadFailed() {
                LogUtils.debug("----11displayError");
            }

            @Override
            public void onDownloadProgress(String currentLength) {
                LogUtils.debug("----11displayImage");
            }
        });
        fileOpener.setFileName(data.getAppid() + ".wgt");
        fileOpener.setUrl(data.getFile_url());
        fileOpener.start();
    }

    /**
     * The release result goes to onWgtReleased with the same file name, which is where the app id
     * is taken from.
     */
    private void startApp(String resName) {
        String resPath = StorageUtils.getAppletDir(mActivity) + "/" + resName;
        // 将资源释放到运行目录
        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(resPath
                , (code, pArgs) -> onWgtReleased(resName, code, pArgs));
    }

    /**
     * Goes through the handler, as message 2, instead of calling homeGetSchoolApply directly.
     */
    private void showPermissionPopup() {
        mHandler.sendEmptyMessage(2);
    }

    /**
     * If the name, address, phone and WeChat fields are all empty, the plain PermissionPopup is
     * shown. Otherwise PermissionNewPopup is filled from those fields plus the masked phone. A
     * non-zero code or a network error also falls back to the plain popup.
     */
    public void homeGetSchoolApply() {
        mRetrofitFactory.subscribe(mRetrofitFactory.createService(ApiService.class)
                        .getSchoolApply()
                , new ResponseCallback<PermissionBean>() {
                    @Override
                    public void onSuccess(PermissionBean resultData) {
                        if (resultData.getCode() == 0) {
                            if (StringUtil.isEmpty(resultData.getData().getApply_address())
                                    && StringUtil.isEmpty(resultData.getData().getApply_phone())
                                    && StringUtil.isEmpty(resultData.getData().getApply_weixin())) {
                                permissionPopup();
                            } else {
                                XPopup.Builder builder = new XPopup.Builder(mActivity);
                                BasePopupView contactPopup = new PermissionNewPopup(mActivity);
                                ((PermissionNewPopup) contactPopup).setTitle(resultData.getData().getName());
                                ((PermissionNewPopup) contactPopup).setAvatarUrl(resultData.getData().getApply_weixin());
                                ((PermissionNewPopup) contactPopup).setOrgName(resultData.getData().getApply_address());
                                ((PermissionNewPopup) contactPopup).setCopyText(resultData.getData().getApply_phone());
                                ((PermissionNewPopup) contactPopup).setMaskedPhone(resultData.getData().getApply_phone_c());
                                builder.asCustom(contactPopup);
                                contactPopup.show();
                            }

                        } else {
                            permissionPopup();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        permissionPopup();
                    }
                });

    }

    /**
     * Replies to the page's callback with a JSON object. On success it is
     * {"status":"200","data":<parsed response>}, and on a network error it is
     * {"status":"500","data":<message>}. If the response cannot be parsed as JSON, only a toast is
     * shown and the callback is never called.
     */
    public void loadData(String url, Map<String, String> map, String callBack) {
        mRetrofitFactory.subscribe(mRetrofitFactory.createService(ApiService.class)
                        .sendFormData(url, map)
                , new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String resultData) {
                        try {
                            Map<String, Object> innerMap = new HashMap<>();
                            JsonObject jsonObject1 = GsonUtils.fromJson(resultData, JsonObject.class);

                            innerMap.put("status", "200");
                            innerMap.put("data", jsonObject1);
                            mView.invokeJsCallback(callBack, GsonUtils.toJson(innerMap));

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("请检查网络状态！");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Map<String, Object> innerMap = new HashMap<>();
                        innerMap.put("status", "500");
                        innerMap.put("data", errorMessage);
                        mView.invokeJsCallback(callBack, GsonUtils.toJson(innerMap));
                    }
                });
    }

    /**
     * @param bookId    书本ID
     * @param subjectId 科目ID
     */
    public void getSubjectsBookCourseID(String bookId, String subjectId) {
        mRetrofitFactory.subscribe(mRetrofitFactory.createService(ApiService.class)
                        .getCourseID(bookId)
                , new ResponseCallback<ScanUrlBean>() {

                    @Override
                    public void onSuccess(ScanUrlBean resultData) {
                        if (resultData.getCode() == 0) {
                            KnowledgeVideoPlayActivity.launch(resultData.getData(), subjectId, "", "", true);
                        } else {
                            ToastUtils.showShort(resultData.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        new XPopup.Builder(mActivity).asConfirm(null, "网络不太好， 请重试", () -> retry(bookId, subjectId)).show();
                    }


                    private void retry(String bookId, String subjectId) {
                        getSubjectsBookCourseID(bookId, subjectId);
                    }


                });
    }


    /*
     * 跳转选择书本
     *
     * */
    public void bookIndex(Uri uri) {
        /**
         * 科目id
         * 年级id
         * 版本id
         */
        String subjectId = uri.getQueryParameter("subject_id");
        // Book selection needs auth to be non-empty and not "0", or else the permission popup flow
        // runs. A grade or edition that is missing or "0" opens SetEditionActivity to choose one
        // first. Otherwise IncreaseActivity opens with all three ids.
        String gradeId = uri.getQueryParameter("grade_id");
        String edition = uri.getQueryParameter("edition_id");
        String auth = uri.getQueryParameter("auth");
        if (!StringUtil.isEmpty(auth) && !auth.equals("0")) {
            if (StringUtil.isEmpty(gradeId) || StringUtil.isEmpty(edition) || gradeId.equals("0") || edition.equals("0")) {
                SetEditionActivity.launch(subjectId);
            } else {
                IncreaseActivity.newInstance(subjectId, gradeId, edition);
            }
        } else {
            showPermissionPopup();
        }

    }

    /*
     * 题库
     * */
    public void questionCourse(Uri uri) {
        // The id query value is passed on as the book id when looking up the course.
        String id = uri.getQueryParameter("id");
        String subjectId = uri.getQueryParameter("subject_id");
        getSubjectsBookCourseID(id, subjectId);
    }

    /*
     * 公共方法解析链接，并调用相应的方法
     * */
    public void parseUri(String uri) {
        // ReflectsUtils reports a method name and Uri for the link, which are dispatched through
        // invokeUriCallback.
        ReflectsUtils.getInstance().parseUri(uri, (method, mUri) -> invokeUriCallback(method, mUri));
    }

    @JavascriptInterface
    public void openOnlineWebView(String url, String title) {
        X5WebViewActivity.openUrlWithOptions(url, title, true);
    }


    /**
     * The body must be a JSON object whose values become strings in the map. The call then goes to
     * the Map overload, which Java selects by the map's static type.
     */
    @JavascriptInterface
    public void loadData(String url, String body, String callBack) {
        LogUtils.debug("---loadData url = " + url);
        LogUtils.debug("---loadData param = " + body);
        Map<String, String> map = GsonUtils.fromJson(body, new TypeToken<Map<String, String>>() {
        }.getType());
        loadData(url, map, callBack);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        // Sent as message 1, so the title is changed on the handler's thread.
        mHandler.sendMessage(mHandler.obtainMessage(1, title));
    }

    @JavascriptInterface
    public void getCropedImage(String maxWidth, String maxHeight, String callback) {
        // Width and height travel as strings and are parsed with Integer.parseInt in the handler,
        // so they must be decimal integers.
        Message message = mHandler.obtainMessage();
        message.what = 3;
        Bundle bundle = new Bundle();
        bundle.putString("maxWidth", maxWidth);
        bundle.putString("maxHeight", maxHeight);
        bundle.putString("callback", callback);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void getAudioUrl(String data) {
        mHandler.sendMessage(mHandler.obtainMessage(4, data));
    }

    @JavascriptInterface
    public void clearStorage() {
        // Unlike getStorage, clearing, removing and setting the cache run directly on the calling
        // thread.
        HomeworkCache.clearHomeworkCache();
    }

    @JavascriptInterface
    public void removeStorage(String key) {
        HomeworkCache.clearKey(key);
    }

    @JavascriptInterface
    public void getStorage(String key, String callback) {
        Message message = mHandler.obtainMessage();
        message.what = 6;
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("callBack", callback);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void setStorage(String key, String data) {
        HomeworkCache.putValue(key, data);
    }

    @JavascriptInterface
    public void setVersionCode(String versionCode) {
        LogUtils.debug("----setVersionCode = " + versionCode);
        // The string is parsed on the calling thread before anything is queued, so a non-numeric
        // value throws here.
        mHandler.sendMessage(mHandler.obtainMessage(7, Integer.parseInt(versionCode)));
    }

    @JavascriptInterface
    public void openSoftKeyboard(String value, String mode, String keyboardCallback) {
        // The value, mode and callback name are carried in the Bundle to case 8, which opens the
        // activity's soft keyboard.
        Message message = mHandler.obtainMessage();
        message.what = 8;
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("mode", mode);
        bundle.putString("callback", keyboardCallback);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void closeSoftKeyboard() {
        mHandler.sendEmptyMessage(9);
    }

    @JavascriptInterface
    public void goBackConfirm() {
        // Sets a static flag on X5WebViewActivity, so the setting is shared by every instance of
        // that activity.
        X5WebViewActivity.confirmExit = true;
    }
}
