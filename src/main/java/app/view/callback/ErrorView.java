/*
 * Receives the error types as an ArrayList of SubmitErrorBean objects rather than DataBean items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.error.SubmitErrorBean;

import java.util.ArrayList;

public interface ErrorView extends LoadingView {
    void showErrorTypes(ArrayList<SubmitErrorBean> submitBeans);
}
