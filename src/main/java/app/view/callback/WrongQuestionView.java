/*
 * Receives a points message string and a CutWrongBean data item.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.CutWrongBean;

public interface WrongQuestionView extends LoadingView {
    void showPoints(String message);

    void showCutWrong(CutWrongBean.DataBean data);
}
