/*
 * Receives edition and grade option lists, both of SetEditionGradeBean items, and a success signal
 * with no data; BookView declares the same three methods.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.SetEditionGradeBean;

import java.util.List;

public interface EditionBookView extends LoadingView {
    void setEditionBook(List<SetEditionGradeBean.DataBean> data);
    void setGradeBook(List<SetEditionGradeBean.DataBean> data);
    void setSubjectsBooksSuccess();
}
