/*
 * Receives results for a book and error-type flow: the basic books or their failure, a book info
 * submit signal, an uploaded file, edition, grade and chapter lists, and the error types.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.error.ErrorTypeBean;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;

import java.util.List;

public interface IncreaseView extends LoadingView {

    /**
     * Pairs with showBasicBooks: that method delivers the basic book data, and this one reports
     * its failure with no detail.
     */
    void onBasicBooksFailed();

    void showBasicBooks(SubjectBasicBooksBean.DataBean data);

    void onBookInfoSubmitted();

    void onFileUploaded(UpdateFileBean data, boolean b);

    void setEditionBook(List<SetEditionGradeBean.DataBean> data);
    void setGradeBook(List<SetEditionGradeBean.DataBean> data);

    /**
     * Takes IncreaseBean items, the same type BookView.setSubjectsChaptersBook receives.
     */
    void setSubjectsChaptersBook(List<IncreaseBean.DataBean> data);

    void showErrorTypes(ErrorTypeBean data);
}
