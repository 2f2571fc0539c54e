/*
 * Receives class members and the message string returned after a class name update.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.ClassMembersBean;

import java.util.List;

public interface ClassMemberView extends LoadingView {
    void showMembers(List<ClassMembersBean.DataBean> list);

    void onClassNameUpdated(String message);
}
