/*
 * Submits a card record for a student and class to the cardAuth endpoint on behalf of an
 * ExchangeView. The loading view is shown first and dismissed on any reply. Code 0 calls
 * onExchangeDone with no payload, other codes toast the server message, and a network error opens
 * a retry dialog on the stored activity.
 */
package app.presenter;

import android.app.Activity;

import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.ExchangeView;
import com.blankj.utilcode.util.ToastUtils;

public class SubmitPresenter extends BasePresenter<ExchangeView> {
    public RetrofitClient requestManager;
    public Activity activity;

    public SubmitPresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    public void submitRecord(String studentId, String classId, String cardRecord) {
        view.showLoadView();
        // The three strings go to cardAuth unchanged; none is checked, so empty values are sent as
        // they are.
        requestManager.subscribe(requestManager.createService(ApiService.class).cardAuth(studentId, classId, cardRecord),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (view != null) view.onExchangeDone();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> {
                                    retry(studentId, classId, cardRecord);
                                })
                                .show();
                    }

                    // Re-sends the same studentId, classId and cardRecord as a new request, which
                    // shows the loading view again.
                    private void retry(String studentId, String classId, String cardRecord) {
                        submitRecord(studentId, classId, cardRecord);
                    }
                });
    }

}
