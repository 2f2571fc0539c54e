package e.u.a.o.learning;

import android.app.Activity;

import com.pelratix.student.bean.learning.LearningPointBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.learning.contract.LearningPointView;
import e.b.a.a.x;
import e.m.b.a_2.a_3;

public class LearningPointPresenter extends BasePresenter<LearningPointView> implements Presenter {
    public final Activity activity;
    public final RetrofitClient client;

    public LearningPointPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * The whole LearningPointBean goes to the view, not getData(). The view must be attached
     * beforehand, and each failure can re-run this method with no attempt limit.
     */
    public void loadLearningPoints() {
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).getCreditsSchedule(), new ResponseCallback<LearningPointBean>() {
            @Override
            public void onSuccess(LearningPointBean response) {
                if (response.getCode() == 0)
                    view.showLearningPoint(response);
                else
                    x.p(response.getMsg());
                // Placed after the branch so the loading view closes even when the code is
                // non-zero.
                view.dismissLoadView();
            }

            @Override
            public void onError(String error) {
                view.dismissLoadView();
                new a_3(activity)
                        .d(null, "网络不太好， 请重试",
                                () -> retry()).J();
            }

            private void retry() {
                loadLearningPoints();
            }
        });
    }


}
