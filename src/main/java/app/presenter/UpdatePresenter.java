package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.UpdateBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.UpdateView;
import e.b.a.a.x;

public class UpdatePresenter extends BasePresenter<UpdateView> implements Presenter {
    public RetrofitClient requestManager;
    public Activity activity;

    public UpdatePresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    /**
     * Runs without a loading view. type and code are sent along with two fixed string arguments.
     */
    public void checkUpdate(String type, int code) {
        requestManager.subscribe(requestManager.createService(ApiService.class).
                checkUpdates(type, code, "student", "zyxclass"), new ResponseCallback<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean updateBean) {
                // A non-zero code only goes to x.p. A detached view (view == null) skips
                // showUpdate.
                if (updateBean.getCode() == 0) {
                    if (view != null) {
                        view.showUpdate(updateBean.getData());
                    }
                } else {
                    x.p(updateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                new e.m.b.a_2.a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> {
                            // Retries with the same type and code through checkUpdate.
                            retry(type, code);
                        })
                        .J();
            }

            private void retry(String type, int code) {
                checkUpdate(type, code);
            }
        });
    }
}
