/*
 * Login screen. It restores the agreement and remember-password checkboxes and any saved account
 * from UserSession, builds span text with links to the agreement pages, and shows a privacy popup
 * that cannot be dismissed while agreement is not stored. Each value is read through
 * UserSession.getPrefs using the same string as group and key. RegisterActivity writes the same
 * "private", "user_name" and "user_pwd" entries. A login requires the agreement box, saves or
 * clears the credentials, then calls LoginPresenter, and the result returns in showLoginResult. A
 * second back press within two seconds ends the app.
 */
package com.pelratix.student.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.login.LoginBean;
import com.pelratix.student.popup.PrivacyPopup;

import com.lxj.xpopup.XPopup;
import app.ui.login.contract.LoginView;
import app.userdata.UserSession;
import app.ui.binding.ActivityLoginBinding;
import app.ui.login.LoginPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginView> implements LoginView {

    /**
     * Inflated in getContentView; every method below reads views through it.
     */
    public ActivityLoginBinding binding;

    /**
     * Time in ms of the last back press that showed the exit hint. Its start value of 0 means the
     * first press always shows the hint, because the current time minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0L;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 设置状态栏颜色
        setStatusBarColor(R.color.white);

        // Registered with the base class. onClickView acts on three of these by id.
        addDebouncingViews(
                binding.rememberCheckBox,
                binding.forgetPasswordText,
                binding.registerText,
                binding.loginButton,
                binding.registerHintText,
                binding.agreeCheckBox,
                binding.agreementText);

        // 记住上次隐私政策的状态
        binding.agreeCheckBox.setChecked(UserSession.getPrefs("private").getBoolean("private"));
        // 记住密码的状态
        binding.rememberCheckBox.setChecked(UserSession.getPrefs("memberpwd").getBoolean("memberpwd"));

        // Order matters: the checkboxes are restored first, and checkPrivacyPolicy runs last, so
        // the popup's choice can overwrite the agreement box.
        setupAgreementText();

        restoreSavedAccount();

        checkPrivacyPolicy();

    }

    /**
     * Builds two span texts: a two-colour register hint, and the agreement line whose two
     * bracketed titles open the agreement and policy pages in X5WebViewActivity.
     */
    public final void setupAgreementText() {
        SpanUtils.with(binding.registerHintText)
                .append("还没有账号？")
                .setForegroundColor(Color.parseColor("#FF111111"))
                .append("免费注册")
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
        // A transparent highlight stops the clickable spans from showing a coloured background
        // when tapped.
        binding.agreementText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Fills username and password only when remember-password was on at the last saved login.
     * Otherwise the fields are left as inflated.
     */
    public final void restoreSavedAccount() {
        if (UserSession.getPrefs("memberpwd").getBoolean("memberpwd")) {
            binding.usernameInput.setText(UserSession.getPrefs("user_name").getString("user_name"));
            binding.passwordInput.setText(UserSession.getPrefs("user_pwd").getString("user_pwd"));
        }
    }

    /**
     * Shown only while the stored agreement flag is false. Back press and outside touches cannot
     * close it, so the user must agree or disagree. Either choice is stored and mirrored into the
     * checkbox.
     */
    public final void checkPrivacyPolicy() {
        // 尚未同意隐私政策时弹出提示
        if (!UserSession.getPrefs("private").getBoolean("private")) {
            XPopup.Builder popupBuilder = new XPopup.Builder(this);
            popupBuilder.dismissOnBackPressed(false);
            popupBuilder.dismissOnTouchOutside(false);

            BasePopupView popup = new PrivacyPopup(this, new PrivacyPopup.AgreementListener() {
                @Override
                public void onAgree() {
                    UserSession.getPrefs("private").put("private", true);
                    binding.agreeCheckBox.setChecked(true);
                }

                @Override
                public void onDisagree() {
                    UserSession.getPrefs("private").put("private", false);
                    binding.agreeCheckBox.setChecked(false);
                }
            });

            popupBuilder.asCustom(popup).show();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickView(View v) {

        // Compared by id. Clicks on the other debounced views, such as the checkboxes, fall
        // through with no action.
        if (v.getId() == R.id.forgetPasswordText) {
            // 跳转到忘记密码页面
            ActivityUtils.startActivity(ForgetPassActivity.class);
        } else if (v.getId() == R.id.registerText) {
            ActivityUtils.startActivity(RegisterActivity.class);
        } else if (v.getId() == R.id.loginButton) {

            doLogin();

        }
    }

    /**
     * Stops with a toast if the agreement box is unchecked. Otherwise it stores agreement as true
     * and saves the remember state before the request, so that state is kept even if login fails.
     * It then hides the keyboard and sends the raw field text to the presenter.
     */
    public final void doLogin() {

        if (!binding.agreeCheckBox.isChecked()) {
            ToastUtils.showShort("请同意下方协议");
            return;
        }

        UserSession.getPrefs("private").put("private", true);

        saveLoginState();

        KeyboardUtils.hideSoftInput(this);

        mPresenter.login(
                binding.usernameInput.getText().toString(),
                binding.passwordInput.getText().toString());
    }

    /**
     * With remember on, username and password are stored as typed; with it off, both groups are
     * cleared. The flag itself is saved last and is read again by initView and restoreSavedAccount
     * on the next start.
     */
    public final void saveLoginState() {
        if (binding.rememberCheckBox.isChecked()) {
            // 用户选择记住密码，需要将用户名和密码存入到sharedPreferences
            UserSession.getPrefs("user_name").put("user_name", binding.usernameInput.getText().toString());
            UserSession.getPrefs("user_pwd").put("user_pwd", binding.passwordInput.getText().toString());
        } else {
            // 用户不需要存储
            UserSession.getPrefs("user_name").clear();
            UserSession.getPrefs("user_pwd").clear();
        }

        // 保存记住密码的状态
        UserSession.getPrefs("memberpwd").put("memberpwd", binding.rememberCheckBox.isChecked());
    }

    @Override
    public void showLoginResult(LoginBean loginBean) {
        // Saves loginBean.getData() for the session before calling UserSession.loginIfNeeded, and
        // only then dismisses the loading view.
        UserSession.saveUser(this, loginBean.getData());

        UserSession.loginIfNeeded();
        dismissLoadView();
    }

    /**
     * 按两次返回退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is consumed here; every other key event goes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                // 大于2000ms则使用Toast进行提示
                ToastUtils.showShort("再按一次退出程序");
                // 并记录下本次点击“返回键”的时刻，以便下次进行判断
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 小于2000ms则退出程序
                this.moveTaskToBack(true);
                // After the task is moved back, every activity is finished and the process is
                // ended with System.exit(0).
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
