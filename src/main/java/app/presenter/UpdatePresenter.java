/*
 * Checks for an app update for a SettingView. checkUpdate sends type and code to the update
 * endpoint with two fixed strings, and passes getData() to showUpdate when the reply code is 0. It
 * shows no loading view, so neither callback dismisses one, but a network error still opens a
 * retry dialog on the stored activity.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.UpdateBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.SettingView;
import com.blankj.utilcode.util.ToastUtils;

public class UpdatePresenter extends BasePresenter<SettingView> {
    public RetrofitClient requestManager;
    public Activity activity;

    public UpdatePresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    public void checkUpdate(String type, int code) {
        requestManager.subscribe(requestManager.createService(ApiService.class).
                update(type, code, "student", "zyxclass"), new ResponseCallback<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean updateBean) {
                // A non-zero code only goes to ToastUtils.showShort. A detached view (view == null) skips
                // showUpdate.
                if (updateBean.getCode() == 0) {
                    if (view != null) {
                        view.showUpdate(updateBean.getData());
                    }
                } else {
                    ToastUtils.showShort(updateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry(type, code);
                        })
                        .show();
            }

            private void retry(String type, int code) {
                // Repeats checkUpdate with the same type and code; each failed attempt opens its
                // own dialog.
                checkUpdate(type, code);
            }
        });
    }
}
