/*
 * Fetches one page of mall order records and shows it on a MallRecordView. The page number goes to
 * mallOrders. Code 0 passes the whole response to showMallRecords, other codes toast the server
 * message, and loading closes after either. A network error closes loading and shows a confirm
 * popup that reloads the same page.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.MallRecordBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.MallRecordView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class MallRecordPresenter extends BasePresenter<MallRecordView> {
    public Activity activity;
    public RetrofitClient client;

    public MallRecordPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void loadRecords(int page) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).mallOrders(page), new ResponseCallback<MallRecordBean>() {
            @Override
            public void onSuccess(MallRecordBean response) {
                if (response.getCode() == 0)
                    view.showMallRecords(response);
                else
                    ToastUtils.showShort(response.getMsg());
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String error) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试",
                                () -> retry(page)).show();
            }

            // Reuses the failed page number rather than moving on, so a failure on page 3 retries
            // page 3.
            private void retry(int page) {
                loadRecords(page);
            }
        });
    }
}
