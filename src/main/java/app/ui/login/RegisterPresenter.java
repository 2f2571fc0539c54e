/*
 * Validates registration and verification-code input, sends each request through the shared
 * Retrofit client and reports back to the attached AccountView. Both flows show the loader,
 * dismiss it on any response code, and toast the server message on a non-zero code. On network
 * failure they offer a confirm dialog that reruns the same public method with the same arguments.
 */
package app.ui.login;

import android.app.Activity;

import app.api.ApiService;
import app.base.BasePresenter;
import app.base.BaseResponse;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.ui.login.contract.AccountView;
import app.util.StringUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class RegisterPresenter extends BasePresenter<AccountView> {
    public Activity activity;
    public RetrofitClient client;

    public RegisterPresenter(Activity activity) {
        this.activity = activity;
        client = RetrofitClient.getInstance();
    }

    /**
     * Checks run in a fixed order (phone empty, phone format, password, code) and stop at the
     * first failure with a single toast.
     */
    public void register(String phone, String password, String verifyCode) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // view is used without a null check here, so this must be called while a view is attached.
        // The callbacks check for null.
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).register(phone, password, verifyCode),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            // On code 0 the view receives the submitted phone and password, not
                            // anything from the response body.
                            if (view != null) view.showAccountResult(phone, password);
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure message passed in is not shown here; only the retry dialog
                        // appears.
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试",
                                        () -> retry(phone, password, verifyCode)).show();
                    }

                    // Calling register rather than resending the request means validation and
                    // showLoadView run again, so a view must still be attached when the dialog is
                    // confirmed.
                    private void retry(String phone, String password, String verifyCode){
                        register(phone,password,verifyCode);
                    }
                });
    }


    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendVerifyCode(String phone) {

        // Uses the same two phone checks as register; no password or code is needed to request a
        // code.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }

        // Same precondition as in register: view is dereferenced directly, so a view must be
        // attached when this is called.
        view.showLoadView();
        client.subscribe(client.createService(ApiService.class).sendData(phone),
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            // A zero code only calls resetForm on the view; nothing else from the
                            // response body is used.
                            if (view != null) view.resetForm();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) view.dismissLoadView();
                        new XPopup.Builder(activity).asConfirm(null, "网络不太好， 请重试",
                                () -> retry(phone)).show();
                    }

                    // Retry reruns the phone checks and shows the loader before requesting again.
                    private void retry(String phone){
                        sendVerifyCode(phone);
                    }
                });
    }
}
