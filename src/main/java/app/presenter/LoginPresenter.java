/*
 * Handles phone verification and password changes for a ChangePwdView. sendVerifyCode requests a
 * code and starts the view's countdown on success. verifyPhone submits phone, code and password to
 * one of two endpoints chosen by type, and both report success through showPasswordChanged(). Each
 * method checks its input locally and toasts the first problem before sending anything. A
 * transport failure dismisses the load view and offers a prompt; confirming it repeats the whole
 * call, checks included.
 */
package app.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import com.lxj.xpopup.XPopup;
import app.view.callback.ChangePwdView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.util.StringUtil;

public class LoginPresenter extends BasePresenter<ChangePwdView> {
    /**
     * Obtained once in the constructor and used to create the ApiService for each request.
     */
    public RetrofitClient requestManager;
    public Activity activity;

    public LoginPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * The checks run in order and stop at the first failure: StringUtils.isEmpty on the number, then the
     * StringUtil.isPhoneNumber format check. Only after both pass is a code requested.
     */
    public void sendVerifyCode(final String phoneNumber) {
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!StringUtil.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        // Called without a null check, so the view must be attached once both checks pass.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).sendData(phoneNumber), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse getMarkResponse) {
                if (getMarkResponse.getCode() == 0) {
                    // The countdown starts only on code 0; an error code toasts the server message
                    // and does not start it.
                    if (view != null) view.startCountDown();
                } else {
                    ToastUtils.showShort(getMarkResponse.getMsg());
                }
                // Runs after either branch, so the load view closes whatever the response code.
                if (view != null) view.dismissLoadView();

            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) view.dismissLoadView();
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(phoneNumber))
                        .show();
            }

            private void retry(String phoneNumber) {
                // Re-entering sendVerifyCode runs both checks again before it resends.
                sendVerifyCode(phoneNumber);
            }
        });
    }

    /**
     * This checks the phone number (StringUtils.isEmpty, then format) and the code (StringUtils.isEmpty) in that order, stopping
     * at the first failure. password is passed on unchecked.
     */
    public void verifyPhone(final String phoneNumber, String verifyCode, String password, final int type) {
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }

        if (!StringUtil.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        // Only emptiness is checked for the code, not its length or its characters.
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // type 3 goes to editPwd. Any other value, for example 1 or 0, goes to backPassword. Both
        // branches handle the reply the same way.
        if (type == 3) {
            // Unlike in sendVerifyCode, this call is guarded, so a detached view simply skips the
            // load view while the request still goes out.
            if (view != null) view.showLoadView();
            requestManager.subscribe(requestManager.createService(ApiService.class).editPwd(phoneNumber, verifyCode, password), new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResposne) {
                    if (baseResposne.getCode() == 0) {
                        if (view != null) view.showPasswordChanged();
                    } else {
                        ToastUtils.showShort(baseResposne.getMsg());
                    }
                    if (view != null) view.dismissLoadView();
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (view != null) view.dismissLoadView();
                    new XPopup.Builder(activity)
                            .asConfirm(null, "网络不太好， 请重试", () -> retry(phoneNumber, verifyCode, password, type))
                            .show();
                }

                private void retry(String phoneNumber, String verifyCode, String password, int type) {
                    // The retry re-enters verifyPhone with the same type, so all checks run again
                    // and the same branch is chosen.
                    verifyPhone(phoneNumber, verifyCode, password, type);
                }
            });
        } else {
            if (view != null) view.showLoadView();
            requestManager.subscribe(requestManager.createService(ApiService.class).backPassword(phoneNumber, verifyCode, password), new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResposne) {
                    if (baseResposne.getCode() == 0) {
                        if (view != null) view.showPasswordChanged();
                    } else {
                        ToastUtils.showShort(baseResposne.getMsg());
                    }
                    if (view != null) view.dismissLoadView();
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (view != null) view.dismissLoadView();
                    new XPopup.Builder(activity)
                            .asConfirm(null, "网络不太好， 请重试", () -> retry(phoneNumber, verifyCode, password, type))
                            .show();
                }

                private void retry(String phoneNumber, String verifyCode, String password, int type) {
                    // Same retry path as the editPwd branch; with an unchanged type it lands back
                    // in backPassword.
                    verifyPhone(phoneNumber, verifyCode, password, type);
                }
            });
        }
    }
}
