/*
 * Receives the class list and the latest message data through separate callbacks, and the
 * interface sets no order between them.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.cls.ClassBean;
import com.pelratix.student.bean.cls.LastMsgBean;

import java.util.List;

public interface ClassListView extends LoadingView {
    void showClasses(List<ClassBean.DataBean> classes);

    void showLastMessage(LastMsgBean.DataBean messages);
}
