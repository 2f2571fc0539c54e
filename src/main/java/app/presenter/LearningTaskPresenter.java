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
import e.b.a.a.x;
import e.m.b.a_2.a_3;

/**
 * Drives a NewTaskView through two requests: listing newbie tasks and finishing one task. Each
 * shows the loading view first and dismisses it on every outcome.
 */
public class LearningTaskPresenter extends BasePresenter<NewTaskView> implements Presenter {
    public Activity activity;
    public RetrofitClient client;

    public LearningTaskPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void loadNewTasks() {
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).getNewbieTasks(),
                new ResponseCallback<NewTaskBean>() {
                    @Override
                    public void onSuccess(NewTaskBean body) {
                        // Only code 0 shows the tasks. Other codes route the message to x.p.
                        if (body.getCode() == 0)
                            view.showNewTasks(body.getData());
                        else
                            x.p(body.getMsg());
                        view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        view.dismissLoadView();
                        new a_3(activity)
                                .d(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry())
                                .J();
                    }

                    private void retry() {
                        loadNewTasks();
                    }
                });
    }

    /**
     * Goes through RetrofitClient.getInstance() directly instead of the client field set in the
     * constructor.
     */
    public void finishTask(String taskId) {
        view.showLoadView();
        RetrofitClient.getInstance()
                .subscribe(RetrofitClient.getInstance().createService(ApiService.class)
                                .finishTask(taskId),
                        new ResponseCallback<FinishTaskBean>() {
                            @Override
                            public void onSuccess(FinishTaskBean body) {
                                // On success the view receives the point count from the response,
                                // not a task list.
                                if (body.getCode() == 0)
                                    view.showNewTaskError(body.getPoint_num());
                                else
                                    x.p(body.getMsg());
                                view.dismissLoadView();
                            }

                            @Override
                            public void onError(String message) {
                                view.dismissLoadView();
                                // Retrying re-sends finishTask with the same taskId, so the server
                                // receives the request again.
                                new a_3(activity)
                                        .d(null, "网络不太好，" +
                                                        " 请重试",
                                                () -> retry(taskId))
                                        .J();
                            }

                            private void retry(String taskId) {
                                finishTask(taskId);
                            }
                        });
    }
}
