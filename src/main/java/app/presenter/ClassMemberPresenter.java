package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.ClassMembersBean;

import e.b.a.a.x;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.ClassMemberView;
import e.m.b.a_2.a_3;

/**
 * Serves a ClassMemberView: it loads the members of a class and renames the class. Every request
 * shows the loading view first and dismisses it on success and on error.
 */
public class ClassMemberPresenter extends BasePresenter<ClassMemberView> implements Presenter {
    public Activity activity;
    public RetrofitClient client;

    public ClassMemberPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void loadClassMembers(String classId) {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class)
                        .getClassMembers(classId),
                new ResponseCallback<ClassMembersBean>() {
                    @Override
                    public void onSuccess(ClassMembersBean body) {
                        // Code 0 shows the members. Any other code goes to x.p.
                        if (body.getCode() == 0)
                            view.showClassMembers(body.getData());
                        else
                            x.p(body.getMsg());
                        view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        view.dismissLoadView();
                        new a_3(activity)
                                .d(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(classId)).J();
                    }

                    private void retry(String classId) {
                        loadClassMembers(classId);
                    }
                });
    }

    /**
     * Sends the new name for classId. No local check is made on className, including empty or
     * null.
     */
    public void updateClassStatus(String classId, String className) {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).updateClassName(classId, className),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        // The view gets the className that was sent, not a value read back from
                        // the response.
                        if (body.getCode() == 0)
                            view.onClassNameUpdated(className);
                        else
                            x.p(body.getMsg());
                        view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        view.dismissLoadView();
                        // Retry resubmits the same classId and className pair.
                        new a_3(activity)
                                .d(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(classId, className)).J();
                    }

                    private void retry(String classId, String className) {
                        updateClassStatus(classId, className);
                    }
                });
    }
}
