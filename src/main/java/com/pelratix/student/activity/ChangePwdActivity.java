/*
 * Changes or resets the account password through a phone verification code. The "type_pwd" extra
 * picks the mode. A value of 3 means change password, with the phone field filled from the stored
 * session and locked, and any other value shows the forgot-password title with an editable phone.
 * Send-code asks the presenter for a code, and the presenter then calls startCountDown. Submit
 * checks the two password fields and calls verifyPhone. On showPasswordChanged a toast appears,
 * and 1.5 s later the app goes to login and closes this screen and the settings and main screens.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pelratix.student.MainActivity;
import com.pelratix.student.activity.login.LoginActivity;
import com.pelratix.student.activity.setting.SettingActivity;
import com.pelratix.student.base.BaseActivity;

import app.presenter.LoginPresenter;
import app.ui.binding.ChangePwdBinding;
import app.userdata.UserSession;
import app.util.LogUtils;
import app.util.ResendCountDownTimer;
import app.view.callback.ChangePwdView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ChangePwdActivity extends BaseActivity<LoginPresenter, ChangePwdView> implements ChangePwdView {
    public ResendCountDownTimer timer;
    public int type;
    public ChangePwdBinding binding;

    private void returnToLogin() {
        // Login is started before anything is finished, and settings and main are closed only if
        // they are on the stack. The user ends at the login screen.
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

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * 发送验证码
     */
    private void onSendCode(View view) {
        mPresenter.sendVerifyCode(binding.phoneEditText.getText().toString());
    }

    /**
     * 提交
     */
    private void onSubmit(View view) {
        String password = binding.passwordEditText.getText().toString();
        String confirm = binding.confirmPasswordEditText.getText().toString();
        // Both fields must pass the StringUtils.isEmpty check and be equal before anything is sent. type goes
        // along so the presenter can tell change from forgotten password.
        if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(confirm)) {
            if (password.equals(confirm)) {
                mPresenter.verifyPhone(binding.phoneEditText.getText().toString(), binding.codeEditText.getText().toString(), password, type);
            } else {
                ToastUtils.showShort("两次密码不一致，请重新输入！");
            }
        } else {
            ToastUtils.showShort("请输入密码");
        }
    }

    @Override
    public void showPasswordChanged() {
        ToastUtils.showShort("修改成功");
        // The 1500 ms delay keeps the success toast on screen before the screens close.
        new Handler(getMainLooper()).postDelayed(this::returnToLogin, 1500);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ChangePwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            // getInt returns 0 when the key is missing, which takes the forgot-password branch.
            type = getIntent().getExtras().getInt("type_pwd");
        }
        if (type == 3) {
            binding.includedTitle.title.setText("修改密码");
            binding.phoneEditText.setText(UserSession.getUserPrefs().getString("phone_no"));
            binding.phoneEditText.setEnabled(false);
        } else {
            binding.includedTitle.title.setText("忘记密码");
        }
        binding.includedTitle.backButton.setOnClickListener(this::goBack);
        binding.sendCodeButton.setOnClickListener(this::onSendCode);
        binding.submitButton.setOnClickListener(this::onSubmit);
    }

    @Override
    public void startCountDown() {
        // The timer is created once with the send-code button, a 60000 ms total and a 1000 ms
        // interval, and is restarted on each later send.
        if (timer == null) {
            timer = new ResendCountDownTimer(binding.sendCodeButton, 60000, 1000);
        }
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops the timer from ticking against the destroyed
        // screen's button.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
