/*
 * Receives an upload result with a progress int, the uploaded file's info, and a submit success
 * signal with no data.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateFileBean;

public interface FeedbackView extends LoadingView {
    void showUploadResult(UpdateFileBean data, int progress);

    void showFileInfo(UpdateFileBean fileBean);
    void showSubmitSuccess();
}
