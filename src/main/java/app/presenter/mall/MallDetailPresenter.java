/*
 * Fetches the detail of one mall item by itemID and code and shows it on a MallDetailView. The
 * loading view is shown before the request. A network error closes loading and offers a confirm
 * popup that calls loadDetail again with the same two arguments, which shows the loading view once
 * more.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.MallDetailBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.MallDetailView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class MallDetailPresenter extends BasePresenter<MallDetailView> {
    public Activity activity;
    public RetrofitClient client;

    public MallDetailPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * code is an int request parameter sent to mallDetail, separate from the response code checked
     * in onSuccess; for example, a call with code 1 still needs a response code of 0 to reach
     * showMallDetail.
     */
    public void loadDetail(String itemID, int code) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).mallDetail(itemID, code), new ResponseCallback<MallDetailBean>() {
            @Override
            public void onSuccess(MallDetailBean response) {
                // Only code 0 reaches the view. Any other code passes the server message to ToastUtils.showShort.
                // The loading view is dismissed either way.
                if (response.getCode() == 0)
                    view.showMallDetail(response.getData());
                else
                    ToastUtils.showShort(response.getMsg());
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String error) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试",
                                () -> retry(itemID, code)).show();
            }

            private void retry(String itemID, int code) {
                loadDetail(itemID, code);
            }
        });
    }
}
