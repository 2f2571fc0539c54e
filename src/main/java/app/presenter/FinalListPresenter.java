/*
 * Loads the final review list for a group id into a FinalListView, with a loading view around the
 * request and a retry dialog when the network call fails. Results with code 0 pass getList() to
 * the view.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.FinalListBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.FinalListView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class FinalListPresenter extends BasePresenter<FinalListView> {

    public RetrofitClient retrofitManager;

    public Activity activity;

    public FinalListPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadFinalList(String gId) {
        // Requires an attached view; the callbacks re-check it for null.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).finalReviewList(gId), new ResponseCallback<FinalListBean>() {
            @Override
            public void onSuccess(FinalListBean data) {
                // Only code 0 updates the view; other codes send the server message to ToastUtils.showShort.
                if (data.getCode() == 0) {
                    if (view != null) view.showFinalList(data.getList());
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Retry reruns loadFinalList with the same gId, so the loading view reappears and
                // a new request is sent; repeated failures open new dialogs without limit.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(gId)).show();
            }

            private void retry(String gId) {
                loadFinalList(gId);
            }
        });
    }
}
