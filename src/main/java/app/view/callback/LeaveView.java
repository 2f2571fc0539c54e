/*
 * Receives the leave records as a list of LeaveBean data items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.LeaveBean;

import java.util.List;

public interface LeaveView extends LoadingView {
    void showLeaves(List<LeaveBean.DataBean> leaveList);
}
