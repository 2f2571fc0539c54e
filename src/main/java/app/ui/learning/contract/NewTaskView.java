/*
 * Callbacks that receive the new-task list or, through a separate method, an error message.
 */
package app.ui.learning.contract;

import com.pelratix.student.bean.learning.NewTaskBean;

import app.base.LoadingView;

import java.util.List;

public interface NewTaskView extends LoadingView {

    void showNewTasks(List<NewTaskBean.DataBean> data);

    void showNewTaskError(String msg);
}
