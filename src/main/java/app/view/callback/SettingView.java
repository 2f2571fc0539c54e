/*
 * Receives update information as one UpdateBean data item.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.UpdateBean;

public interface SettingView extends LoadingView {
    void showUpdate(UpdateBean.DataBean data);
}
