/*
 * Manages a ClassMemberView for one class. loadClassMembers fetches the member list by class id,
 * and updateClassStatus sends a class name for that id. Both methods show the loading view before
 * subscribing and close it after success or failure. On a network error they offer a confirm popup
 * that repeats the call with the same captured arguments. After an update, the name reported to
 * the view is the caller's className argument, not a value read from the response.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.ClassMembersBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ClassMemberView;
import com.lxj.xpopup.XPopup;

public class ClassMemberPresenter extends BasePresenter<ClassMemberView> {
    public Activity activity;
    public RetrofitClient client;

    public ClassMemberPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * classId goes straight to classMembers and is captured by the retry lambda, so a retry
     * queries the same class.
     */
    public void loadClassMembers(String classId) {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class)
                        .classMembers(classId),
                new ResponseCallback<ClassMembersBean>() {
                    @Override
                    public void onSuccess(ClassMembersBean body) {
                        // Code 0 shows the members. Any other code goes to ToastUtils.showShort.
                        if (body.getCode() == 0)
                            view.showMembers(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                        // Closes the loader for code 0 and for every other code alike.
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(classId)).show();
                    }

                    private void retry(String classId) {
                        loadClassMembers(classId);
                    }
                });
    }

    /**
     * Sends classId and className to the className endpoint. The view is told about the change
     * only if the server returns code 0.
     */
    public void updateClassStatus(String classId, String className) {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).className(classId, className),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        // On code 0 the view receives the className argument itself. For example,
                        // passing "Class 3" makes the view show "Class 3" whatever the body holds,
                        // because the body is read only for its code and msg.
                        if (body.getCode() == 0)
                            view.onClassNameUpdated(className);
                        else
                            ToastUtils.showShort(body.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(classId, className)).show();
                    }

                    // Retries with both original arguments, so a confirmed retry resubmits the
                    // same name for the same class.
                    private void retry(String classId, String className) {
                        updateClassStatus(classId, className);
                    }
                });
    }
}
