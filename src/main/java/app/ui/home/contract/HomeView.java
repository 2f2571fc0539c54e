/*
 * Callbacks, in addition to those of LoadingView, through which home banners, subjects, error
 * books, views, course data and error text reach the implementer.
 */
package app.ui.home.contract;

import com.pelratix.student.bean.home.ErrorBookBean;
import com.pelratix.student.bean.home.HomeBannerBean;
import com.pelratix.student.bean.home.HomeBean;
import com.pelratix.student.bean.home.HomeCourseBean;
import com.pelratix.student.bean.home.SubjectsBean;

import app.base.LoadingView;

import java.util.List;

public interface HomeView extends LoadingView {

    void showBanners(List<HomeBannerBean.DataBean> dataBeans);

    void showSubjects(List<SubjectsBean.DataBean> dataBeans);

    void showErrorBooks(List<ErrorBookBean.DataBean> dataBeans);

    /**
     * finishRefresh carries no data and is a separate signal from the data callbacks.
     */
    void finishRefresh();

    void showError(String string);

    void showViews(List<HomeBean.DataBean.ViewsBean> list);

    /**
     * Unlike the list callbacks, showCourse passes the whole HomeCourseBean.
     */
    void showCourse(HomeCourseBean homeBeans);
}
