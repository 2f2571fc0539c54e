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

import app.contract.SettingView;
import app.userdata.UserSession;
import app.presenter.UpdatePresenter;
import app.ui.binding.ActivitySettingBinding;
import app.util.ListCache;
import app.util.LoginState;
import app.util.ReportState;
import app.util.download.ApkDownloader;

import e.b.a.a.a_2;
import e.b.a.a.d_2;
import e.b.a.a.t;
import e.b.a.a.w;
import e.b.a.a.x;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 功 能: 设置
 */
public class SettingActivity extends BaseActivity<UpdatePresenter, SettingView> implements SettingView {

    public ActivitySettingBinding binding;
    public boolean isClickNetWork = false;
    public String filepath;//安装地址

    /**
     * Starts the download through the shared ApkDownloader instance without re-checking the
     * network; within this class it is only the confirm action of the mobile-network prompt.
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
    public void showUpdateInfo(UpdateBean.DataBean data) {
        if (data != null) {
            // The version is compared as an integer, so "10" counts as newer than "9"; a
            // non-numeric version throws NumberFormatException here.
            int remoteVersionCode = Integer.parseInt(data.getVersion());
            //获取本地版本号
            int locationVersionCode = d_2.a();
            //有新版本时弹出更新提示
            if (remoteVersionCode > locationVersionCode) {
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
                e.m.b.a_2.a_3 builder = new e.m.b.a_2.a_3(this);
                BasePopupView updateDialog = new UpdateDialog(this, data.getUpgrade_text(),
                        data.getMust_upgrade(), () -> {
                    // The path is kept in the field so onActivityResult can still install or
                    // download it after the user returns from another screen.
                    if (!t.b(data.getFilepath())) {
                        filepath = data.getFilepath();
                        // Without storage permission this only asks for it; the download is not
                        // started on this path.
                        if (b.j.b.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            startApkDownload(filepath);
                        }
                    }
                });
                builder.g(updateDialog);
                updateDialog.J();
            } else {
                // 当前已是最新版本！
                x.p("当前已是最新版本！");
            }
        } else {
            x.p("当前已是最新版本！");
        }
    }

    /**
     * With no network it only shows a message, on Wi-Fi it downloads at once, and on any other
     * connection it asks first because mobile data will be used.
     */
    public final void startApkDownload(String path) {
        if (ApkDownloader.isNetworkConnected(this)) {
            if (ApkDownloader.isWifiConnected(this)) {
                ApkDownloader apkDownloader = ApkDownloader.getInstance(this);
                apkDownloader.setDownloadUrl(path);
                apkDownloader.startDownload();
            } else {
                new e.m.b.a_2.a_3(this).d("提示", "当前是移动网络，更新应用将消耗流量！确定要继续吗 ?", () ->
                        installApk(path)).J();
            }
        } else {
            x.p("请检查网络连接之后再试！");
        }
    }

    private void clearLoginCache() {
        UserSession.getInstance().a();
        ListCache.a(this, "school_id");
    }

    /**
     * Login state and the chat session are cleared first, but the session data and cached school
     * id are cleared 100 ms later on the main looper, so that always runs after this method has
     * returned.
     */
    private void logout() {
        LoginState.clear();
        JMessageClient.logout();
        new Handler(Looper.getMainLooper()).postDelayed(this::clearLoginCache, 100L);
        a_2.m(LoginActivity.class);
        a_2.a(this);
        a_2.c(MainActivity.class);
    }

    @Override
    public View getContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        if (!UserSession.getInstance().l("phone_bind").equals("1")) {
            binding.phoneText.setText("未绑定");
        } else {
            binding.phoneText.setText(UserSession.getInstance().l("phone_no"));
        }
        // The flag lives in the separate "network" store, the same one the switch writes to in
        // onClickView.
        isClickNetWork = UserSession.getInstance("network").c("network");
        binding.networkSwitch.setImageResource(isClickNetWork ? 2131231074 : 2131231072);
        binding.versionText.setText("V " + d_2.c());
        binding.copyrightText.setText("Copyright © " + w.d(System.currentTimeMillis(), "yyyy"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        //设置
        binding.titleBar.titleText.setText("设置");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        addDebouncingViews(binding.phoneBindItem, binding.changePasswordItem, binding.networkSwitch,
                binding.checkUpdateItem, binding.clearCacheItem, binding.agreementItem,
                binding.privacyPolicyItem, binding.logoutItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 returns here. Nothing happens without a stored path or below API 26.
        // Otherwise, if installs are allowed, it installs the downloaded file, or downloads again
        // when there is no file.
        if (requestCode == 1010) {
            if (t.b(filepath)) return;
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
                if (!UserSession.getInstance().l("phone_bind").equals("1")) {
                    x.p("请先绑定手机！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type_pwd", 3);
                    a_2.l(bundle, ChangePwdActivity.class);
                }
                break;
            case 2131296391://手机绑定
                Intent intent = new Intent(this, PhoneBindActivity.class);
                intent.putExtra("phone_bind", UserSession.getInstance().l("phone_bind"));
                a_2.n(intent);
                break;
            case 2131296995://清除缓存
                a_2.m(ClearCacheFileActivity.class);
                break;
            case 2131296989://检查更新
                // Large screens report "pad" and other devices "android", along with the local
                // version code.
                mPresenter.checkUpdate(ReportState.isLargeScreen(this) ? "pad" : "android", d_2.a());
                break;
            case 2131297171://网络设置
                // The new value is saved at once and the icon switches between the same two images
                // used in initData.
                isClickNetWork = !isClickNetWork;
                UserSession.getInstance("network").u("network", isClickNetWork);
                binding.networkSwitch.setImageResource(isClickNetWork ? 2131231074 : 2131231072);
                break;
            case 2131297404://退出登录
                new e.m.b.a_2.a_3(this).d("是否退出登录", null, this::logout).J();
                break;
        }
    }
}
