/*
 * A LoadingView whose one callback receives an ImageView together with a list of LearningBean
 * items.
 */
package app.ui.learning.contract;

import android.widget.ImageView;

import com.pelratix.student.bean.learning.LearningBean;

import app.base.LoadingView;

import java.util.List;

public interface LearningView extends LoadingView {

    void showLearningItems(ImageView finalImgCallback, List<LearningBean> data);
}
