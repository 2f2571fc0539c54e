/*
 * Receives the diagnosis list as a list of DiagnoseListBean data items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.DiagnoseListBean;

import java.util.List;

public interface DiagnoseListView extends LoadingView {
    void showDiagnoseList(List<DiagnoseListBean.DataBean> msg);
}
