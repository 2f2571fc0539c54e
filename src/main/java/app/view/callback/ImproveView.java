/*
 * Receives a test message through assessMakeTestC and one improvement data item.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.increase.ImproveBean;

public interface ImproveView extends LoadingView {
    void assessMakeTestC(String message);

    void showImprove(ImproveBean.DataBean data);
}
