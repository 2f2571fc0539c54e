package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateFileBean;

/**
 * Upload progress is an int; the result, error and message arrive separately.
 */
public interface UserInfoView extends LoadingView {
    void showUploadError(String message);

    void showUploadProgress(int progress);

    void showUploadResult(UpdateFileBean data);

    void showUploadMessage(String message);
}
