/*
 * Receives a course list with a load-more flag, and a list of home entries.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.course.CourseListBean;
import com.pelratix.student.bean.course.HomeBean;

import java.util.List;

public interface CourseView extends LoadingView {
    /**
     * Takes the whole CourseListBean, not a list of its items, along with isLoadMore.
     */
    void showCourseList(CourseListBean data, boolean isLoadMore);

    void showHome(List<HomeBean.DataBean> data);
}
