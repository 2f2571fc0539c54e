/*
 * Requests the auth report and hands the result to the attached AuthReportView. loadAuthReport
 * shows the loading view and subscribes the authReport call. On success it either passes the data
 * to the view or toasts the server message. On a network error it closes the loader and shows a
 * confirm popup whose confirm action starts the same request again.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.AuthReportBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.AuthReportView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class AuthReportPresenter extends BasePresenter<AuthReportView> {
    /**
     * Used only as the context for the XPopup builder in onError.
     */
    public Activity activity;
    public RetrofitClient client;

    public AuthReportPresenter(Activity activity) {
        this.activity = activity;
        // Fetched once here and reused for every request this presenter makes.
        client = RetrofitClient.getInstance();
    }

    public void loadAuthReport() {
        // view is used here without a null check, so a view must be attached before loadAuthReport
        // is called.
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).authReport(),
                new ResponseCallback<AuthReportBean>() {
                    @Override
                    public void onSuccess(AuthReportBean body) {
                        // Only code 0 updates the view. Any other code passes the server message
                        // to ToastUtils.showShort instead.
                        if (body.getCode() == 0)
                            view.showAuthReport(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                        // Runs after either branch, so the loader closes whether the code was 0 or
                        // not.
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry())
                                .show();
                    }

                    // Re-enters loadAuthReport, which shows the loading view again and subscribes
                    // a fresh request, so each confirm starts exactly one new call.
                    private void retry() {
                        loadAuthReport();
                    }
                });
    }
}
