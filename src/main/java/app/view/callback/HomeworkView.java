/*
 * Receives homework data with a load-more flag, a test URL string and the whole ClassGroupBean.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.HomeworkBean;
import com.pelratix.student.bean.cls.ClassGroupBean;

public interface HomeworkView extends LoadingView {
    void showHomework(HomeworkBean.DataBean data, boolean isLoadMore);

    void showTestUrl(String message);

    void showClassGroup(ClassGroupBean classGroup);
}
