/*
 * Checks and performs the sign-in for a SigninView with two argument-free requests. Each one shows
 * the load view, on code 0 passes getData() to one view method, and otherwise toasts the server
 * message before dismissing the load view. On error, an XPopup confirm dialog reruns the same
 * method.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.signin.CheckSigninBean;
import com.pelratix.student.bean.signin.SigninBean;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.SigninView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class SigninPresenter extends BasePresenter<SigninView> {

    public SigninPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }
    public Activity activity;
    public RetrofitClient requestManager;

    public void checkSignin() {
        // showLoadView is called without a null check, so the view must be attached.
        view.showLoadView();
        // checkSignIn takes no arguments, and its data goes to showCheckSignin.
        requestManager.subscribe(requestManager.createService(ApiService.class).checkSignIn(),new ResponseCallback<CheckSigninBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry()).show();
            }

            @Override
            public void onSuccess(CheckSigninBean data) {
                if (data.getCode() == 0) view.showCheckSignin(data.getData());
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry() {
                // A retry reruns the whole method, including showLoadView.
                checkSignin();
            }
        });
    }

    public void signin() {
        // Like checkSignin, this needs an attached view.
        view.showLoadView();
        // The sign-in action calls traceCredits, and on code 0 its data goes to showSignin.
        requestManager.subscribe(requestManager.createService(ApiService.class).traceCredits(),new ResponseCallback<SigninBean>() {
            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry()).show();
            }

            @Override
            public void onSuccess(SigninBean data) {
                if (data.getCode() == 0) view.showSignin(data.getData());
                else ToastUtils.showShort(data.getMsg());
                if (view != null) view.dismissLoadView();
            }

            private void retry() {
                // A retry subscribes a new traceCredits request.
                signin();
            }
        });
    }
}
