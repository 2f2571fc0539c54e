package app.ui.login;

import android.app.Activity;

import com.pelratix.student.bean.login.LoginBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.login.contract.LoginView;
import e.b.a.a.t;
import e.b.a.a.x;
import e.m.b.a_2;

/**
 * Validates credentials, calls the login endpoint and reports back to a view that may be absent,
 * so every view call is null-checked.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements Presenter {
    public final Activity activity;
    public final RetrofitClient client;

    public LoginPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    public void login(String username, String password) {
        if (t.b(username)) {
            x.p("请输入用户名");
            return;
        }
        if (t.b(password)) {
            x.p("请输入密码");
            return;
        }
        if (view != null) {
            view.showLoadView();
        }

        client.subscribe(client.createService(ApiService.class).login(username, password), new ResponseCallback<LoginBean>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.dismissLoadView();
                }
                x.p(message);

                // The retry lambda calls login again with the same captured credentials, so
                // validation and the loading view run again and a new request is built.
                new a_2.a_3(activity)
                        .d(null, "网络不太好， 请重试",
                                () -> retry(username, password)).J();
            }

            @Override
            public void onSuccess(LoginBean resultInfo) {
                // Code 0 leaves the loading view to showLoginResult; only non-zero codes dismiss
                // it here and show the server message.
                if (resultInfo.getCode() == 0) {// 成功
                    if (view != null) {
                        view.showLoginResult(resultInfo);
                    }
                } else {
                    if (view != null) {
                        view.dismissLoadView();
                    }
                    x.p(resultInfo.getMsg());
                }
            }

            private void retry(String username, String password){
                login(username,password);
            }
        });
    }


}
