/*
 * Receives purchased courses as a list of PurchasedBean data items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.course.PurchasedBean;

import java.util.List;

public interface PurchasedView extends LoadingView {
    void showPurchasedCourses(List<PurchasedBean.DataBean> data);
}
