/*
 * Runs two independent requests for a final test screen. loadFinalReview fetches the review state
 * for a course and group, and loadFinalTest builds a test from a test id and a numeric course id.
 * Each wraps its request in the view's loading display and routes code 0 results to a
 * FinalTestView method. Non-zero codes go to a toast, and a network failure offers a retry dialog.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.FinalMakeTestBean;
import com.pelratix.student.bean.increase.FinalReviewBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.FinalTestView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class FinalTestPresenter extends BasePresenter<FinalTestView> {

    public RetrofitClient retrofitManager;

    public Activity activity;

    public FinalTestPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadFinalReview(String courseId, String groupId) {
        // Requires an attached view; both ids are strings here, while loadFinalTest takes courseId
        // as an int.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).loadFinalReviewState(courseId, groupId), new ResponseCallback<FinalReviewBean>() {
            @Override
            public void onSuccess(FinalReviewBean data) {
                if (data.getCode() == 0) {
                    // Passes the whole FinalReviewBean rather than a getData() payload.
                    if (view != null) view.showFinalReview(data);
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Retry reruns loadFinalReview with the same courseId and groupId.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(courseId, groupId)).show();
            }

            private void retry(String courseId, String groupId) {
                loadFinalReview(courseId, groupId);
            }
        });
    }

    public void loadFinalTest(String testId, int courseId) {
        // Requires an attached view; makeFinalTest receives testId and the int courseId in that
        // order.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).makeFinalTest(testId, courseId), new ResponseCallback<FinalMakeTestBean>() {
            @Override
            public void onSuccess(FinalMakeTestBean data) {
                // Only code 0 passes getData() to the view; other codes send the server message to
                // ToastUtils.showShort.
                if (data.getCode() == 0) {
                    if (view != null) view.showFinalTest(data.getData());
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Retry reruns loadFinalTest with the same arguments, so each failure can open
                // another dialog.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(testId, courseId)).show();
            }

            private void retry(String testId, int courseId) {
                loadFinalTest(testId, courseId);
            }
        });
    }
}
