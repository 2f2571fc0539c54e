/*
 * Fetches the leave list for one class into a LeaveView. loadLeaves shows the loader and
 * subscribes teacherLeaveList(classId). It passes the data to showLeaves on code 0 or toasts the
 * server message otherwise, and closes the loader in both cases. On a network error the loader is
 * closed and a confirm popup on activity lets the user repeat the request for the same class.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.LeaveBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.LeaveView;
import com.lxj.xpopup.XPopup;

public class LeavePresenter extends BasePresenter<LeaveView> {
    public Activity activity;
    public RetrofitClient client;

    public LeavePresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void loadLeaves(String classId) {
        // Needs an attached view, because this call has no null check.
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).teacherLeaveList(classId),
                new ResponseCallback<LeaveBean>() {
                    @Override
                    public void onSuccess(LeaveBean body) {
                        // Code 0 shows the leaves. Any other code sends the server message to ToastUtils.showShort.
                        if (body.getCode() == 0)
                            view.showLeaves(body.getData());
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
                                        () -> retry(classId))
                                .show();
                    }

                    // Reruns the whole method, including showLoadView, with the original classId.
                    private void retry(String classId) {
                        loadLeaves(classId);
                    }
                });
    }
}
