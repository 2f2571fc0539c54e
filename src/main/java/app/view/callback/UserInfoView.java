/*
 * Receives a nickname string, a sex value as an int named progress, photo upload data and a photo
 * update message.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateFileBean;

public interface UserInfoView extends LoadingView {
    void showNickname(String message);

    void showSex(int progress);

    void showPhoto(UpdateFileBean data);

    void showPhotoUpdate(String message);
}
