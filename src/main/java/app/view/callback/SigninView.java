/*
 * Receives the result of a sign-in check and the result of signing in, each through its own
 * callback.
 */
package app.view.callback;

import app.base.LoadingView;
import com.pelratix.student.bean.signin.CheckSigninBean;
import com.pelratix.student.bean.signin.SigninBean;

public interface SigninView extends LoadingView {
    void showCheckSignin(CheckSigninBean.DataBean data);

    void showSignin(SigninBean.DataBean data);
}
