/*
 * Serves a TaskResultView with two requests through the shared RetrofitClient. submitTask sends an
 * answer payload to the getHomeWorkInfo endpoint, delivers getData() to showTaskResult on code 0,
 * toasts other codes and offers a retry dialog on network errors. loadFinishTask asks
 * reckonCredits for points and only passes on a positive count, without a loading view.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.learning.FinishTaskBean;
import com.pelratix.student.bean.task.TaskResultBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.TaskResultView;
import com.blankj.utilcode.util.ToastUtils;

public class TaskPresenter extends BasePresenter<TaskResultView> {
    public RetrofitClient requestManager;
    public Activity activity;

    public TaskPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    public void loadFinishTask(){
        requestManager.subscribe(requestManager.createService(ApiService.class).reckonCredits(),new ResponseCallback<FinishTaskBean>(){

            @Override
            public void onSuccess(FinishTaskBean finishTaskBean) {
                if(finishTaskBean.getCode() == 0){
                    // The getPoint_num string is parsed only for the test below; showPoints gets
                    // the original string, so "12" is shown while "0" or "-1" is not.
                    int points = Integer.parseInt(finishTaskBean.getPoint_num());
                    if(points > 0){
                        if (view != null) view.showPoints(finishTaskBean.getPoint_num());
                    }
                }else{
                    ToastUtils.showShort(finishTaskBean.getMsg());
                }
            }

            // Failures of this request end silently, with no dialog or toast.
            @Override
            public void onError(String msg) {

            }
        });
    }

    public void submitTask(String type ,String taskId,String answerDatas) {
        view.showLoadView();
        // type, taskId and answerDatas are forwarded as given, with answerDatas sent as one
        // string.
        requestManager.subscribe(requestManager.createService(ApiService.class).getHomeWorkInfo(type,taskId,answerDatas), new ResponseCallback<TaskResultBean>() {
            @Override
            public void onSuccess(TaskResultBean resultBean) {
                if (resultBean.getCode() == 0) {
                    if (view != null) view.showTaskResult(resultBean.getData());
                } else {
                    ToastUtils.showShort(resultBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry(type,taskId, answerDatas);
                        })
                        .show();
            }

            private void retry(String type,String taskId, String answerDatas) {
                // Resubmits the same three values as a new request, showing the loading view
                // again.
                submitTask(type,taskId, answerDatas);
            }
        });
    }

}
