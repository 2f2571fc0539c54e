/*
 * A LoadingView whose one callback receives a whole LearningPointBean.
 */
package app.ui.learning.contract;

import com.pelratix.student.bean.learning.LearningPointBean;

import app.base.LoadingView;

public interface LearningPointView extends LoadingView {
    void showLearningPoint(LearningPointBean bean);
}
