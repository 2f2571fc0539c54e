/*
 * Receives search results as a list of SearchKnowledgeBean data items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.error.SearchKnowledgeBean;

import java.util.List;

public interface SearchView extends LoadingView {
    void showSearchResult(List<SearchKnowledgeBean.DataBean> knowledgesList);
}
