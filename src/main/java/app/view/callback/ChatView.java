/*
 * Receives chat file events: an uploaded file tied to a sender id and list position, an uploaded
 * file paired with its local File, a ban offset, send start, submit success, an error and removal.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.cls.JMFileBean;

import java.io.File;

public interface ChatView extends LoadingView {
    void showUploadFile(JMFileBean.DataBean message, String senderId, int position);

    void showUpdateFile(UpdateFileBean data, File file);

    void showBanState(long offset);

    void onFileSendStart();

    void showSubmitSuccess(File file);

    void showError();

    void showRemoved();
}
