/*
 * Screen for resetting a forgotten password: the user requests a verification code for the typed
 * account, then submits that code with a new password entered twice. Clicks are passed to
 * LoginPresenter, which calls back through startCountDown to run the resend timer and through
 * showPasswordChanged on success. The timer is created on first use, reused after that, and
 * cancelled in onDestroy. After a successful change the screen waits 1.5 seconds, opens the login
 * screen, and finishes itself along with any SettingActivity or MainActivity still on the stack.
 */
package com.pelratix.student.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pelratix.student.MainActivity;
import com.pelratix.student.R;
import com.pelratix.student.activity.setting.SettingActivity;
import com.pelratix.student.base.BaseActivity;

import app.view.callback.ChangePwdView;
import app.ui.binding.ConstraintFormBinding;
import app.presenter.LoginPresenter;
import app.util.LogUtils;
import app.util.ResendCountDownTimer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 忘记密码
 */
public class ForgetPassActivity extends BaseActivity<LoginPresenter, ChangePwdView> implements ChangePwdView {
    /**
     * Filled in getContentView. initView dereferences it, so inflation must happen before initView
     * runs.
     */
    public ConstraintFormBinding binding;
    /**
     * Created on the first startCountDown and reused afterwards, so each later code request
     * restarts the same timer on textView2.
     */
    public ResendCountDownTimer countDownTimer;

    /**
     * Starts login before finishing this screen, then finishes SettingActivity and MainActivity
     * only when each is found on the activity stack. This leaves login as the screen the user is
     * on.
     */
    private void exitToLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishActivity(this);
        LogUtils.log("---SettingActivity = " + ActivityUtils.isActivityExistsInStack(SettingActivity.class));
        LogUtils.log("---MainActivity = " + ActivityUtils.isActivityExistsInStack(MainActivity.class));
        if (ActivityUtils.isActivityExistsInStack(SettingActivity.class)) {
            ActivityUtils.finishActivity(SettingActivity.class);
        }

        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            ActivityUtils.finishActivity(MainActivity.class);
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ConstraintFormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置状态栏颜色
        setStatusBarColor(R.color.white);

        // textView2 requests the code and textView1 submits the reset.
        binding.headerBinding.backButton.setOnClickListener(this::onBackClick);
        binding.textView2.setOnClickListener(this::onSendCodeClick);
        binding.textView1.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSendCodeClick(View view) {
        mPresenter.sendVerifyCode(binding.accountInput.getText().toString());
    }

    /**
     * Only the two password fields are checked here: both must be non-empty and equal. Account and
     * code are passed on as typed, together with the literal 2. For example, entering "abc" and
     * "abd" shows the mismatch toast and sends nothing.
     */
    private void onSubmitClick(View view) {
        String newPwd = binding.passwordInput.getText().toString();
        String confirmPwd = binding.confirmPasswordInput.getText().toString();
        if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort("请输入密码");
        } else {
            if (newPwd.equals(confirmPwd)) {
                mPresenter.verifyPhone(binding.accountInput.getText().toString(),
                        binding.codeInput.getText().toString(),
                        newPwd,
                        2);
            } else {
                ToastUtils.showShort("两次密码不一致，请重新输入！");
            }
        }
    }

    @Override
    public void startCountDown() {

        if (countDownTimer == null) {
            // Runs for 60 000 ms with a tick every 1 000 ms, on the send-code text view.
            countDownTimer = new ResendCountDownTimer(binding.textView2, 60 * 1000, 1000);
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so the timer stops ticking against this screen's view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showPasswordChanged() {
        // exitToLogin is posted to the main looper 1500 ms later, so the toast is seen before the
        // screen changes.
        ToastUtils.showShort("修改成功");
        // 延迟跳转到登录页
        new Handler(getMainLooper()).postDelayed(this::exitToLogin, 1500);
    }
}
