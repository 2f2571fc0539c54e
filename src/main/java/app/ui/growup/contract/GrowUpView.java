/*
 * Callbacks, in addition to those of LoadingView, through which grow-up subjects, a tab binding,
 * page selection, knowledge items, grow-up data and error text reach the implementer.
 */
package app.ui.growup.contract;

import com.pelratix.student.bean.learning.GrowUpBean;
import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;
import com.pelratix.student.bean.learning.SubjectBean;

import app.base.LoadingView;
import app.ui.binding.DashboardBinding;

import java.util.List;

public interface GrowUpView extends LoadingView {
    void showGrowUpSubjects(List<SubjectBean.DataBean> list, boolean isOk);

    /**
     * The implementer receives a whole DashboardBinding instead of data, so it gets the bound
     * views directly.
     */
    void showGrowUpTab(DashboardBinding binding);
    void showGrowUpPage(int index);

    void showKnowledge(List<GrowUpKnowledgeBean.DataBean> list);

    void showGrowUp(GrowUpBean.DataBean data);

    void showGrowUpError(String error);
}
