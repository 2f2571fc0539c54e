/*
 * Sends a mute request for one student in a class and reports the result to a BanView. banStudent
 * rejects a duration of 0 with a toast before any loader or request. Otherwise it shows the
 * loader, submits classRoomBanStudent(classId, studentId, duration), and calls onBanSuccess on
 * code 0 or toasts the server message. A network error closes the loader and offers a confirm
 * popup that reruns banStudent with the same arguments.
 */
package app.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.BanView;
import com.lxj.xpopup.XPopup;

public class StudentMutePresenter extends BasePresenter<BanView> {
    public Activity activity;
    public RetrofitClient client;

    public StudentMutePresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void banStudent(String classId, String studentId, int duration) {
        // Only 0 is rejected here. Negative values and any other nonzero value go to the request
        // unchanged.
        if (duration == 0) {
            ToastUtils.showShort("请选择禁言时长");
            return;
        }
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).classRoomBanStudent(classId, studentId, duration),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (body.getCode() == 0)
                            view.onBanSuccess();
                        else
                            ToastUtils.showShort(body.getMsg());
                        // Closes the loader after either branch of the code check.
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(classId, studentId, duration))
                                .show();
                    }

                    // Re-enters banStudent, so the duration check runs again, and a value that
                    // passed once passes again.
                    private void retry(String classId, String studentId, int duration) {
                        banStudent(classId, studentId, duration);
                    }
                });
    }
}
