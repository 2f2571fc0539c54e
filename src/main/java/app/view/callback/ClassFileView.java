/*
 * Receives class pictures, with isLoadMore marking whether the batch is a further page of the
 * list.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.PictureBean;

import java.util.List;

public interface ClassFileView extends LoadingView {
    void showPictures(List<PictureBean.DataBean> pictureList, boolean isLoadMore);
}
