package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.ExchangeBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.ExchangeView;
import e.b.a.a.t;
import e.b.a.a.x;
import e.m.b.a_2;

/**
 * Redeems one code. The load view is hidden after either outcome.
 */
public class ExchangePresenter extends BasePresenter<ExchangeView> implements Presenter {

    public ExchangePresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void redeemCode(String code) {
        // When t.b(code) holds, no request is made and the load view is never shown.
        if(t.b(code)) {
            x.p("请输入兑换码！");
            return;
        }
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).getCardInfo(code),new ResponseCallback<ExchangeBean>() {
            @Override
            public void onError(String msg) {
                view.dismissLoadView();
                new a_2.a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(code)).J();
            }

            @Override
            public void onSuccess(ExchangeBean data) {
                // Here a nonzero code reaches the view through onExchangeFailed with the server
                // message, so the view handles both outcomes.
                if (data.getCode() == 0) {
                    view.onExchangeSuccess(data.getData());
                }
                else {
                    view.onExchangeFailed(data.getMsg());
                }
                view.dismissLoadView();
            }

            // A retry reruns redeemCode, so the t.b check applies again.
            private void retry(String exchangeCode) {
                redeemCode(exchangeCode);
            }
        });
    }
}
