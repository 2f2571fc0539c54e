/*
 * Callbacks that receive the mall item list and a further list of items.
 */
package app.ui.integral.contract;

import com.pelratix.student.bean.intrgral.MallItemBean;
import com.pelratix.student.bean.intrgral.MallMoreBean;

import app.base.LoadingView;

import java.util.List;

public interface MallListView extends LoadingView {

    void showMallItems(List<MallItemBean.DataBean> data);

    /**
     * The further items use MallMoreBean, a different bean type from the first list.
     */
    void showMoreItems(List<MallMoreBean.DataBean> data);
}
