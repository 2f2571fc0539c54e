package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateFileBean;

/**
 * Progress calls carry the file bean together with the int progress value.
 */
public interface FeedbackView extends LoadingView {
    void showFileProgress(UpdateFileBean data, int progress);

    void showFileResult(UpdateFileBean fileBean);
    void onFileStart();
}
