/*
 * Robolectric tests that drive the app's account, main-screen, settings, profile, feedback, cache
 * and web-bridge flows through real activities. They check both what the UI shows and what the
 * test backend stores. Each test starts activities, clicks views or calls activity and presenter
 * methods directly, then runs the main looper until the expected toast, activity start or backend
 * state appears. backend.state is a JSON tree whose users, sms_codes, advices, logs and other
 * arrays the tests read and change in place. The fixture accounts student01/123456 and
 * student02/654321, with phones 13800000001 and 13800000002, are what the assertions rely on.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.pelratix.student.activity.AddClassActivity;
import com.pelratix.student.activity.ChangePwdActivity;
import com.pelratix.student.activity.ClearCacheFileActivity;
import com.pelratix.student.activity.FeedBackActivity;
import com.pelratix.student.activity.InputNameActivity;
import com.pelratix.student.activity.MyPermissionActivity;
import com.pelratix.student.activity.PhoneBindActivity;
import com.pelratix.student.activity.UserInfoActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.activity.login.ForgetPassActivity;
import com.pelratix.student.activity.login.LoginActivity;
import com.pelratix.student.activity.login.RegisterActivity;
import com.pelratix.student.activity.setting.SettingActivity;
import com.pelratix.student.popup.FeedBackBottomPopup;
import com.pelratix.student.popup.PrivacyPopup;
import com.pelratix.student.popup.update.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ui.dialog.LoadPopupManager;
import app.userdata.UserSession;
import app.util.StorageUtils;
import app.util.download.ApkDownloader;

public class AccountTest extends AppTestBase {

    // ---------- helpers ----------

    private static void confirm(Activity activity) {
        // Expects the ConfirmPopupView to be showing already, so the caller must idle after the
        // click that opens it. The idle after confirming runs the posted work before the caller
        // asserts.
        ConfirmPopupView popup = popup(activity, ConfirmPopupView.class);
        assertNotNull("no confirm popup", popup);
        popup.tv_confirm.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing the clock; delayed
        // tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent peekNext() {
        // Peeking leaves the intent queued, so later reads of the queue still see it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private void idleUntilStarted(String what) {
        // Satisfied by any activity start, whatever its target.
        idleUntil(what, () -> peekNext() != null);
    }

    private JsonObject user(String name) {
        // Finds the user record in backend.state by username. Tests read pwd, phone_bind,
        // phone_no, nickname, photo and sex from it to see what a request stored.
        return backend.find(backend.state.getAsJsonArray("users"), "username", name);
    }

    private String smsCode(String phone) {
        JsonObject codes = backend.state.getAsJsonObject("sms_codes");
        // null until the backend has issued a code for that phone; the idleUntil conditions below
        // wait for it to become non-null.
        return codes.has(phone) ? codes.get(phone).getAsString() : null;
    }

    /** Main, with the update prompt of the start closed. */
    private MainActivity openMain() {
        // student02 is the account whose start brings up the UpdateDialog that the next lines wait
        // for.
        MainActivity main = openMainAs("student02", "654321");
        idleUntil("the update check", () -> popup(main, UpdateDialog.class) != null);
        popup(main, UpdateDialog.class).dismiss();
        // 首页各栏目的加载提示不算
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Clearing the toasts after the 500 ms wait means latestToast in the calling test sees
        // only the messages that test causes.
        org.robolectric.shadows.ShadowToast.reset();
        return main;
    }

    private static void selectTab(MainActivity main, int position) {
        com.flyco.tablayout.CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        // 100 ms lets the tab click and the page switch finish before the caller reads the pager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Me tab -> the menu entry given. */
    private void openFromMe(MainActivity main, int id) {
        // Tab 3 is the Me tab. Its menu views exist only once its page is built, hence the wait on
        // the id.
        selectTab(main, 3);
        idleUntil("the Me tab", () -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
        idle();
    }

    /** Me tab's 设置 entry. */
    private SettingActivity openSetting() {
        // menuItemSix is the 设置 entry; the activity it starts is returned for the test to drive.
        openFromMe(openMain(), R.id.menuItemSix);
        return launchNext(SettingActivity.class);
    }

    // ---------- login screen: privacy, remember password ----------

    @Test
    public void privacyPopupAgreementIsKeptAndLoginNeedsIt() {
        LoginActivity login = openLogin();
        PrivacyPopup privacy = popup(login, PrivacyPopup.class);
        assertNotNull(privacy);
        // This click must leave the agreement unticked, so the login attempt below is refused with
        // the agreement toast.
        privacy.findViewById(2131297598).performClick();
        assertFalse(login.binding.agreeCheckBox.isChecked());
        login.binding.usernameInput.setText("student01");
        login.binding.passwordInput.setText("123456");
        login.doLogin();
        assertEquals("请同意下方协议", latestToast());

        // The same popup is shown again and accepted. The box must now be ticked and private=true
        // stored in prefs.
        privacy.show();
        privacy.findViewById(2131297613).performClick();
        assertTrue(login.binding.agreeCheckBox.isChecked());
        assertTrue(UserSession.getPrefs("private").getBoolean("private"));
        // 同意后不再弹出
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A LoginActivity created after consent reads the stored flag, so it shows no popup and
        // starts with the box ticked.
        assertNull(popup(again, PrivacyPopup.class));
        assertTrue(again.binding.agreeCheckBox.isChecked());
    }

    @Test
    public void rememberedPasswordFillsTheFormNextTime() {
        LoginActivity login = openLogin();
        // Consent is given first, because doLogin stops at the agreement check otherwise.
        popup(login, PrivacyPopup.class).findViewById(2131297613).performClick();
        login.binding.rememberCheckBox.setChecked(true);
        login.binding.usernameInput.setText("student01");
        login.binding.passwordInput.setText("123456");
        login.doLogin();
        // A non-empty token shows that the asynchronous login finished and saved the remembered
        // fields.
        idleUntil("login", () -> !UserSession.getUserPrefs().getString("token").isEmpty());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.binding.rememberCheckBox.isChecked());
        assertEquals("student01", again.binding.usernameInput.getText().toString());
        assertEquals("123456", again.binding.passwordInput.getText().toString());

        // The third screen is built without idling, so unticking must drop the saved password
        // synchronously inside doLogin.
        again.binding.rememberCheckBox.setChecked(false);
        again.doLogin();
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", third.binding.passwordInput.getText().toString());
    }

    // ---------- register, forgotten password ----------

    @Test
    public void registerWithTheSmsCodeCreatesAnAccountThatLogsIn() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.registerText).performClick();
        RegisterActivity register = launchNext(RegisterActivity.class);
        // nameInput takes the phone that becomes the username, phoneInput the password (stored as
        // pwd) and emailInput the SMS code, as the backend checks below confirm.
        register.binding.nameInput.setText("13900001234");
        register.binding.sendCodeButton.performClick();
        // The code is generated by the backend; the test reads it from sms_codes instead of
        // knowing it in advance.
        idleUntil("the code", () -> smsCode("13900001234") != null);
        register.binding.phoneInput.setText("abc123");
        register.binding.emailInput.setText(smsCode("13900001234"));
        register.binding.agreeCheckBox.setChecked(true);
        register.binding.resetPasswordButton.performClick();
        idleUntil("the reply", () -> "注册成功".equals(latestToast()));
        JsonObject created = user("13900001234");
        assertNotNull(created);
        assertEquals("abc123", created.get("pwd").getAsString());
        // 1600 ms covers the delay after the success toast, after which the screen has stored
        // user_name and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("13900001234", UserSession.getPrefs("user_name").getString("user_name"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerRefusesAWrongCodeOrAKnownPhone() {
        // Built directly rather than from login, so no privacy popup is involved.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.binding.agreeCheckBox.setChecked(true);
        register.binding.nameInput.setText("13900001234");
        register.binding.phoneInput.setText("abc123");
        // No code was requested for this number, so 000000 must be refused.
        register.binding.emailInput.setText("000000");
        register.binding.resetPasswordButton.performClick();
        idleUntil("the reply", () -> latestToast() != null);
        assertEquals("验证码错误", latestToast());
        // 13800000001 is a fixture user's phone, so this attempt must end with the
        // already-registered message.
        register.binding.nameInput.setText("13800000001");
        waitOutDebounce();
        register.binding.resetPasswordButton.performClick();
        idleUntil("the reply", () -> "该手机号已注册".equals(latestToast()));
        register.binding.nameInput.setText("1380000");
        register.binding.sendCodeButton.performClick();
        // The format check runs on the device: the toast is read without idling and no request is
        // made.
        assertEquals("手机号码格式不正确", latestToast());
        // Neither refused attempt may add a user; the fixture starts with two.
        assertEquals(2, backend.state.getAsJsonArray("users").size());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.forgetPasswordText).performClick();
        ForgetPassActivity forget = launchNext(ForgetPassActivity.class);
        forget.binding.accountInput.setText("13800000001");
        // textView2 requests the code and textView1 submits, as the steps below show.
        forget.binding.textView2.performClick();
        idleUntil("the code", () -> smsCode("13800000001") != null);
        forget.binding.codeInput.setText(smsCode("13800000001"));
        forget.binding.passwordInput.setText("new-pass");
        forget.binding.confirmPasswordInput.setText("other");
        forget.binding.textView1.performClick();
        // The mismatch is caught before any request, so the toast is checked at once.
        assertEquals("两次密码不一致，请重新输入！", latestToast());
        forget.binding.confirmPasswordInput.setText("new-pass");
        forget.binding.textView1.performClick();
        idleUntil("the reply", () -> "修改成功".equals(latestToast()));
        assertEquals("new-pass", user("student01").get("pwd").getAsString());
    }

    // ---------- main screen ----------

    @Test
    public void mainOffersTheNewVersionAndStartsItsDownload() {
        MainActivity main = openMainAs("student02", "654321");
        idleUntil("the update check", () -> popup(main, UpdateDialog.class) != null);
        // Granting storage lets the download start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup(main, UpdateDialog.class).findViewById(R.id.tv_update).performClick();
        idle();
        // 移动网络：先确认
        confirm(main);
        // The downloader is a shared instance, and its url must be that of the offered release.
        assertEquals("https://api.school.example/apk/student-2.apk", ApkDownloader.getInstance(main).url);
        // 下载完成：尚无安装未知应用的权限，先打开该设置页
        Intent settings = nextOfTheApp("the install permission screen");
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The pending file is the downloaded APK, held until the install step. Its
        // assets/release.txt entry shows which build was served.
        File apk = ApkDownloader.getInstance(main).getPendingFile();
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(apk)) {
            assertEquals("zyxclass android 2", new String(zip.getInputStream(zip.getEntry("assets/release.txt")).readAllBytes(),
                    java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // 用户允许后返回：安装下载的文件
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Feeds back the settings screen's result, as if the user came back with installs now
        // allowed.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = nextOfTheApp("the installer");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI, not a file path; its path ends in the APK's file name.
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().getPath().endsWith("/" + apk.getName()));
        // Once the installer intent is sent, the downloader no longer holds a pending file.
        assertNull(ApkDownloader.getInstance(main).getPendingFile());
    }

    @Test
    public void scannedClassCodeOpensJoiningTheClass() {
        MainActivity main = openMain();
        Intent result = new Intent();
        // result_type 1 with a string is handled as a decoded code; 6 is the request code this
        // handler reacts to.
        result.putExtra("result_type", 1);
        result.putExtra("result_string", "https://api.school.example/class/c1");
        main.onActivityResult(6, Activity.RESULT_OK, result);
        idleUntil("the class screen", () -> {
            Intent next = peekNext();
            // Any other activity started meanwhile is taken off the queue, so the loop reaches the
            // AddClassActivity intent queued after it.
            if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(AddClassActivity.class.getName()))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(AddClassActivity.class.getName());
        });
        Intent join = peekNext();
        assertEquals(AddClassActivity.class.getName(), join.getComponent().getClassName());
        // c1 is the last path segment of the scanned .../class/c1.
        assertEquals("c1", join.getExtras().getString("class_id"));
    }

    @Test
    public void unknownOrUnreadableCodeShowsAMessage() {
        MainActivity main = openMain();
        Intent result = new Intent();
        result.putExtra("result_type", 1);
        result.putExtra("result_string", "hello");
        main.onActivityResult(6, Activity.RESULT_OK, result);
        idleUntil("the reply", () -> latestToast() != null);
        assertEquals("无法识别的二维码", latestToast());
        // result_type 2 marks a failed scan. Its message is checked without idling, so no request
        // is involved.
        result.putExtra("result_type", 2);
        main.onActivityResult(6, Activity.RESULT_OK, result);
        assertEquals("解析二维码失败", latestToast());
    }

    @Test
    public void tabsSwitchPagesAndFirstBackOnlyWarns() {
        MainActivity main = openMain();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        selectTab(main, 1);
        assertEquals(1, pager.getCurrentItem());
        selectTab(main, 0);
        assertEquals(0, pager.getCurrentItem());
        // The first back press must be consumed with only a warning; the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
    }

    // ---------- settings ----------

    @Test
    public void settingCheckSaysUpToDateWhenNoNewerVersion() {
        SettingActivity setting = openSetting();
        // Lowering the offered release's version to 1 means the check must find nothing newer.
        backend.state.getAsJsonArray("app_releases").get(0).getAsJsonObject().addProperty("version", "1");
        setting.binding.checkUpdateItem.performClick();
        idleUntil("the reply", () -> "当前已是最新版本！".equals(latestToast()));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        SettingActivity setting = openSetting();
        setting.binding.logoutItem.performClick();
        idle();
        confirm(setting);
        // 200 ms covers the delayed navigation that follows confirming logout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), peekNext().getComponent().getClassName());
        // The token is emptied rather than removed, so getString returns an empty string.
        assertEquals("", UserSession.getUserPrefs().getString("token"));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void mobileDataSwitchIsKept() {
        SettingActivity setting = openSetting();
        setting.binding.networkSwitch.performClick();
        // The switch writes prefs at the click. A new SettingActivity must read the value back
        // into isClickNetWork, and a second click must write false.
        assertTrue(UserSession.getPrefs("network").getBoolean("network"));
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(again.isClickNetWork);
        again.binding.networkSwitch.performClick();
        assertFalse(UserSession.getPrefs("network").getBoolean("network"));
    }

    @Test
    public void settingEntriesOpenTheirScreens() {
        SettingActivity setting = openSetting();
        // student02's bound phone appears in the settings row.
        assertEquals("13800000002", setting.binding.phoneText.getText().toString());
        setting.binding.phoneBindItem.performClick();
        // Each entry is checked through the extras its screen receives: bindFlag "1" here and type
        // 3 for the password screen.
        assertEquals("1", launchNext(PhoneBindActivity.class).bindFlag);
        setting.binding.changePasswordItem.performClick();
        assertEquals(3, launchNext(ChangePwdActivity.class).type);
        setting.binding.clearCacheItem.performClick();
        assertNotNull(launchNext(ClearCacheFileActivity.class));
        setting.binding.agreementItem.performClick();
        // getNextStartedActivity takes the web intent off the queue, so the refusal below starts
        // from an empty queue.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().getString("url").endsWith("/protocol/agreement"));
        // 未绑定手机不能改密码
        UserSession.getUserPrefs().put("phone_bind", "0");
        waitOutDebounce();
        setting.binding.changePasswordItem.performClick();
        // With phone_bind 0 in prefs the entry refuses with a toast instead of starting a screen.
        assertEquals("请先绑定手机！", latestToast());
    }

    // ---------- change password, phone binding ----------

    @Test
    public void changePasswordWithTheCodeSentToTheBoundPhone() {
        SettingActivity setting = openSetting();
        setting.binding.changePasswordItem.performClick();
        ChangePwdActivity change = launchNext(ChangePwdActivity.class);
        // The bound phone is prefilled and locked, so the code always goes to that number.
        assertEquals("13800000002", change.binding.phoneEditText.getText().toString());
        assertFalse(change.binding.phoneEditText.isEnabled());
        change.binding.sendCodeButton.performClick();
        idleUntil("the code", () -> smsCode("13800000002") != null);
        change.binding.passwordEditText.setText("pw-2");
        change.binding.confirmPasswordEditText.setText("pw-2");
        // a wrong code first: refused, the password stays
        change.binding.codeEditText.setText("000000".equals(smsCode("13800000002")) ? "111111" : "000000");
        // The code typed above is chosen to differ from the issued one, so this submit must be
        // refused.
        change.binding.submitButton.performClick();
        idleUntil("the refusal", () -> "验证码错误".equals(latestToast()));
        // After the refusal the stored password is still student02's original one.
        assertEquals("654321", user("student02").get("pwd").getAsString());
        change.binding.codeEditText.setText(smsCode("13800000002"));
        change.binding.submitButton.performClick();
        idleUntil("the reply", () -> "修改成功".equals(latestToast()));
        assertEquals("pw-2", user("student02").get("pwd").getAsString());
        // After the success toast the screen moves on to login; 1600 ms covers that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(LoginActivity.class.getName(), peekNext().getComponent().getClassName());
    }

    @Test
    public void phoneIsUnboundThenBoundAgainByCode() {
        SettingActivity setting = openSetting();
        setting.binding.phoneBindItem.performClick();
        PhoneBindActivity unbind = launchNext(PhoneBindActivity.class);
        assertEquals("13800000002", unbind.binding.editText2.getText().toString());
        // In unbind mode the field shows the current phone; textView1 requests a code and
        // textView3 submits.
        unbind.binding.textView1.performClick();
        idleUntil("the code", () -> smsCode("13800000002") != null);
        unbind.binding.editText1.setText(smsCode("13800000002"));
        unbind.binding.textView3.performClick();
        idleUntil("the reply", () -> "解除绑定".equals(latestToast()));
        // Both the server record and the local prefs must show the phone as unbound.
        assertEquals("0", user("student02").get("phone_bind").getAsString());
        assertEquals("0", UserSession.getUserPrefs().getString("phone_bind"));

        // phone_bind 0 in the extras opens the screen in bind mode, where the phone is typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindActivity.class).putExtra("phone_bind", "0");
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();
        bind.binding.editText2.setText("13800000001");
        bind.binding.textView1.performClick();
        idleUntil("the code", () -> smsCode("13800000001") != null);
        bind.binding.editText1.setText(smsCode("13800000001"));
        bind.binding.textView3.performClick();
        // 13800000001 belongs to student01, so binding it to student02 is refused.
        idleUntil("the reply", () -> latestToast().equals("该手机号已绑定其他账号"));
        bind.binding.editText2.setText("13900005678");
        bind.binding.textView1.performClick();
        idleUntil("the code", () -> smsCode("13900005678") != null);
        bind.binding.editText1.setText(smsCode("13900005678"));
        bind.binding.textView3.performClick();
        idleUntil("the reply", () -> "绑定成功".equals(latestToast()));
        assertEquals("13900005678", user("student02").get("phone_no").getAsString());
        assertEquals("13900005678", UserSession.getUserPrefs().getString("phone_no"));
    }

    // ---------- personal info ----------

    @Test
    public void nameTypedOnInputNameIsSavedAsNickname() {
        openFromMe(openMain(), R.id.headerLayout);
        UserInfoActivity info = launchNext(UserInfoActivity.class);
        info.binding.nameLayout.performClick();
        // This consumes the InputNameActivity intent; the same intent is later passed to
        // receiveResult as the request.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InputNameActivity input = Robolectric.buildActivity(InputNameActivity.class, asked).setup().get();
        input.binding.editText.setText("一二三四五六七");
        input.binding.toolbarBinding.rightText.performClick();
        // Seven characters are over the limit and refused on the device, so the screen stays open.
        assertEquals("亲，昵称要小于6个字符哟！", latestToast());
        assertFalse(input.isFinishing());
        input.binding.editText.setText("小芳");
        input.binding.toolbarBinding.rightText.performClick();
        assertTrue(input.isFinishing());
        // Hands InputNameActivity's result back to UserInfoActivity, which then sends the nickname
        // to the backend.
        shadowOf(info).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        idleUntil("the reply", () -> "修改成功".equals(latestToast()));
        assertEquals("小芳", user("student02").get("nickname").getAsString());
        assertEquals("小芳", UserSession.getUserPrefs().getString("user_name"));
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndSaved() throws Exception {
        // user_sex 2 must be shown as 女.
        UserSession.getUserPrefs().put("user_sex", "2");
        openFromMe(openMain(), R.id.headerLayout);
        UserInfoActivity info = launchNext(UserInfoActivity.class);
        assertEquals("女", info.binding.sexText.getText().toString());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The photo callback is called directly with a four-byte file instead of going through the
        // camera.
        info.onTakePhotoSuccess(org.devio.takephoto.model.TResult.of(new org.devio.takephoto.model.TImage(photo.getPath())));
        idleUntil("the upload", () -> !UserSession.getUserPrefs().getString("user_photo").isEmpty());
        assertTrue(user("student02").get("photo").getAsString().startsWith("https://api.school.example/upload/"));
        // The prefs and the server record must hold the same uploaded URL.
        assertEquals(UserSession.getUserPrefs().getString("user_photo"), user("student02").get("photo").getAsString());
    }

    // ---------- permissions, feedback, help, cache ----------

    @Test
    public void myPermissionsListsTheStudentsReports() {
        grantPaid();
        openFromMe(openMain(), R.id.menuItemOne);
        MyPermissionActivity permissions = launchNext(MyPermissionActivity.class);
        // After grantPaid the list must reach three rows, and the empty view stays hidden.
        idleUntil("the list", () -> permissions.binding.recyclerView.getAdapter().getCount() == 3);
        assertEquals(View.GONE, permissions.emptyView.getVisibility());
    }

    @Test
    public void noPermissionsShowsTheEmptyView() {
        openFromMe(openMain(), R.id.menuItemOne);
        MyPermissionActivity permissions = launchNext(MyPermissionActivity.class);
        // No popup left in LoadPopupManager means the request has finished; only then is the empty
        // state checked.
        idleUntil("the reply", () -> !LoadPopupManager.getInstance().hasPopup());
        assertEquals(0, permissions.binding.recyclerView.getAdapter().getCount());
        assertEquals(View.VISIBLE, permissions.emptyView.getVisibility());
    }

    @Test
    public void feedbackTextIsSentWithItsType() {
        openFromMe(openMain(), R.id.menuItemNine);
        FeedBackActivity feedback = launchNext(FeedBackActivity.class);
        // Submitting with no content is refused on the device.
        feedback.findViewById(2131297786).performClick();
        assertEquals("请输入反馈内容", latestToast());
        feedback.findViewById(2131297038).performClick();
        idle();
        // The click above opens this popup, and its submit hands the text back to the screen.
        FeedBackBottomPopup text = popup(feedback, FeedBackBottomPopup.class);
        text.contentEdit.setText("希望增加夜间模式");
        text.submitButton.performClick();
        idle();
        waitOutDebounce();
        // 未选类型不提交；再提交时内容不重复
        feedback.findViewById(2131297786).performClick();
        // The content is in place but no type is chosen yet, so the submit is refused.
        assertEquals("请选择反馈类型", latestToast());
        feedback.findViewById(2131297710).performClick();
        waitOutDebounce();
        feedback.findViewById(2131297786).performClick();
        idleUntil("the reply", () -> "提交成功".equals(latestToast()));
        JsonObject advice = backend.state.getAsJsonArray("advices").get(0).getAsJsonObject();
        assertEquals("产品建议", advice.get("type").getAsString());
        assertEquals(1, advice.getAsJsonArray("content").size());
        assertEquals("希望增加夜间模式", advice.getAsJsonArray("content").get(0).getAsJsonObject().get("content").getAsString());
        // After a successful submit the chosen type is reset to null.
        assertNull(feedback.feedbackType);
    }

    @Test
    public void clearCacheListsCachedFilesAndDeletesThem() throws Exception {
        File dir = StorageUtils.getCacheDir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        new File(dir, "a.pdf").createNewFile();
        new File(dir, "b.mp3").createNewFile();
        ClearCacheFileActivity clear = Robolectric.buildActivity(ClearCacheFileActivity.class).setup().get();
        // The adapter lists both files created before the activity started.
        assertEquals(2, clear.adapter.getCount());
        clear.binding.emptyText.performClick();
        idle();
        confirm(clear);
        assertEquals(0, clear.adapter.getCount());
        // Confirming deletes the files on disk, not only the list rows.
        assertEquals(0, dir.listFiles().length);
        assertEquals(View.VISIBLE, clear.binding.titleBar.getRoot().getVisibility());
    }

    // ---------- web page bridge (X5WebViewActivity, X5WebPresenter, PrivoBexPopup) ----------

    /** A web page opened as the page bridge's openOnlineWebView opens one. */
    private X5WebViewActivity openWeb() {
        openMain();
        // Opens the page with a title, the way the page bridge does.
        X5WebViewActivity.openUrlWithOptions("https://api.school.example/h5/notice/7", "通知", true);
        X5WebViewActivity web = launchNext(X5WebViewActivity.class);
        // Empties the queue, so later peekNext calls see only what the tested call starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return web;
    }

    private static org.robolectric.shadows.ShadowWebView page(X5WebViewActivity web) {
        // The web view is cast to android.webkit.WebView so that its ShadowWebView can report the
        // scripts evaluated and loaded.
        return shadowOf((android.webkit.WebView) web.binding.webView.getView());
    }

    private void idleUntilCalled(X5WebViewActivity web, String function) {
        // Matches the last evaluated script by prefix, e.g. "javascript:onImage(" for onImage.
        idleUntil(function, () -> String.valueOf(page(web).getLastEvaluatedJavascript()).startsWith("javascript:" + function + "("));
    }

    /** The argument the app passed to the page's function in its last call. */
    private static JsonObject lastCall(X5WebViewActivity web, String function) {
        String js = page(web).getLastEvaluatedJavascript();
        String prefix = "javascript:" + function + "(";
        assertTrue(js, js.startsWith(prefix));
        // Cuts off the prefix and the trailing ")" and parses the rest;
        // javascript:onAnswer({"q1":"B"}) yields {"q1":"B"}.
        return com.google.gson.JsonParser.parseString(js.substring(prefix.length(), js.length() - 1)).getAsJsonObject();
    }

    @Test
    public void webPageSetsTheTitleAndKeepsItsStorage() {
        X5WebViewActivity web = openWeb();
        assertEquals("通知", web.binding.titleLayout.tvTitle.getText().toString());
        web.presenter.setTitle("作业详情");
        idle();
        assertEquals("作业详情", web.binding.titleLayout.tvTitle.getText().toString());
        web.presenter.setStorage("answer", "{\"q1\":\"B\"}");
        web.presenter.getStorage("answer", "onAnswer");
        idle();
        // getStorage passes the stored JSON to the named function.
        assertEquals("B", lastCall(web, "onAnswer").get("q1").getAsString());
        web.presenter.removeStorage("answer");
        web.presenter.getStorage("answer", "onAnswer");
        idle();
        // Once the key is removed, the function is called with no argument.
        assertEquals("javascript:onAnswer()", page(web).getLastEvaluatedJavascript());
    }

    @Test
    public void webPagePostsThroughTheAppAndHearsOfFailures() {
        X5WebViewActivity web = openWeb();
        // loadData posts the JSON body to the URL and passes the reply, with a status field, to
        // the named function.
        web.presenter.loadData("https://service.example/faq/category", "{\"page\":\"1\"}", "onCategories");
        idleUntilCalled(web, "onCategories");
        JsonObject reply = lastCall(web, "onCategories");
        assertEquals("200", reply.get("status").getAsString());
        assertEquals("账号问题", reply.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        web.presenter.loadData("https://service.example/h5/missing", "{}", "onMissing");
        idleUntilCalled(web, "onMissing");
        // A failing request still calls back, with status 500.
        assertEquals("500", lastCall(web, "onMissing").get("status").getAsString());
    }

    @Test
    public void questionLinkOpensTheVideoOfItsCourse() {
        X5WebViewActivity web = openWeb();
        web.presenter.navigateTo("tongyiedu://app/question/course?id=q9&subject_id=1");
        idleUntil("the reply", () -> "该题暂无讲解课程".equals(latestToast()));
        // q9 has no course, so only a toast appears and no activity starts.
        assertNull(peekNext());
        web.presenter.navigateTo("tongyiedu://app/question/course?id=q1&subject_id=1");
        idleUntilStarted("the video screen");
        Intent video = peekNext();
        assertEquals(com.pelratix.student.activity.KnowledgeVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // q1's course leads to knowledge id v1, and subject_id is passed through unchanged.
        assertEquals("v1", video.getExtras().getString("knowledge_id"));
        assertEquals("1", video.getExtras().getString("subject_id"));
        assertTrue(video.getExtras().getBoolean("isVideoCourse"));
    }

    @Test
    public void bookWithoutPermissionShowsHowToApplyAtTheSchool() {
        X5WebViewActivity web = openWeb();
        web.presenter.navigateTo("tongyiedu://app/book/index?subject_id=1&grade_id=7&edition_id=1&auth=0");
        idleUntil("the school's contact", () -> popup(web, com.pelratix.student.popup.PermissionNewPopup.class) != null);
        View contact = popup(web, com.pelratix.student.popup.PermissionNewPopup.class);
        // The popup must show the school's name and address from the schools fixture.
        assertEquals("第一实验中学", ((android.widget.TextView) contact.findViewById(2131297694)).getText().toString());
        assertEquals("学府路 1 号", ((android.widget.TextView) contact.findViewById(2131297578)).getText().toString());
        // 学校未留联系方式：通用提示
        JsonObject school = backend.state.getAsJsonArray("schools").get(0).getAsJsonObject();
        for (String key : new String[]{"apply_address", "apply_phone", "apply_weixin"}) {
            school.addProperty(key, "");
        }
        web.presenter.navigateTo("tongyiedu://app/book/index?subject_id=1&auth=0");
        // With all three contact fields blank, the next link falls back to PermissionPopup.
        idleUntil("the general notice", () -> popup(web, com.pelratix.student.popup.PermissionPopup.class) != null);
    }

    @Test
    public void widgetLinkStartsTheMiniAppKeptOnTheDevice() throws Exception {
        X5WebViewActivity web = openWeb();
        File wgt = new File(StorageUtils.getAppletDir(web), "__UNI__STUDENT.wgt");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new FileOutputStream(wgt))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("manifest.json"));
            zip.write("{\"id\":\"__UNI__STUDENT\"}".getBytes("UTF-8"));
        }
        // The widget record's file_md5 is set to the hex MD5 of this file, so the copy on the
        // device matches the record.
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(wgt.toPath()));
        backend.find(backend.state.getAsJsonArray("widgets"), "id", "1")
                .addProperty("file_md5", new java.math.BigInteger(1, digest).toString(16));
        io.dcloud.feature.sdk.DCUniMPSDK sdk = io.dcloud.feature.sdk.DCUniMPSDK.getInstance();
        // The count before the call is taken as the base, and the new app is read at that index.
        int started = sdk.getStartedApps().size();
        web.presenter.navigateTo("tongyiedu://app/widget?id=1");
        idleUntil("the mini app", () -> sdk.getStartedApps().size() == started + 1);
        assertEquals("__UNI__STUDENT", sdk.getStartedApps().get(started));
        // The mini app is started with the user's token among its arguments.
        assertEquals(UserSession.getUserPrefs().getString("token"), sdk.getStartedArguments().get(started).getString("token"));
        web.presenter.navigateTo("tongyiedu://app/widget?id=9");
        idleUntil("the reply", () -> "no such widget".equals(latestToast()));
        // An unknown id starts nothing and gives a toast.
        assertEquals(started + 1, sdk.getStartedApps().size());
    }

    @Test
    public void imageAndRecordingAreUploadedForThePage() throws Exception {
        X5WebViewActivity web = openWeb();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        // This registers onImage as the callback; updateFileImage then supplies the file directly.
        web.presenter.getCropedImage("800", "800", "onImage");
        idle();
        web.presenter.updateFileImage(image);
        idleUntilCalled(web, "onImage");
        JsonObject sent = lastCall(web, "onImage");
        // size is the byte length, 5 for this file.
        assertEquals("5", sent.get("size").getAsString());
        assertTrue(sent.get("url").getAsString().startsWith("https://api.school.example/upload/"));

        File audio = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[]{9, 9, 9});
        }
        web.presenter.getAudioUrl("onAudio");
        idle();
        // "12" is the duration, which reaches the page unchanged.
        web.presenter.updateAudioFile(audio, "12");
        idleUntilCalled(web, "onAudio");
        assertEquals("12", lastCall(web, "onAudio").get("duration").getAsString());
        assertTrue(lastCall(web, "onAudio").get("url").getAsString().endsWith(".mp3"));
        // 空文件：服务器拒收
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        empty.createNewFile();
        web.presenter.updateFileImage(empty);
        // A zero-byte file is refused and the toast says so.
        idleUntil("the reply", () -> "请选择文件".equals(latestToast()));
    }

    @Test
    public void chineseTextTypedInTheToolbarGoesBackToThePage() {
        X5WebViewActivity web = openWeb();
        View toolbar = web.binding.toolbarLayout.getRoot();
        // The toolbar stays hidden until the page asks for a keyboard.
        assertEquals(View.GONE, toolbar.getVisibility());
        // Mode "1" opens the text toolbar, prefilled with the given text.
        web.presenter.openSoftKeyboard("一元", "1", "onInput");
        idle();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        android.widget.EditText field = toolbar.findViewById(R.id.et_content);
        assertEquals("一元", field.getText().toString());
        field.setText("一元二次方程");
        toolbar.findViewById(R.id.tv_submit).performClick();
        // Submit loads javascript:onInput(text, 'text'), then clears and hides the toolbar.
        assertEquals("javascript:onInput('一元二次方程', 'text')", page(web).getLastLoadedUrl());
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, toolbar.getVisibility());
        // 引号原样显示，送回页面时转义
        web.presenter.openSoftKeyboard("it's", "1", "onInput");
        idle();
        assertEquals("it's", field.getText().toString());
        toolbar.findViewById(R.id.tv_submit).performClick();
        assertEquals("javascript:onInput('it\\'s', 'text')", page(web).getLastLoadedUrl());
    }

    @Test
    public void formulaKeyboardHandsTheFormulaBackAndCloses() {
        X5WebViewActivity web = openWeb();
        // Mode "2" opens the formula keyboard; 300 ms lets it show.
        web.presenter.openSoftKeyboard("x^2", "2", "onFormula");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        app.privobex.PrivoBexPopup keyboard = web.formulaPopup;
        assertTrue(keyboard.isShowing());
        // 编辑器答复当前公式
        org.robolectric.shadows.ShadowWebView editor = shadowOf(keyboard.webView);
        editor.getLastEvaluatedJavascriptCallback().onReceiveValue("\"x^{2}+1\"");
        // This button closes the keyboard and sends the formula with type 'formula'.
        keyboard.getContentView().findViewById(2131297305).performClick();
        idle();
        assertFalse(keyboard.isShowing());
        assertEquals("javascript:onFormula('x^{2}+1', 'formula')", page(web).getLastLoadedUrl());
        // 切换到汉字面板再关闭
        web.presenter.openSoftKeyboard("", "2", "onFormula");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(keyboard.isShowing());
        keyboard.closeButton.performClick();
        assertFalse(keyboard.isShowing());
        // Closing the formula popup leaves the text toolbar showing; the page's closeSoftKeyboard
        // hides it.
        assertEquals(View.VISIBLE, web.binding.toolbarLayout.getRoot().getVisibility());
        web.presenter.closeSoftKeyboard();
        idle();
        assertEquals(View.GONE, web.binding.toolbarLayout.getRoot().getVisibility());
    }

    @Test
    public void backAsksFirstOnlyWhenThePageAskedFor() {
        X5WebViewActivity web = openWeb();
        web.presenter.goBackConfirm();
        web.binding.titleLayout.ibLeft.performClick();
        // After goBackConfirm the back button shows exitDialog instead of finishing.
        assertTrue(web.exitDialog.isShowing());
        assertFalse(web.isFinishing());
        web.exitDialog.dismiss();
        // confirmExit is static; setting it to false restores plain back behaviour for the next
        // click.
        X5WebViewActivity.confirmExit = false;
        waitOutDebounce();
        web.binding.titleLayout.ibLeft.performClick();
        assertTrue(web.isFinishing());
    }

    // ---------- usage report: the app going to the background and back ----------

    @Test
    public void backgroundClosesTheVisitAndReturningOpensANewOne() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        popup(login.get(), PrivacyPopup.class).findViewById(2131297613).performClick();
        login.get().binding.usernameInput.setText("student02");
        login.get().binding.passwordInput.setText("654321");
        login.get().doLogin();
        com.google.gson.JsonArray logs = backend.state.getAsJsonArray("logs");
        // Login records one startup visit; the wait also needs the MainActivity intent.
        idleUntil("the visit", () -> logs.size() == 1 && peekNext() != null);
        assertEquals("startup", logs.get(0).getAsJsonObject().get("type").getAsString());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, peekNext()).setup();
        login.pause().stop().destroy();
        // Destroying the login screen must leave the visit open.
        assertTrue(logs.get(0).getAsJsonObject().get("open").getAsBoolean());
        main.pause().stop();
        // Main going to the background closes the open visit.
        idleUntil("the leave report", () -> !logs.get(0).getAsJsonObject().get("open").getAsBoolean());
        main.restart().resume();
        // Coming back adds a second visit of type resume, and it is open.
        idleUntil("the new visit", () -> logs.size() == 2);
        assertEquals("resume", logs.get(1).getAsJsonObject().get("type").getAsString());
        assertTrue(logs.get(1).getAsJsonObject().get("open").getAsBoolean());
    }

    @Test
    public void sexPickedBelowIsSavedAndShown() {
        UserSession.getUserPrefs().put("user_sex", "2");
        openFromMe(openMain(), R.id.headerLayout);
        UserInfoActivity info = launchNext(UserInfoActivity.class);
        assertEquals("女", info.binding.sexText.getText().toString());
        info.binding.sexLayout.performClick();
        // Picking this option in the bottom popup stores sex 1, shown as 男.
        popup(info, com.pelratix.student.popup.PopupBottomLayout.class).findViewById(2131297724).performClick();
        idleUntil("the reply", () -> "修改成功".equals(latestToast()));
        assertEquals("男", info.binding.sexText.getText().toString());
        assertEquals("1", user("student02").get("sex").getAsString());
        assertEquals("1", UserSession.getUserPrefs().getString("user_sex"));
    }

    @Test
    public void feedbackPhotoAndRecordingAreUploadedThenSent() throws Exception {
        openFromMe(openMain(), R.id.menuItemNine);
        FeedBackActivity feedback = launchNext(FeedBackActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bug.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        feedback.onTakePhotoSuccess(org.devio.takephoto.model.TResult.of(new org.devio.takephoto.model.TImage(photo.getPath())));
        idleUntil("the photo", () -> feedback.feedbackAdapter.getItemCount() == 1);
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bug.mp3");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{7, 7});
        }
        // Gives the recording a 2500 ms duration for the media player to report.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(voice.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2500, 0));
        feedback.findViewById(2131297067).performClick();
        idle();
        // The recording path is passed straight to the popup's listener.
        popup(feedback, com.pelratix.student.popup.SpeakAudioPopup.class).resultListener.onResult(voice.getPath());
        idleUntil("the recording", () -> feedback.feedbackAdapter.getItemCount() == 2);
        // This click picks the type that is sent as 其他问题.
        feedback.findViewById(2131297797).performClick();
        feedback.findViewById(2131297786).performClick();
        idleUntil("the reply", () -> "提交成功".equals(latestToast()));
        JsonObject advice = backend.state.getAsJsonArray("advices").get(0).getAsJsonObject();
        assertEquals("其他问题", advice.get("type").getAsString());
        com.google.gson.JsonArray content = advice.getAsJsonArray("content");
        // Items are sent in the order they were added: the image first, then the audio.
        assertEquals("image", content.get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(content.get(0).getAsJsonObject().get("content").getAsString().startsWith("https://api.school.example/upload/"));
        assertEquals("audio", content.get(1).getAsJsonObject().get("type").getAsString());
        assertTrue(content.get(1).getAsJsonObject().get("content").getAsString().endsWith(".mp3"));
    }
}
