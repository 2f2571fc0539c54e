/*
 * Backs a WrongQuestionView with two requests. loadCutWrong fetches results for a test id and step
 * id with a loading view and a retry dialog. loadFinishTask asks reckonCredits for points and
 * shows them only when they are positive. loadFinishTask runs silently, with no loading view and
 * no reaction to network failure.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.CutWrongBean;
import com.pelratix.student.bean.learning.FinishTaskBean;

import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.WrongQuestionView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;

public class WrongQuestionPresenter extends BasePresenter<WrongQuestionView> {

    public RetrofitClient retrofitManager;

    public Activity activity;

    public WrongQuestionPresenter(Activity activity) {
        this.activity = activity;
        retrofitManager = RetrofitClient.getInstance();
    }

    public void loadCutWrong(String testId, String stepId) {
        // Requires an attached view; testId and stepId go to bResult in that order.
        view.showLoadView();
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).bResult(testId, stepId), new ResponseCallback<CutWrongBean>() {
            @Override
            public void onSuccess(CutWrongBean data) {
                if (data.getCode() == 0) {
                    if (view != null) view.showCutWrong(data.getData());
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) view.dismissLoadView();
                // Retry reruns loadCutWrong with the same testId and stepId.
                new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试", () -> retry(testId, stepId)).show();
            }

            private void retry(String testId, String stepId) {
                loadCutWrong(testId, stepId);
            }
        });
    }

    public void loadFinishTask() {
        retrofitManager.subscribe(retrofitManager.createService(ApiService.class).reckonCredits(), new ResponseCallback<FinishTaskBean>() {
            @Override
            public void onSuccess(FinishTaskBean data) {
                if (data.getCode() == 0) {
                    // getPoint_num() must hold a decimal integer string, since Integer.parseInt
                    // throws NumberFormatException otherwise; "3" is shown, while "0" or "-2"
                    // shows nothing.
                    if (Integer.parseInt(data.getPoint_num()) > 0) {
                        // The original string, not the parsed int, goes to showPoints.
                        if (view != null) view.showPoints(data.getPoint_num());
                    }
                } else {
                    // A non-zero code still sends the server message to ToastUtils.showShort.
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // 失败时不做处理
            }
        });
    }
}
