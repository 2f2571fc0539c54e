/*
 * Receives a final test message string and a whole FinalReviewBean.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.FinalReviewBean;

public interface FinalTestView extends LoadingView {
    void showFinalTest(String message);

    void showFinalReview(FinalReviewBean finalReviewBean);
}
