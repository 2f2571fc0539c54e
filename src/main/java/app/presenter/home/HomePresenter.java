/*
 * Drives the home screen with three separate flows: a school-apply permission check, launching a
 * mini-app package, and a combined home-data load. The permission check picks between two popups
 * depending on the reply. The mini-app path runs loadWidget → checkWgtCache, then either runWgt
 * directly or downloadWgt → runWgt, and finally releases the package through DCUniMPSDK into
 * startWgtApp. All flows share the stored activity (popup context, applet directory root, launch
 * context) and the singleton RetrofitClient. loadHomeData merges four requests and routes each
 * reply to the view by its runtime type.
 */
package app.presenter.home;

import android.app.Activity;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.bean.PermissionBean;
import com.pelratix.student.bean.ScanUrlBean;
import com.pelratix.student.bean.WidgetBean;
import com.pelratix.student.bean.home.ErrorBookBean;
import com.pelratix.student.bean.home.HomeBannerBean;
import com.pelratix.student.bean.home.HomeBean;
import com.pelratix.student.bean.home.HomeCourseBean;
import com.pelratix.student.bean.home.SubjectsBean;
import com.pelratix.student.popup.PermissionNewPopup;
import com.pelratix.student.popup.PermissionPopup;

import app.api.ApiService;
import app.userdata.UserSession;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.home.contract.HomeView;
import app.util.LogUtils;
import app.util.StorageUtils;
import app.util.StringUtil;
import app.util.download.FileOpener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observer;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Taken from RetrofitClient.getInstance() once in the constructor and reused for
     * checkApplyPermission and loadHomeData; loadWidget fetches the instance again itself.
     */
    public final RetrofitClient client;
    /**
     * Serves as the XPopup context, the argument to StorageUtils.getAppletDir, and the context
     * passed to DCUniMPSDK.startApp, so every flow here needs a live Activity.
     */
    public final Activity activity;

    public HomePresenter(Activity activity){
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }
    /**
     * Every outcome ends in a popup. A non-zero code, a failed request, or a reply where StringUtils.isEmpty holds
     * for address, phone and weixin alike all fall back to PermissionPopup.
     */
    public void checkApplyPermission() {
       client.subscribe(client.createService(ApiService.class).getSchoolApply(),new ResponseCallback<PermissionBean>(){
           @Override
           public void onSuccess(PermissionBean bean) {
               if (bean.getCode()==0){
                   if (StringUtils.isEmpty(bean.getData().getApply_address())&&
                           StringUtils.isEmpty(bean.getData().getApply_phone())&&
                           StringUtils.isEmpty(bean.getData().getApply_weixin())){
                       showPermissionPopup();
                   }else {
                       // Any one non-empty contact field (address, phone or weixin) is enough to
                       // choose the detailed popup.
                       showPermissionNewPopup(bean);
                   }
               }else {
                   showPermissionPopup();
               }
           }
           @Override
           public void onFailure(String msg) {
               showPermissionPopup();
           }
       });
    }


    /**
     * The view must be attached when this is called, since showLoadView runs without a null check.
     * On code 0 the widget data goes to checkWgtCache; dismissLoadView runs after that call
     * returns, on both code branches.
     */
    public void loadWidget(String appId){
        view.showLoadView();
        RetrofitClient.getInstance().subscribe(RetrofitClient.getInstance().createService(ApiService.class).loadWidget(appId),new ResponseCallback<WidgetBean>(){
            @Override
            public void onSuccess(WidgetBean bean) {
                if (bean.getCode()==0){
                    checkWgtCache(bean.getData());
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Confirming calls loadWidget again with the same appId, which shows the loading
                // view and sends a new request.
                new XPopup.Builder(activity)
                        .asConfirm(null,"网络不太好， 请重试",()-> retry(appId)).show();
            }
            private void retry(String appId) {
                loadWidget(appId);
            }
        });
    }
    /**
     * Looks for "<appid>.wgt" in the applet directory. For appid "abc": if "abc.wgt" exists and
     * its digest equals getFile_md5, runWgt("abc.wgt") runs; if the digests differ, the file is
     * deleted and downloaded again; if there is no such file, or the list is null or empty, it is
     * downloaded. File names in one directory are unique, so at most one entry matches.
     */
    public final void checkWgtCache(WidgetBean.DataBean bean){
        List<File> fileList = FileUtils.listFilesInDir(StorageUtils.getAppletDir(activity));
        if (fileList!=null&&fileList.size()>0){
            boolean found = false;
            for (File file : fileList) {
                if (file.getName().equals(bean.getAppid()+".wgt")){
                    found = true;
                    if (bean.getFile_md5().equals(StorageUtils.md5Digest(file,16))){
                        runWgt(file.getName());
                    }else {
                        // Deleting first frees the name "<appid>.wgt" for the fresh download in
                        // the same directory.
                        FileUtils.delete(file);
                        downloadWgt(bean);
                    }
                }
            }
            // not cached yet
            if (!found) {
                downloadWgt(bean);
            }
        } else {
            downloadWgt(bean);
        }
    }

    public final void showPermissionPopup() {
        XPopup.Builder builder = new XPopup.Builder(activity);
        BasePopupView popup = new PermissionPopup(activity);
        builder.asCustom(popup);
        popup.show();
    }


    /**
     * Drag is disabled on the builder before asCustom attaches the popup. The fields are mapped
     * across rather than one-to-one: name becomes the title, apply_weixin the avatar URL,
     * apply_address the org name, apply_phone the copy text, and apply_phone_c the masked phone.
     */
    public final void showPermissionNewPopup(PermissionBean bean) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.enableDrag(false);
        PermissionNewPopup popup = new PermissionNewPopup(activity);
        popup.setTitle(bean.getData().getName());
        popup.setAvatarUrl(bean.getData().getApply_weixin());
        popup.setOrgName(bean.getData().getApply_address());
        popup.setCopyText(bean.getData().getApply_phone());
        popup.setMaskedPhone(bean.getData().getApply_phone_c());
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Builds the path as applet directory + "/" + name, for example ".../abc.wgt". The SDK
     * releases that file to its run path and then hands the result code and args to startWgtApp.
     */
    public final void runWgt(String wgtName) {
        String filePath = (StorageUtils.getAppletDir(activity) + "/" + wgtName);
        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(filePath, (code, pArgs) -> {
            return startWgtApp(wgtName, code, pArgs);
        });
    }

    /**
     * Only code 1 starts the app; any other code passes a message to ToastUtils.showShort. The appId is the name
     * before its last dot, so "abc.wgt" starts "abc". Errors while building the start data are
     * printed and dropped. The return value is always null.
     */
    private Object startWgtApp(String wgtName, int code, Object pArgs) {
        if (code == 1) {
            try {
                JSONObject data = new JSONObject();
                // The start data carries the stored session token and a fixed appName to the
                // mini-app.
                data.put("token", UserSession.getUserPrefs().getString("token"));
                data.put("appName", "zyxclass");
                String appId = StringUtil.substringBeforeLastDot(wgtName);
                DCUniMPSDK.getInstance().startApp(activity, appId, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("资源释放失败");
        }
        return null;
    }
    /**
     * Resolves both the applet directory and the directory plus fileName to canonical paths, and
     * accepts the name only if the target's parent is exactly that directory. "abc.wgt" passes.
     * "../abc.wgt" resolves to the directory's parent and fails, as does "sub/abc.wgt", whose
     * parent is "sub".
     */
    private boolean isInAppletDir(String fileName) {
        try {
            File dir = new File(String.valueOf(StorageUtils.getAppletDir(activity))).getCanonicalFile();
            File target = new File(dir, fileName).getCanonicalFile();
            return dir.equals(target.getParentFile());
        } catch (IOException e) {
            // If the paths cannot be resolved, the name is treated as lying outside the directory,
            // so downloadWgt stops.
            return false;
        }
    }

    /**
     * The target name "<appid>.wgt" must resolve directly inside the applet directory, otherwise
     * the method only logs and returns. The download is written to that directory under that name.
     * onFinish deletes the file and stops when the expected md5 is null or differs from the file's
     * digest; only a match leads to runWgt. onError and onImage only log.
     */
    public final void downloadWgt(WidgetBean.DataBean widget){
        String wgtFileName = widget.getAppid() + ".wgt";
        if (!isInAppletDir(wgtFileName)) {
            LogUtils.log("----11" + "displayError");
            return;
        }
        FileOpener opener = FileOpener.create(activity, StorageUtils.getAppletDir(activity));
        opener.setListener(new FileOpener.DownloadListener() {
            @Override
            public void onFinish(File file, String fileName) {
                String expectedMd5 = widget.getFile_md5();
                if (expectedMd5 == null || !expectedMd5.equals(StorageUtils.md5Digest(file, 16))) {
                    FileUtils.delete(file);
                    LogUtils.log("----11" + "displayError");
                    return;
                }
                runWgt(file.getName());
            }

            @Override
            public void onError() {
                LogUtils.log("----11" + "displayError");
            }

            @Override
            public void onImage(String imageUrl) {
                LogUtils.log("----11" + "displayImage");
            }
        });
        // The listener, file name and URL are all set before start(), so the download already has
        // its destination and callbacks when it begins.
        opener.setFileName(wgtFileName);
        opener.setUrl(widget.getFile_url());
        opener.start();
    }



    /**
     * The view must be attached at the call, because showLoadView has no null check. Four requests
     * are merged, run on the io scheduler and delivered on the main thread; replies reach onNext
     * in whatever order they complete. Under RxJava merge semantics, onComplete fires only after
     * all four complete, and the first error ends the stream through onError. Either ending
     * finishes the refresh and dismisses the loading view once.
     */
    public void loadHomeData() {
        view.showLoadView();
        io.reactivex.Observable.merge(client.createService(ApiService.class).loadHomeBanner("1"),
                        client.createService(ApiService.class).subjectsBook(),
                        client.createService(ApiService.class).loadErrorBook(),
                        client.createService(ApiService.class).loadUserCredits())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Replies can arrive after the view is detached, so each callback checks
                        // for null first.
                        if (view == null) return;
                        // Each reply is dispatched by its runtime type. Unlike the other
                        // presenters, a non-zero code here is dropped silently, with no toast.
                        if (o instanceof HomeBannerBean) {
                            HomeBannerBean bean = (HomeBannerBean) o;
                            if (bean.getCode() == 0) {
                                view.showBanners(bean.getData());
                            }
                        } else if (o instanceof HomeBean) {
                            HomeBean bean = (HomeBean) o;
                            if (bean.getCode() == 0) {
                                view.showViews(bean.getData().getViews());
                            }
                        } else if (o instanceof SubjectsBean) {
                            SubjectsBean bean = (SubjectsBean) o;
                            if (bean.getCode() == 0) {
                                view.showSubjects(bean.getData());
                            }
                        } else if (o instanceof ErrorBookBean) {
                            ErrorBookBean bean = (ErrorBookBean) o;
                            if (bean.getCode() == 0) {
                                view.showErrorBooks(bean.getData());
                            }
                        } else if (o instanceof HomeCourseBean) {
                            HomeCourseBean bean = (HomeCourseBean) o;
                            if (bean.getCode() == 0) {
                                view.showCourse(bean);
                            }
                        } else if (o instanceof ScanUrlBean) {
                            ScanUrlBean bean = (ScanUrlBean) o;
                            if (bean.getCode() == 0) {
                                view.showError(bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.finishRefresh();
                        view.dismissLoadView();
                        // Confirming reruns loadHomeData, which sends all four requests again,
                        // including those that had already succeeded.
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> retry()).show();
                    }

                    private void retry() {
                        loadHomeData();
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) return;
                        view.finishRefresh();
                        view.dismissLoadView();
                    }
                });
    }

}
