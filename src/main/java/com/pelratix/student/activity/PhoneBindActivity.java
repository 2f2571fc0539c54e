/*
 * Lets the user bind a phone number or remove an existing binding, choosing the mode from the
 * "phone_bind" intent extra, where "1" means unbind. initView fills the header and hint text for
 * that mode and wires the buttons. The send-code button calls sendVerifyCode and the submit button
 * calls bindPhone on the presenter. The presenter then calls back into startCountDown and
 * showPasswordChanged. After a successful call, the stored "phone_no" and "phone_bind" preferences
 * are updated and the screen closes.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.base.BaseActivity;

import app.view.callback.ChangePwdView;
import app.userdata.UserSession;
import app.presenter.PhoneBindPresenter;
import app.ui.binding.ConstraintEditBinding;
import app.util.ResendCountDownTimer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PhoneBindActivity extends BaseActivity<PhoneBindPresenter, ChangePwdView> implements ChangePwdView {

    /**
     * Raw "phone_bind" extra; every later Integer.parseInt on it needs a numeric string, and a
     * missing extra makes those calls throw.
     */
    public String bindFlag;
    public ConstraintEditBinding binding;
    public ResendCountDownTimer countDownTimer;

    @Override
    public View getContentView() {
        binding = ConstraintEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void startCountDown() {
        // The timer is created lazily once and restarted on later calls, so repeated sends reuse
        // the same countdown on textView1: 60,000 ms total in 1,000 ms ticks.
        if (countDownTimer == null) {
            countDownTimer = new ResendCountDownTimer(binding.textView1, 60 * 1000, 1000);
        }
        countDownTimer.start();

    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks from touching textView1 after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            bindFlag = getIntent().getStringExtra("phone_bind");
        }
        // Unbind mode shows the member_id notice and pre-fills the currently stored phone number.
        if (Integer.parseInt(bindFlag) == 1) {
            binding.headerBinding.titleText.setText("解除绑定");
            SpanUtils.with(binding.textView2)
                    .append("解除绑定后将无法通过手机号进行登录，只能通过账号方式登录，您的账号为：")
                    .append(UserSession.getUserPrefs().getString("member_id"))
                    .create();
            binding.textView2.setVisibility(View.VISIBLE);
            binding.editText2.setText(UserSession.getUserPrefs().getString("phone_no"));
        } else {
            binding.headerBinding.titleText.setText("绑定手机");
            binding.textView2.setVisibility(View.INVISIBLE);
        }
        setStatusBarColor(2131100141);
        binding.headerBinding.backBtn.setOnClickListener(view -> onBackPressed());
        binding.textView1.setOnClickListener(view -> mPresenter.sendVerifyCode(binding.editText2.getText().toString()));
        // The third bindPhone argument is "0" when unbinding (flag 1) and "1" when binding, which
        // is the reverse of the flag.
        binding.textView3.setOnClickListener(view -> mPresenter.bindPhone(binding.editText2.getText().toString(), binding.editText1.getText().toString(), Integer.parseInt(bindFlag) == 1 ? "0" : "1", 0));
    }

    @Override
    public void initData() {

    }

    /**
     * Mirrors the completed action in the stored session: unbinding clears phone_no and sets
     * phone_bind to 0, while binding stores the entered number and sets 1.
     */
    @Override
    public void showPasswordChanged() {
        if (Integer.parseInt(bindFlag) == 1) {
            UserSession.getUserPrefs().put("phone_no", "");
            UserSession.getUserPrefs().put("phone_bind", String.valueOf(0));
            ToastUtils.showShort("解除绑定");
        } else {
            UserSession.getUserPrefs().put("phone_no", binding.editText2.getText().toString());
            UserSession.getUserPrefs().put("phone_bind", String.valueOf(1));
            ToastUtils.showShort("绑定成功");
        }

        // The 1,500 ms delay leaves the short toast visible before the activity finishes.
        new Handler(getMainLooper()).postDelayed(() -> {
            finishSelf();
        }, 1500);
    }

    private void finishSelf() {
        ActivityUtils.finishActivity(this);
    }
}
