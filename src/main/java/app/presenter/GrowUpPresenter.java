/*
 * Loads one page of growth knowledge records for a GrowUpView, opening the loading view before the
 * request and closing it after any reply. On code 0 the data goes to showGrowUpKnowledge together
 * with flag; another code shows the server message, and a failure offers a retry with the same
 * arguments.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.GrowUpView;
import com.blankj.utilcode.util.ToastUtils;

public class GrowUpPresenter extends BasePresenter<GrowUpView> {
    public Activity activity;
    public RetrofitClient requestManager;

    public GrowUpPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * p and size are forwarded to growUpKnowledge as strings; flag is never sent and only travels
     * back to the view with the data. view must be non-null on entry, since showLoadView is called
     * without a check.
     */
    public void loadGrowUpKnowledge(String user_id, String p, String size, boolean flag) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class)
                .growUpKnowledge(user_id, p, size), new ResponseCallback<GrowUpKnowledgeBean>() {
            @Override
            public void onSuccess(GrowUpKnowledgeBean response) {
                if (response.getCode() == 0) {
                    if (view != null) view.showGrowUpKnowledge(response.getData(), flag);
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> loadGrowUpKnowledge(user_id, p, size, flag))
                        .show();
            }
        });
    }

}
