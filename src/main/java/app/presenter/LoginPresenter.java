package app.presenter;

import android.app.Activity;

import e.b.a.a.t;
import e.b.a.a.x;
import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import e.m.b.a_2.a_3;
import app.view.ChangePwdView;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.util.StringUtil;

/**
 * Presenter for ChangePwdView, which requests verification codes and changes passwords by phone
 * number.
 */
public class LoginPresenter extends BasePresenter<ChangePwdView> implements Presenter {
    public RetrofitClient requestManager;
    public Activity activity;

    public LoginPresenter(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * The checks run in order and stop at the first failure: t.b on the number, then the
     * StringUtil.isPhoneNumber format check. Only after both pass is a code requested.
     */
    public void sendVerifyCode(final String phoneNumber) {
        if (t.b(phoneNumber)) {
            x.p("请输入手机号码");
            return;
        }

        if (!StringUtil.isPhoneNumber(phoneNumber)) {
            x.p("手机号码格式不正确");
            return;
        }
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).sendVerifyCode(phoneNumber), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse getMarkResponse) {
                if (getMarkResponse.getCode() == 0) {
                    // showCodeSent is reached only for code 0, and the loading view closes after
                    // either outcome.
                    view.showCodeSent();
                } else {
                    x.p(getMarkResponse.getMsg());
                }
                view.dismissLoadView();

            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissLoadView();
                // Retry calls sendVerifyCode, so the number is validated again before the resend.
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(phoneNumber))
                        .J();
            }

            private void retry(String phoneNumber) {
                sendVerifyCode(phoneNumber);
            }
        });
    }

    /**
     * This checks the phone number (t.b, then format) and the code (t.b) in that order, stopping
     * at the first failure. password is passed on unchecked.
     */
    public void verifyPhone(final String phoneNumber, String verifyCode, String password, final int type) {
        if (t.b(phoneNumber)) {
            x.p("请输入手机号码");
            return;
        }

        if (!StringUtil.isPhoneNumber(phoneNumber)) {
            x.p("手机号码格式不正确");
            return;
        }
        if (t.b(verifyCode)) {
            x.p("请输入验证码");
            return;
        }
        // type 3 selects editPassword and any other value selects resetPassword. Both report
        // through showPasswordChanged, so the callback alone does not tell the view which endpoint
        // was used.
        if (type == 3) {
            view.showLoadView();
            requestManager.subscribe(requestManager.createService(ApiService.class).editPassword(phoneNumber, verifyCode, password), new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResposne) {
                    if (baseResposne.getCode() == 0) {
                        view.showPasswordChanged();
                    } else {
                        x.p(baseResposne.getMsg());
                    }
                    view.dismissLoadView();
                }

                @Override
                public void onFailure(String errorMsg) {
                    view.dismissLoadView();
                    // Retry passes type back unchanged. It reruns every check and takes the same
                    // branch.
                    new a_3(activity)
                            .d(null, "网络不太好， 请重试", () -> retry(phoneNumber, verifyCode, password, type))
                            .J();
                }

                private void retry(String phoneNumber, String verifyCode, String password, int type) {
                    verifyPhone(phoneNumber, verifyCode, password, type);
                }
            });
        } else {
            view.showLoadView();
            requestManager.subscribe(requestManager.createService(ApiService.class).resetPassword(phoneNumber, verifyCode, password), new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResposne) {
                    if (baseResposne.getCode() == 0) {
                        view.showPasswordChanged();
                    } else {
                        x.p(baseResposne.getMsg());
                    }
                    view.dismissLoadView();
                }

                @Override
                public void onFailure(String errorMsg) {
                    view.dismissLoadView();
                    new a_3(activity)
                            .d(null, "网络不太好， 请重试", () -> retry(phoneNumber, verifyCode, password, type))
                            .J();
                }

                private void retry(String phoneNumber, String verifyCode, String password, int type) {
                    verifyPhone(phoneNumber, verifyCode, password, type);
                }
            });
        }
    }
}
