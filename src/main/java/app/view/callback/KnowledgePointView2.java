/*
 * Receives the whole KnowledegePointBean and a knowledge test message string.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.KnowledegePointBean;

public interface KnowledgePointView2 extends LoadingView {
    void showKnowledgePoints(KnowledegePointBean pointBean);

    void showKnowledgeTest(String message);
}
