/*
 * Redeems a code entered by the user and reports the outcome to an ExchangeView. An empty code is
 * rejected with a toast before any request. Otherwise the load view is shown and cardInfo is
 * subscribed. On error, an XPopup confirm dialog retries with the same code.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.ExchangeBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ExchangeView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class ExchangePresenter extends BasePresenter<ExchangeView> {

    public ExchangePresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void redeemCode(String code) {
        // When StringUtils.isEmpty(code) holds, no request is made and the load view is never shown.
        if(StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入兑换码！");
            return;
        }
        // The view must be attached, because this call has no null check.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).cardInfo(code),new ResponseCallback<ExchangeBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(code)).show();
            }

            @Override
            public void onSuccess(ExchangeBean data) {
                // Code 0 passes getData() to onExchangeSuccess.
                if (data.getCode() == 0) {
                    if (view != null) view.onExchangeSuccess(data.getData());
                }
                else {
                    // Unlike the other presenters, a nonzero code is handed to the view through
                    // showExchangeError rather than toasted here.
                    if (view != null) view.showExchangeError(data.getMsg());
                }
                // The load view is dismissed after either outcome callback.
                if (view != null) view.dismissLoadView();
            }

            // A retry reruns redeemCode, so the StringUtils.isEmpty check applies again.
            private void retry(String exchangeCode) {
                redeemCode(exchangeCode);
            }
        });
    }
}
