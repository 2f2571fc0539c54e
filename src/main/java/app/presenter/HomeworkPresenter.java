/*
 * Loads class groups, homework lists and test links for the attached HomeworkView. Each public
 * method shows the loading view, subscribes one ApiService request via httpClient, and dismisses
 * that view in both the success and error callbacks, so the loader opened at the start is closed
 * on either outcome. A code of 0 reaches a view method only if a view is still attached, and any
 * other code goes to a toast with the server message. A network error opens a confirm dialog on
 * activity that reruns the same call with the same arguments.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.HomeworkBean;
import com.pelratix.student.bean.cls.ClassGroupBean;
import com.pelratix.student.bean.task.MakeTestBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.view.callback.HomeworkView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class HomeworkPresenter extends BasePresenter<HomeworkView> {
    public RetrofitClient httpClient;
    public Activity activity;

    public HomeworkPresenter(Activity activity) {
        this.activity = activity;
        this.httpClient = RetrofitClient.getInstance();
    }

    public void loadClassGroup(String uid) {
        // showLoadView is called without a null check, so a view must be attached before any of
        // these methods is called.
        view.showLoadView();
        httpClient.subscribe(httpClient.createService(ApiService.class).classGroupCommit(uid),
                new ResponseCallback<ClassGroupBean>() {
                    @Override
                    public void onSuccess(ClassGroupBean classGroupBean) {
                        if (classGroupBean.getCode() == 0) {
                            if (view != null) view.showClassGroup(classGroupBean);
                        } else {
                            ToastUtils.showShort(classGroupBean.getMsg());
                        }
                        if (view != null) view.dismissLoadView();
                    }

                    private void retry(String id) {
                        loadClassGroup(id);
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                                retry(uid)).show();
                    }
                });
    }

    /**
     * page is a String and goes to the server as given, along with the three ids. isRefresh stays
     * local and is forwarded to showHomework with the list.
     */
    public void loadHomework(String classId, String subjectId, String userId, String page,
                             boolean isRefresh) {
        view.showLoadView();
        httpClient.subscribe(httpClient.createService(ApiService.class).homeworkList(
                classId, subjectId, userId, page), new ResponseCallback<HomeworkBean>() {
            @Override
            public void onSuccess(HomeworkBean homeworkBean) {
                if (homeworkBean.getCode() == 0) {
                    if (view != null) view.showHomework(homeworkBean.getData(), isRefresh);
                } else {
                    ToastUtils.showShort(homeworkBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            private void retry(String classId, String subjectId, String userId, String page,
                               boolean isRefresh) {
                loadHomework(classId, subjectId, userId, page, isRefresh);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                        retry(classId, subjectId, userId, page, isRefresh)).show();
            }
        });
    }

    /**
     * Only the url field of the response data reaches the view, through showTestUrl; the rest of
     * the MakeTestBean is not passed on.
     */
    public void loadTest(String testName, String userId) {
        view.showLoadView();
        httpClient.subscribe(httpClient.createService(ApiService.class).makeTest(
                testName, userId), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean makeTestBean) {
                if (makeTestBean.getCode() == 0) {
                    if (view != null) view.showTestUrl(makeTestBean.getData().getUrl());
                } else {
                    ToastUtils.showShort(makeTestBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            // Rebuilds the request from the captured testName and userId, and shows the loading
            // view again before it is sent.
            private void retry(String testName, String userId) {
                loadTest(testName, userId);
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () ->
                        retry(testName, userId)).show();
            }
        });
    }
}
