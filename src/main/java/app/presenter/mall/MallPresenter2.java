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
import e.b.a.a.x;
import e.m.b.a_2.a_3;

public class MallPresenter2 extends BasePresenter<MallListView> implements Presenter {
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
        // The view is used before the request is sent, so it must be attached first. Each
        // showLoadView here is matched by one dismissLoadView in either callback.
        view.showLoadView();

        client.subscribe(client.createService(ApiService.class).getMallCategories(), new ResponseCallback<MallMoreBean>() {
            @Override
            public void onError(String errorMsg) {
                view.dismissLoadView();
                // Dismissed before the a_3 is built, so the retry lambda, which calls loadMall
                // again, starts from a cleared loading state and shows it anew.
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry()).J();
            }

            @Override
            public void onSuccess(MallMoreBean response) {
                if (response.getCode() == 0)
                    view.showMoreItems(response.getData());
                else
                    x.p(response.getMsg());

                view.dismissLoadView();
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
        // This requests getMallItems for type and childType. Failures retry with the same pair,
        // calling showLoadView again each time.
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).getMallItems(type, childType), new ResponseCallback<MallItemBean>() {
            @Override
            public void onError(String errorMsg) {
                view.dismissLoadView();
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(type, childType)).J();
            }

            @Override
            public void onSuccess(MallItemBean response) {
                // A non-zero code leaves the shown items unchanged and passes the server message
                // to x.p.
                if (response.getCode() == 0)
                    view.showMallItems(response.getData());
                else
                    x.p(response.getMsg());

                view.dismissLoadView();
            }

            private void retry(String type, String childType) {
                exchangeItem(type, childType);
            }
        });
    }
}
