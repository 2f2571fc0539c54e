/*
 * A LoadingView whose one callback receives the whole LoginBean.
 */
package app.ui.login.contract;

import com.pelratix.student.bean.login.LoginBean;

import app.base.LoadingView;

public interface LoginView extends LoadingView {

    void showLoginResult(LoginBean data);
}
