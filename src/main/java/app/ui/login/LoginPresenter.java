/*
 * Checks login input, calls the login endpoint through the shared Retrofit client and reports the
 * outcome to the attached LoginView, with toasts for empty fields and server messages. A network
 * failure opens a confirm dialog whose action calls login again with the same credentials.
 */
package app.ui.login;

import android.app.Activity;

import com.pelratix.student.bean.login.LoginBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.login.contract.LoginView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class LoginPresenter extends BasePresenter<LoginView> {
    public final Activity activity;
    public final RetrofitClient client;

    public LoginPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void login(String username, String password) {
        // Username is checked before password, so when both are empty only the username prompt
        // appears.
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入用户名");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // view is null when no view is attached, and the callbacks repeat this check because they
        // run later on the main thread.
        if (view != null) {
            view.showLoadView();
        }

        client.subscribe(client.createService(ApiService.class).login(username, password), new ResponseCallback<LoginBean>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.dismissLoadView();
                }
                ToastUtils.showShort(message);

                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试",
                                () -> retry(username, password)).show();
            }

            @Override
            public void onSuccess(LoginBean resultInfo) {
                // Code 0 passes the bean to showLoginResult without calling dismissLoadView, while
                // any other code dismisses the loader and toasts the server message.
                if (resultInfo.getCode() == 0) {// 成功
                    if (view != null) {
                        view.showLoginResult(resultInfo);
                    }
                } else {
                    if (view != null) {
                        view.dismissLoadView();
                    }
                    ToastUtils.showShort(resultInfo.getMsg());
                }
            }

            // Retry goes through login again, so the inputs are revalidated and the loading view
            // is shown anew.
            private void retry(String username, String password){
                login(username,password);
            }
        });
    }


}
