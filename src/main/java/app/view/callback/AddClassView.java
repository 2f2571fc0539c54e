/*
 * Receives the details of a class to add, and a signal with no data when joining succeeds.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.AddClassBean;

public interface AddClassView extends LoadingView {
    void showClassInfo(AddClassBean.DataBean addedClass);
    void onJoinClassSuccess();
}
