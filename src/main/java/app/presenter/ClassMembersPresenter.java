/*
 * Fetches the members of one class for an AllStudentView. loadClassMembers shows the loading view
 * and requests classMembers(classId). On code 0 it passes the data to showClassMembers, otherwise
 * it toasts the server message, and the loader is closed in every outcome. A network error opens a
 * confirm popup whose confirm repeats the request for the same classId.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.ClassMembersBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.AllStudentView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ClassMembersPresenter extends BasePresenter<AllStudentView> {
    public Activity activity;
    public RetrofitClient client;

    public ClassMembersPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void loadClassMembers(String classId) {
        // view must be attached before this call, because unlike the later dismissLoadView calls
        // this one has no null check.
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class)
                        .classMembers(classId),
                new ResponseCallback<ClassMembersBean>() {
                    @Override
                    public void onSuccess(ClassMembersBean body) {
                        if (body.getCode() == 0)
                            view.showClassMembers(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                        // Runs after either branch of the code check.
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

                    // Each retry goes back through loadClassMembers, so showLoadView runs again
                    // before the new request.
                    private void retry(String classId) {
                        loadClassMembers(classId);
                    }
                });
    }
}
