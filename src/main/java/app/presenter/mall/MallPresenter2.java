/*
 * Loads mall categories and the items of a chosen category for a MallListView through the shared
 * RetrofitClient. loadMall feeds showMoreItems and exchangeItem feeds showMallItems. Each method
 * shows the loading view, closes it after any server reply, and toasts the server message for a
 * non-zero code. On a network error each shows a confirm popup that reruns the same call.
 */
package app.presenter.mall;

import android.app.Activity;

import com.pelratix.student.bean.intrgral.MallItemBean;
import com.pelratix.student.bean.intrgral.MallMoreBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.integral.contract.MallListView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class MallPresenter2 extends BasePresenter<MallListView> {
    public Activity activity;
    public RetrofitClient client;

    public MallPresenter2(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * load mall types
     */
    public void loadMall() {
        view.showLoadView();

        client.subscribe(client.createService(ApiService.class).mallCategories(), new ResponseCallback<MallMoreBean>() {
            @Override
            public void onError(String errorMsg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry()).show();
            }

            @Override
            public void onSuccess(MallMoreBean response) {
                if (response.getCode() == 0)
                    view.showMoreItems(response.getData());
                else
                    ToastUtils.showShort(response.getMsg());

                // Placed after the if/else, so loading closes whether the code was 0 or not.
                if (view != null) view.dismissLoadView();
            }

            private void retry() {
                loadMall();
            }
        });
    }

    /**
     * load mall items
     */
    public void exchangeItem(String type, String childType) {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).mallItemList(type, childType), new ResponseCallback<MallItemBean>() {
            @Override
            public void onError(String errorMsg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(type, childType)).show();
            }

            @Override
            public void onSuccess(MallItemBean response) {
                // A non-zero code leaves the shown items unchanged and passes the server message
                // to ToastUtils.showShort.
                if (response.getCode() == 0)
                    view.showMallItems(response.getData());
                else
                    ToastUtils.showShort(response.getMsg());

                if (view != null) view.dismissLoadView();
            }

            // The retry goes back through exchangeItem, so the loading view is shown again before
            // the repeated request with the same type and childType.
            private void retry(String type, String childType) {
                exchangeItem(type, childType);
            }
        });
    }
}
