/*
 * Runs a settings screen. initData fills in the phone binding, the stored network flag, the app
 * version and the current year. onClickView sends each debounced item to another screen, a
 * preference write, an update check or a confirmed logout. An update check goes through the
 * presenter and comes back in showUpdate: a newer remote version code opens a dialog whose confirm
 * path either requests storage write permission or passes the URL to startApkDownload. That URL is
 * kept in filepath so onActivityResult can reuse it when request code 1010 returns.
 */
package com.pelratix.student.activity.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.MainActivity;
import com.pelratix.student.activity.ChangePwdActivity;
import com.pelratix.student.activity.ClearCacheFileActivity;
import com.pelratix.student.activity.PhoneBindActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.activity.login.LoginActivity;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.UpdateBean;
import com.pelratix.student.popup.update.UpdateDialog;

import app.view.callback.SettingView;
import app.userdata.UserSession;
import app.presenter.UpdatePresenter;
import app.ui.binding.ActivitySettingBinding;
import app.util.ListCache;
import app.util.LoginState;
import app.util.ReportState;
import app.util.download.ApkDownloader;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 功 能: 设置
 */
public class SettingActivity extends BaseActivity<UpdatePresenter, SettingView> implements SettingView {

    /**
     * Assigned in getContentView. initData, initView and onClickView all dereference it.
     */
    public ActivitySettingBinding binding;
    /**
     * Mirrors the "network" boolean in the "network" preference store. initData loads it and each
     * tap on the switch flips it and writes it back.
     */
    public boolean isClickNetWork = false;
    /**
     * Update URL kept from the last confirmed dialog. It is stored before the permission check so
     * the granted branch and onActivityResult use the same value; while it is empty,
     * onActivityResult does nothing.
     */
    public String filepath;//安装地址

    /**
     * Starts a download of path through the shared ApkDownloader instance. It is reached from the
     * mobile-data confirm dialog in startApkDownload, so it makes no network check of its own.
     */
    private void installApk(String path) {
        ApkDownloader apkDownloader = ApkDownloader.getInstance(this);
        apkDownloader.setDownloadUrl(path);
        apkDownloader.startDownload();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public UpdatePresenter createPresenter() {
        return new UpdatePresenter(this);
    }

    /**
     * 检测更新
     */
    @Override
    public void showUpdate(UpdateBean.DataBean data) {
        if (data != null) {
            // The remote version string is parsed as a whole number and compared with the local
            // version code. For example, remote "105" against local 104 opens the dialog, while
            // 104 or less shows the already-latest toast.
            int remoteVersionCode = Integer.parseInt(data.getVersion());
            //获取本地版本号
            int locationVersionCode = AppUtils.getAppVersionCode();
            //有新版本时弹出更新提示
            if (remoteVersionCode > locationVersionCode) {
                // Applies the screen-adaptation density to the global resources before the popup
                // is built.
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                // The dialog gets the upgrade text and the must-upgrade flag. Its callback does
                // nothing when the file path is empty; otherwise it stores the path and either
                // requests the write permission or starts the download at once.
                BasePopupView updateDialog = new UpdateDialog(this, data.getUpgrade_text(),
                        data.getMust_upgrade(), () -> {
                    if (!StringUtils.isEmpty(data.getFilepath())) {
                        filepath = data.getFilepath();
                        // Without WRITE_EXTERNAL_STORAGE the download is not started here, but the
                        // path stays in filepath.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            startApkDownload(filepath);
                        }
                    }
                });
                // The builder is handed the popup, and show is then called on the popup itself.
                builder.asCustom(updateDialog);
                updateDialog.show();
            } else {
                // 当前已是最新版本！
                ToastUtils.showShort("当前已是最新版本！");
            }
        } else {
            ToastUtils.showShort("当前已是最新版本！");
        }
    }

    /**
     * Connectivity is checked before Wi-Fi. On Wi-Fi the download starts at once. On any other
     * connection a confirm dialog warns about data use and calls installApk with the same path.
     * With no connection only a toast is shown.
     */
    public final void startApkDownload(String path) {
        if (ApkDownloader.isNetworkConnected(this)) {
            if (ApkDownloader.isWifiConnected(this)) {
                ApkDownloader apkDownloader = ApkDownloader.getInstance(this);
                apkDownloader.setDownloadUrl(path);
                apkDownloader.startDownload();
            } else {
                new com.lxj.xpopup.XPopup.Builder(this).asConfirm("提示", "当前是移动网络，更新应用将消耗流量！确定要继续吗 ?", () ->
                        installApk(path)).show();
            }
        } else {
            ToastUtils.showShort("请检查网络连接之后再试！");
        }
    }

