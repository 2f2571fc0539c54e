/*
 * Receives course information as a single CourseInfoBean data item.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.course.CourseInfoBean;

public interface CourseInfoView extends LoadingView {
    void showCourseInfo(CourseInfoBean.DataBean data);
}
