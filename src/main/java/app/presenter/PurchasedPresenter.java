/*
 * Requests a course list from the newCourses endpoint and passes it to a PurchasedView, wrapping
 * the call in a loading view and offering a retry dialog when the network fails. The request takes
 * no parameters, so a retry simply repeats it.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.course.PurchasedBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.PurchasedView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class PurchasedPresenter extends BasePresenter<PurchasedView> {
    public RetrofitClient retrofitManager;
    public Activity activity;

    public PurchasedPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadPurchased() {
        // Requires an attached view; the callbacks re-check it for null because they run after the
        // response arrives.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).newCourses(), new ResponseCallback<PurchasedBean>() {
            @Override
            public void onSuccess(PurchasedBean data) {
                // Only code 0 counts as success; any other code sends the server message to ToastUtils.showShort
                // instead of updating the list.
                if (data.getCode() == 0) {
                    if (view != null) view.showPurchasedCourses(data.getData());
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Confirming calls retry, which reruns loadPurchased from the start and shows the
                // loading view again; failures can repeat without limit.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry()).show();
            }

            private void retry() {
                loadPurchased();
            }
        });
    }
}
