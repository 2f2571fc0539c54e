/*
 * Fetches a credit schedule from creditsSchedule and shows it on a LearningPointView, with the
 * loading view shown during the request. A code of 0 passes the whole response, not only its data,
 * to showLearningPoint. Other codes toast the server message. A network error closes loading and
 * shows a confirm popup whose action calls loadLearningPoints again.
 */
package app.presenter.learning;

import android.app.Activity;

import com.pelratix.student.bean.learning.LearningPointBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.learning.contract.LearningPointView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class LearningPointPresenter extends BasePresenter<LearningPointView> {
    public final Activity activity;
    public final RetrofitClient client;

    public LearningPointPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void loadLearningPoints() {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).creditsSchedule(), new ResponseCallback<LearningPointBean>() {
            @Override
            public void onSuccess(LearningPointBean response) {
                if (response.getCode() == 0)
                    view.showLearningPoint(response);
                else
                    ToastUtils.showShort(response.getMsg());
                // Placed after the if/else, so loading closes on both success branches.
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String error) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试",
                                () -> retry()).show();
            }

            private void retry() {
                loadLearningPoints();
            }
        });
    }


}
