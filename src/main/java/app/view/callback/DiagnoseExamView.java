/*
 * Receives a created diagnosis as an arcId plus a message, and the diagnosis exam data.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.DiagnoseExamBean;

public interface DiagnoseExamView extends LoadingView {
    void onDiagnoseCreated(String arcId, String message);

    void showDiagnoseExam(DiagnoseExamBean.DataBean data);
}
