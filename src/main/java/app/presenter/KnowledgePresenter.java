/*
 * Serves an XResultView with two independent requests through the shared RetrofitClient.
 * loadXResult shows the loading view, delivers getData() to showXResult on code 0, toasts other
 * codes and offers a retry dialog on network errors. loadFinishTask asks reckonCredits for points
 * and only passes on a positive count, with no loading view and no reaction to network errors.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.knowledge.XResultBean;
import com.pelratix.student.bean.learning.FinishTaskBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.XResultView;
import com.blankj.utilcode.util.ToastUtils;

public class KnowledgePresenter extends BasePresenter<XResultView> {
    public RetrofitClient requestManager;
    public Activity activity;


    public KnowledgePresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    /**
     * Loads XResult data for one subject, student and class. Both callbacks skip the view once it
     * is detached.
     */
    public void loadXResult(String subjectId, String studentId, String classId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).xresult(subjectId, studentId, classId), new ResponseCallback<XResultBean>() {
            @Override
            public void onSuccess(XResultBean xResultBean) {
                if (xResultBean.getCode() == 0) {
                    if (view != null) view.showXResult(xResultBean.getData());
                } else {
                    ToastUtils.showShort(xResultBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry(subjectId, studentId, classId);
                        })
                        .show();
            }

            // Re-enters loadXResult with the three captured ids, showing the loading view again.
            private void retry(String subjectId, String studentId, String classId) {
                loadXResult(subjectId, studentId, classId);
            }
        });
    }

    public void loadFinishTask(){
        requestManager.subscribe(requestManager.createService(ApiService.class).reckonCredits(),new ResponseCallback<FinishTaskBean>(){

            @Override
            public void onSuccess(FinishTaskBean finishTaskBean) {
                if(finishTaskBean.getCode() == 0){
                    // getPoint_num is a string, parsed here only for the positive test, and
                    // showPoints still receives the original string. With "5" points is 5 and "5"
                    // is shown; with "0" nothing reaches the view and no toast appears.
                    int points = Integer.parseInt(finishTaskBean.getPoint_num());
                    if(points > 0){
                        if (view != null) view.showPoints(finishTaskBean.getPoint_num());
                    }
                }else{
                    ToastUtils.showShort(finishTaskBean.getMsg());
                }
            }

            // Network failures of this request end here silently: no dialog, no toast, and no
            // loading view to close, since none was shown.
            @Override
            public void onError(String msg) {

            }
        });
    }



}
