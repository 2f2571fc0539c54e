/*
 * Receives one error book data item.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.error.ErrorBookBean;

public interface ErrorBookView extends LoadingView {
    void showErrorBook(ErrorBookBean.DataBean data);
}
