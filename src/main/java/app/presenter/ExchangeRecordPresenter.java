/*
 * Loads exchange records for an ExchangeRecordView with one request through the shared
 * RetrofitClient. Code 0 sends getData() to showExchangeRecords, and other codes toast the server
 * message. A network error closes the loading view and offers a retry dialog on the stored
 * activity.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.ExchangeRecordBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ExchangeRecordView;
import com.blankj.utilcode.util.ToastUtils;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordView> {
    public RetrofitClient requestManager;
    public Activity activity;

    public ExchangeRecordPresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    /**
     * onSuccess skips the view once it is detached.
     */
    public void loadExchangeRecords() {
        // The loading view is shown before subscribing and is dismissed in both callbacks; on
        // error it is closed before the dialog opens.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).exchangeRecord(), new ResponseCallback<ExchangeRecordBean>() {
            @Override
            public void onSuccess(ExchangeRecordBean recordBean) {
                if (recordBean.getCode() == 0) {
                    if (view != null) view.showExchangeRecords(recordBean.getData());
                } else {
                    ToastUtils.showShort(recordBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry();
                        })
                        .show();
            }

            // Calls loadExchangeRecords again, which shows the loading view and subscribes a new
            // callback; the request takes no arguments, so nothing is captured.
            private void retry() {
                loadExchangeRecords();
            }
        });
    }

}
