/*
 * Registration screen. The user requests a code for the name field, then registers with name,
 * phone and email once the agreement box is checked. RegisterPresenter calls back through
 * resetForm, which starts the 60-second resend timer, and through showAccountResult. After 1.5
 * seconds, showAccountResult stores a success flag and the returned username and password under
 * the same preference names LoginActivity reads, then goes back. The agreement text and its links
 * are the same as on the login screen.
 */
package com.pelratix.student.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.base.BaseActivity;

import app.ui.login.contract.AccountView;
import app.userdata.UserSession;
import app.ui.binding.RegisterBinding;
import app.ui.login.RegisterPresenter;
import app.util.ResendCountDownTimer;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, AccountView> implements AccountView {
    /**
     * Inflated in getContentView; initView and onClickView read views through it.
     */
    public RegisterBinding binding;
    /**
     * Created on the first resetForm and restarted on later calls; cancelled in onDestroy.
     */
    public ResendCountDownTimer countDownTimer;

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = RegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置状态栏颜色
        setStatusBarColor(R.color.white);

        // Registered with the base class. onClickView compares views by reference and acts only on
        // sendCodeButton and resetPasswordButton.
        addDebouncingViews(
                binding.sendCodeButton,
                binding.resetPasswordButton,
                binding.nameInput,
                binding.sendCodeButton,
                binding.phoneInput);

        // 记住上次隐私政策的状态
        binding.agreeCheckBox.setChecked(UserSession.getPrefs("private").getBoolean("private"));

        // hintText is the back-to-login link and gets its own listener here instead of going
        // through onClickView.
        binding.hintText.setOnClickListener(this::onBackClick);

        setupAgreementText();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public final void setupAgreementText() {
        SpanUtils.with(binding.hintText)
                .append("已有账号？")
                .setForegroundColor(Color.parseColor("#FF111111"))
                .append("返回登录")
                .setForegroundColor(Color.parseColor("#FFF96C6C"))
                .create();

        SpanUtils.with(binding.agreementText)
                .append("我已阅读并同意")
                .setForegroundColor(Color.parseColor("#FF9F9F9F"))
                .append("《用户协议》")
                .setClickSpan(Color.parseColor("#FFFDA935"), false, v -> X5WebViewActivity.openUrl("https://api.student-portal.example/protocol/agreement"))
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(Color.parseColor("#FFFDA935"), false, v -> X5WebViewActivity.openUrl("https://api.student-portal.example/protocol/policy"))
                .create();
        binding.agreementText.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onClickView(View v) {
        // Identity comparison with the bound views; any other view is ignored.
        if (v == binding.sendCodeButton) {
            // 发送验证码
            mPresenter.sendVerifyCode(binding.nameInput.getText().toString());
        } else if (v == binding.resetPasswordButton) {
            // validateAgreement returns true when the box is unchecked, so a true result stops
            // registration.
            if (validateAgreement()) return;
            mPresenter.register(
                    binding.nameInput.getText().toString(),
                    binding.phoneInput.getText().toString(),
                    binding.emailInput.getText().toString());
        }
    }

    /**
     * 未勾选协议时提示并返回true
     */
    public final boolean validateAgreement() {
        // A checked box also stores the agreement flag as true, which LoginActivity reads when it
        // starts.
        if (binding.agreeCheckBox.isChecked()) {
            // 记住上次隐私政策的状态
            UserSession.getPrefs("private").put("private", true);
        } else {
            ToastUtils.showShort("请同意下方协议");
            return true;
        }
        return false;
    }

    @Override
    public void resetForm() {
        if (countDownTimer == null) {
            // Runs for 60 000 ms with a tick every 1 000 ms on the send-code button.
            countDownTimer = new ResendCountDownTimer(binding.sendCodeButton, 60 * 1000, 1000);
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Writes the success flag and both credentials before calling onBackPressed, so they are
     * already stored when the previous screen resumes.
     */
    private void finishRegisterAndReturn(String username, String password) {
        // 标示注册成功
        UserSession.getPrefs("register_success").put("register_success", true);
        // 保存账号密码到本地,注册界面和登录界面,共享该sp文件
        UserSession.getPrefs("user_name").put("user_name", username);
        UserSession.getPrefs("user_pwd").put("user_pwd", password);
        onBackPressed();
    }

    @Override
    public void showAccountResult(String username, String password) {
        // The delay lets the toast show before leaving. Username and password are the values
        // passed in by the presenter.
        ToastUtils.showShort("注册成功");
        // 延迟返回登录页
        new Handler(getMainLooper()).postDelayed(() -> finishRegisterAndReturn(username, password), 1500);
    }

}
