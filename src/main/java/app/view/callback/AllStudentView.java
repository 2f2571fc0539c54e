/*
 * Receives the member list of a class as ClassMembersBean data items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.ClassMembersBean;

import java.util.List;

public interface AllStudentView extends LoadingView {
    void showClassMembers(List<ClassMembersBean.DataBean> memberList);
}
