/*
 * Receives growth knowledge entries, with isLoadMore marking whether the batch is a further page.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;

import java.util.List;

public interface GrowUpView extends LoadingView {
    void showGrowUpKnowledge(List<GrowUpKnowledgeBean.DataBean> growUpKnowledgesList, boolean isLoadMore);
}
