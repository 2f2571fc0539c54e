package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.course.PurchasedBean;

import e.b.a.a.x;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import e.m.b.a_2.a_3;
import app.view.PurchasedView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class PurchasedPresenter extends BasePresenter<PurchasedView> implements Presenter {
    public RetrofitClient retrofitManager;
    public Activity activity;

    public PurchasedPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    /**
     * Takes no arguments, so every retry repeats the identical request.
     */
    public void loadPurchased() {
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).getPurchasedCourses(), new ResponseCallback<PurchasedBean>() {
            @Override
            public void onSuccess(PurchasedBean data) {
                // Only code 0 counts as success; any other code sends the server message to x.p
                // instead of updating the list.
                if (data.getCode() == 0) {
                    view.showPurchased(data.getData());
                } else {
                    x.p(data.getMsg());
                }
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                // The loading view is dismissed before the retry dialog is built.
                view.dismissLoadView();
                new a_3(activity).d(null, "网络不太好， 请重试", () -> retry()).J();
            }

            private void retry() {
                loadPurchased();
            }
        });
    }
}
