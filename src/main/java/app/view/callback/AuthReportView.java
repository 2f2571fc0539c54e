/*
 * Receives authorization report entries as a list of AuthReportBean data items.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.AuthReportBean;

import java.util.List;

public interface AuthReportView extends LoadingView {
    void showAuthReport(List<AuthReportBean.DataBean> authList);
}
