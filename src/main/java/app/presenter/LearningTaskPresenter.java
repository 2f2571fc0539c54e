/*
 * Loads the noobtask list and reports task completion for a NewTaskView. loadNewTasks passes the
 * fetched data to showNewTasks. finishTask sends a task id and, on code 0, passes the response's
 * getPoint_num value to showNewTaskError. Both methods run the same cycle: show the loader,
 * subscribe, close the loader on success or failure, toast the server message on codes other than
 * 0, and offer a confirm popup that reruns the call after a network error.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.learning.FinishTaskBean;
import com.pelratix.student.bean.learning.NewTaskBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.learning.contract.NewTaskView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class LearningTaskPresenter extends BasePresenter<NewTaskView> {
    public Activity activity;
    public RetrofitClient client;

    public LearningTaskPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * Takes no arguments, so its retry needs none either.
     */
    public void loadNewTasks() {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).noobtask(),
                new ResponseCallback<NewTaskBean>() {
                    @Override
                    public void onSuccess(NewTaskBean body) {
                        // Only code 0 shows the tasks. Other codes route the message to ToastUtils.showShort.
                        if (body.getCode() == 0)
                            view.showNewTasks(body.getData());
                        else
                            ToastUtils.showShort(body.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry())
                                .show();
                    }

                    private void retry() {
                        loadNewTasks();
                    }
                });
    }

    public void finishTask(String taskId) {
        view.showLoadView();
        // Calls RetrofitClient.getInstance() directly instead of using the client field. Both
        // subscribe and createService go through the instance that call returns.
        RetrofitClient.getInstance()
                .subscribe(RetrofitClient.getInstance().createService(ApiService.class)
                                .finishTask(taskId),
                        new ResponseCallback<FinishTaskBean>() {
                            @Override
                            public void onSuccess(FinishTaskBean body) {
                                // Code 0 forwards only body.getPoint_num() to the view. The rest
                                // of the body is read only for its code and msg.
                                if (body.getCode() == 0)
                                    view.showNewTaskError(body.getPoint_num());
                                else
                                    ToastUtils.showShort(body.getMsg());
                                if (view != null) view.dismissLoadView();
                            }

                            @Override
                            public void onError(String message) {
                                if (view != null) view.dismissLoadView();
                                new XPopup.Builder(activity)
                                        .asConfirm(null, "网络不太好，" +
                                                        " 请重试",
                                                () -> retry(taskId))
                                        .show();
                            }

                            // taskId is captured by the lambda, so a confirmed retry submits the
                            // same task id.
                            private void retry(String taskId) {
                                finishTask(taskId);
                            }
                        });
    }
}
