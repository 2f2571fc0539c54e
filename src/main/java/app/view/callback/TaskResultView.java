/*
 * Receives a task result data item and a points message string.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.task.TaskResultBean;

public interface TaskResultView extends LoadingView {
    void showTaskResult(TaskResultBean.DataBean msg);

    void showPoints(String message);
}
