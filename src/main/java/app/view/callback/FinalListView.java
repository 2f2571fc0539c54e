/*
 * Receives the final list as FinalListBean.ListBean entries rather than DataBean items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.FinalListBean;

import java.util.List;

public interface FinalListView extends LoadingView {
    void showFinalList(List<FinalListBean.ListBean> listBeans);
}
