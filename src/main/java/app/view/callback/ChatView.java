package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.cls.JMFileBean;

import java.io.File;

public interface ChatView extends LoadingView {
    void showDownloadFile(JMFileBean.DataBean message, String senderId, int position);

    void onUpdateFileReady(UpdateFileBean data, File file);

    /**
     * Offset is a long, so progress past the int range can still be reported.
     */
    void onDownloadProgress(long offset);

    void onDownloadStart();

    void onFileSaved(File file);

    void onDownloadFail();
}
