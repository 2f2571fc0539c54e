package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.FinalListBean;

import e.b.a.a.x;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import e.m.b.a_2.a_3;
import app.view.FinalListView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

/**
 * Loads the final list for one gId into FinalListView.
 */
public class FinalListPresenter extends BasePresenter<FinalListView> implements Presenter {

    public RetrofitClient retrofitManager;

    public Activity activity;

    public FinalListPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadFinalList(String gId) {
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).getFinalList(gId), new ResponseCallback<FinalListBean>() {
            @Override
            public void onSuccess(FinalListBean data) {
                // Only code 0 updates the view; other codes send the server message to x.p.
                if (data.getCode() == 0) {
                    // The list is read through getList(), not getData().
                    view.showFinalList(data.getList());
                } else {
                    x.p(data.getMsg());
                }
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoadView();
                // Retry reruns loadFinalList with the same gId.
                new a_3(activity).d(null, "网络不太好， 请重试", () -> retry(gId)).J();
            }

            private void retry(String gId) {
                loadFinalList(gId);
            }
        });
    }
}
