/*
 * Receives a points string and an XResultBean data item.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.knowledge.XResultBean;

public interface XResultView extends LoadingView {
    void showPoints(String data);

    void showXResult(XResultBean.DataBean data);
}
