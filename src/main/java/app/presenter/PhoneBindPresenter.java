/*
 * Validates phone input locally, then sends verification-code and bind requests for a
 * ChangePwdView. sendVerifyCode checks the phone and, on code 0, starts the view's countdown.
 * bindPhone repeats the phone checks, requires a non-empty code and submits phone, code and
 * password. A failed local check toasts a message and returns before any loader or request, so
 * nothing is sent for invalid input. Network errors close the loader and offer a confirm popup
 * that reruns the method, which repeats the local checks as well.
 */
package app.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.callback.ChangePwdView;
import app.util.StringUtil;
import com.lxj.xpopup.XPopup;

public class PhoneBindPresenter extends BasePresenter<ChangePwdView> {
    public Activity activity;
    public RetrofitClient client;

    public PhoneBindPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * phone is checked with StringUtils.isEmpty, then with StringUtil.isPhoneNumber. The first failing check shows
     * its message and returns before any loading view or request.
     */
    public void sendVerifyCode(String phone) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        // Reached only when both checks pass. For example, an empty string stops at the first
        // check and never opens the loader.
        view.showLoadView();
        client.subscribe(
                client.createService(ApiService.class).sendData(phone),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        // On code 0 the countdown starts. Any other code leaves it unstarted and
                        // toasts the server message instead.
                        if (body.getCode() == 0)
                            view.startCountDown();
                        else
                            ToastUtils.showShort(body.getMsg());
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(phone))
                                .show();
                    }

                    // Retry goes back through sendVerifyCode, so the phone checks run again before
                    // the request.
                    private void retry(String phone) {
                        sendVerifyCode(phone);
                    }
                });
    }

    /**
     * phone is validated as in sendVerifyCode, then code is checked with StringUtils.isEmpty. password gets no
     * local check and is sent as given.
     */
    public void bindPhone(String phone, String code, String password, int type) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        // code is checked only for emptiness, and any format rules are left to the server.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        view.showLoadView();
        // The request carries phone, code and password in that order.
        client.subscribe(
                client.createService(ApiService.class)
                        .bindPhone(phone, code, password),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        // onPhoneBound runs only for code 0. Otherwise the server message goes to
                        // ToastUtils.showShort.
                        if (body.getCode() == 0)
                            view.showPasswordChanged();
                        else
                            ToastUtils.showShort(body.getMsg());
                        // Runs after either branch, so the loader closes on every server response.
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好，" +
                                                " 请重试",
                                        () -> retry(phone, code, password, type))
                                .show();
                    }

                    // Passes all four original arguments back into bindPhone, which validates
                    // phone and code again before resending.
                    private void retry(String phone, String code, String password, int type) {
                        bindPhone(phone, code, password, type);
                    }
                });
    }
}
