/*
 * Receives one knowledge point data item, with isLoadMore marking whether it is a further page.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.error.KnowledgePointBean;

public interface KnowledgePointView extends LoadingView {
    void showPoints(KnowledgePointBean.DataBean data, boolean isLoadMore);
}