    /**
     * Wipes the user preference store and the cached school_id entry. logout runs this 100 ms
     * after it is posted.
     */
    private void clearLoginCache() {
        UserSession.getUserPrefs().clear();
        ListCache.removeCache(this, "school_id");
    }

    /**
     * Login state and the chat session are cleared first and the preference wipe is posted to the
     * main looper with a 100 ms delay. Then LoginActivity is started, and this activity and
     * MainActivity are finished.
     */
    private void logout() {
        LoginState.clear();
        JMessageClient.logout();
        new Handler(Looper.getMainLooper()).postDelayed(this::clearLoginCache, 100L);
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishActivity(this);
        ActivityUtils.finishActivity(MainActivity.class);
    }

    @Override
    public View getContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Any phone_bind value other than "1" shows the unbound label; "1" shows the stored
        // phone_no.
        if (!UserSession.getUserPrefs().getString("phone_bind").equals("1")) {
            binding.phoneText.setText("未绑定");
        } else {
            binding.phoneText.setText(UserSession.getUserPrefs().getString("phone_no"));
        }
        // The icon pair here is the same one the switch tap uses, so the icon matches the stored
        // flag when the screen opens.
        isClickNetWork = UserSession.getPrefs("network").getBoolean("network");
        binding.networkSwitch.setImageResource(isClickNetWork ? 2131231074 : 2131231072);
        binding.versionText.setText("V " + AppUtils.getAppVersionName());
        // The year comes from the device clock each time initData runs.
        binding.copyrightText.setText("Copyright © " + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        //设置
        binding.titleBar.titleText.setText("设置");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        // These eight items send taps to onClickView; the back button has its own listener.
        addDebouncingViews(binding.phoneBindItem, binding.changePasswordItem, binding.networkSwitch,
                binding.checkUpdateItem, binding.clearCacheItem, binding.agreementItem,
                binding.privacyPolicyItem, binding.logoutItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1010 is handled, and only once an update URL is stored. On API 26 and
        // later, with install permission, an already downloaded APK file is installed; if there is
        // no file yet, the download is started again from filepath. Below API 26, or without the
        // permission, nothing happens.
        if (requestCode == 1010) {
            if (StringUtils.isEmpty(filepath)) return;
            if (Build.VERSION.SDK_INT >= 26) {
                if (ApkDownloader.canInstallPackages(mActivity)) {
                    if (ApkDownloader.getInstance(this).getApkFile() != null) {
                        ApkDownloader.getInstance(this).installApk(this, ApkDownloader.getInstance(this).getApkFile(),
                                ApkDownloader.getInstance(this).getAuthority());
                    } else {
                        ApkDownloader apkDownloader = ApkDownloader.getInstance(this);
                        apkDownloader.setDownloadUrl(filepath);
                        apkDownloader.startDownload();
                    }
                }
            }
        }
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297852://用户协议
                X5WebViewActivity.openUrl("https://portal.example/protocol/agreement");
                break;
            case 2131297853://隐私政策
                X5WebViewActivity.openUrl("https://portal.example/protocol/policy");
                break;
            case 2131297133://密码修改
                // Password change requires phone_bind equal to "1"; type_pwd 3 is passed on to
                // ChangePwdActivity.
                if (!UserSession.getUserPrefs().getString("phone_bind").equals("1")) {
                    ToastUtils.showShort("请先绑定手机！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type_pwd", 3);
                    ActivityUtils.startActivity(bundle, ChangePwdActivity.class);
                }
                break;
            case 2131296391://手机绑定
                Intent intent = new Intent(this, PhoneBindActivity.class);
                // Passes the raw phone_bind preference value on as an extra, whatever it holds.
                intent.putExtra("phone_bind", UserSession.getUserPrefs().getString("phone_bind"));
                ActivityUtils.startActivity(intent);
                break;
            case 2131296995://清除缓存
                ActivityUtils.startActivity(ClearCacheFileActivity.class);
                break;
            case 2131296989://检查更新
                // The platform tag is "pad" on large screens and "android" otherwise, and it is
                // sent with the local version code. The answer arrives in showUpdate.
                mPresenter.checkUpdate(ReportState.isLargeScreen(this) ? "pad" : "android", AppUtils.getAppVersionCode());
                break;
            case 2131297171://网络设置
                // Flip, persist, then redraw, so the field, the preference and the icon agree
                // after each tap.
                isClickNetWork = !isClickNetWork;
                UserSession.getPrefs("network").put("network", isClickNetWork);
                binding.networkSwitch.setImageResource(isClickNetWork ? 2131231074 : 2131231072);
                break;
            case 2131297404://退出登录
                // logout runs only from the dialog's confirm action. The dialog has a title and no
                // content text.
                new com.lxj.xpopup.XPopup.Builder(this).asConfirm("是否退出登录", null, this::logout).show();
                break;
        }
    }
}
