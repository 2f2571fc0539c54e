/*
 * Receives the filter options and the library entries, with isLoadMore marking whether the entries
 * are a further page.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.FilterBean;
import com.pelratix.student.bean.LibraryBean;

import java.util.List;

public interface TakePartLibraryView extends LoadingView {
    void showFilters(FilterBean data);

    void showLibrary(List<LibraryBean.ListBean> data, boolean isLoadMore);
}
