/*
 * Main screen: a four-tab bottom bar tied to a ViewPager2 of four fragments that cannot be swiped.
 * Picking a tab moves the pager, and a page change selects the tab and hides that tab's title. On
 * startup it requests permissions and asks the presenter for an update, which answers through
 * showUpdate. A confirmed update goes to handleUpdateConfirm, then startUpdate, then
 * startDownload, and onActivityResult resumes installing once the install permission is granted.
 * onActivityResult also passes scanned text to handleScanResult. A NewTaskEvent switches pages
 * while the activity is registered with EventBus. Two back presses close the app.
 */
package com.pelratix.student;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.core.BasePopupView;
import app.api.ApiService;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.ScanUrlBean;
import com.pelratix.student.bean.UpdateBean;
import app.util.AppLogReporter;
import app.util.LogUtils;
import app.util.ReportState;
import app.util.download.ApkDownloader;
import app.view.callback.SettingView;
import com.pelratix.student.databinding.ActivityMainBinding;
import app.ui.dialog.LoadPopupManager;
import app.base.PickerItem;
import app.growup.view.GrowUpFragment;
import app.growup.view.HomeFragment;
import app.growup.view.MeFragment;
import app.growup.view.MessageFragment;
import app.event.NewTaskEvent;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import com.pelratix.student.popup.update.UpdateDialog;
import app.presenter.UpdatePresenter;
import com.pelratix.student.utils.ReflectsUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<UpdatePresenter, SettingView> implements SettingView {
    private ActivityMainBinding binding;
    /**
     * Kept in a field so that onActivityResult can install or download again after the
     * install-permission screen returns.
     */
    private String apkPath;
    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Index i here matches index i in tabTitles and in the icon arrays. The adapter hands out
     * these same instances.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * The icon arrays must be at least as long as this one, because the loop below indexes them by
     * tabTitles.length.
     */
    private final String[] tabTitles = {"首页", "班级", "成长", "我的"};
    private final int[] tabSelectedIcons = {R.mipmap.home_page_click, R.mipmap.class_click, R.mipmap.grow_up_click, R.mipmap.my_click};
    private final int[] tabUnselectedIcons = {R.mipmap.home_page_no_click, R.mipmap.class_no_click, R.mipmap.grow_up_no_click, R.mipmap.my_no_click};

    @Override
    public View getContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //底部导航栏
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new PickerItem(tabTitles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
        }
        binding.tabLayout.setTabData(tabItems);
        //fragment数组
        fragments.add(HomeFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        fragments.add(GrowUpFragment.newInstance());
        fragments.add(MeFragment.newInstance());

        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the scroll animation.
                binding.viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Swiping is off, so the page changes only through a tab or a NewTaskEvent.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // For position 2, title 2 is hidden and titles 0, 1 and 3 are shown.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tabLayout.setCurrentTab(position);
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == position) {
                        binding.tabLayout.getTitleView(position).setVisibility(View.INVISIBLE);
                    } else {
                        binding.tabLayout.getTitleView(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // After the permission request, the update check sends "pad" on large screens and
        // "android" otherwise, along with the current version code. The presenter answers through
        // showUpdate.
        requestPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        //检查更新
        mPresenter.checkUpdate(ReportState.isLargeScreen(this) ? "pad" : "android", AppUtils.getAppVersionCode());
    }

    //处理点击更新对话框确认事件
    private void handleUpdateConfirm(UpdateBean.DataBean bean) {
        // An empty path does nothing. Without storage permission, the method asks for it and
        // returns without starting; startUpdate runs only when the permission is already held (0
        // is PERMISSION_GRANTED).
        if (StringUtils.isEmpty(bean.getFilepath())) {
            return;
        }
        apkPath = bean.getFilepath();
        boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
        if (!hasPermission) {
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        startUpdate(apkPath);
    }

    @Override
    public void showUpdate(UpdateBean.DataBean bean) {
        if (bean == null) return;
        // The version must be a numeric string, otherwise parseInt throws NumberFormatException.
        // It is compared with AppUtils.getAppVersionCode(), the same value sent to checkUpdate.
        if (Integer.parseInt(bean.getVersion()) > AppUtils.getAppVersionCode()) {
            // Resets the global density adaptation before the dialog is inflated.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(MainActivity.this);
            builder.dismissOnBackPressed(Boolean.FALSE);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            // Back and outside taps cannot close the dialog. Its confirm button calls
            // handleUpdateConfirm with this same bean, and the must_upgrade flag goes to the
            // dialog.
            BasePopupView view = new UpdateDialog(MainActivity.this, bean.getUpgrade_text(), bean.getMust_upgrade(), () -> handleUpdateConfirm(bean));
            builder.asCustom(view);
            view.show();
        }
    }

    @Override
    public UpdatePresenter createPresenter() {
        return new UpdatePresenter(MainActivity.this);
    }

    /**
     * With no network it only shows a toast. On mobile data it asks for confirmation first, and on
     * Wi-Fi it downloads at once.
     */
    private void startUpdate(String apkPath) {
        if (ApkDownloader.isNetworkConnected(this)) {
            boolean isWifi = ApkDownloader.isWifiConnected(this);
            if (!isWifi) {
                new com.lxj.xpopup.XPopup.Builder(this).asConfirm("提示", "当前是移动网络，更新应用将消耗流量！确定要继续吗 ?", () -> startDownload(apkPath)).show();
            } else {
                startDownload(apkPath);
            }
        } else {
            ToastUtils.showShort("请检查网络连接之后再试！");
        }
    }

    private void startDownload(String apkPath) {
        // Uses the shared downloader, so the URL must be set before start.
        ApkDownloader apkDownloader = ApkDownloader.getInstance(this);
        apkDownloader.setUrl(apkPath);
        apkDownloader.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts on Android O or later, when the install permission is now granted. It installs
        // the file the downloader is holding if there is one; otherwise it downloads apkPath
        // again.
        if (requestCode == 1010) {//检查未知应用安装权限
            if (StringUtils.isEmpty(apkPath)) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ApkDownloader.canRequestPackageInstalls(mActivity)) {
                    boolean hasPendingFile = ApkDownloader.getInstance(this).getPendingFile() != null;
                    if (hasPendingFile) {
                        ApkDownloader.getInstance(this).installApk(this, ApkDownloader.getInstance(this).getPendingFile(), ApkDownloader.getInstance(this).getPendingRequestCode());
                    } else {
                        startDownload(apkPath);
                    }
                }
            }
        }
        // result_type 1 carries the decoded text in result_string, and 2 means decoding failed.
        // Any other value is ignored.
        if (resultCode == RESULT_OK && requestCode == 6) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            if (bundle.getInt("result_type") == 1) {
                final String result = bundle.getString("result_string");
                if (!StringUtils.isEmpty(result)) {
                    handleScanResult(result);
                }
                LogUtils.log("----result = " + result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }

    //处理扫描二维码的结果
    private void handleScanResult(String result) {
        // The loading popup is shown here and dismissed after a delay on both success and error.
        LoadPopupManager.getInstance().show(this);
        RetrofitClient.getInstance().subscribe(RetrofitClient
                .getInstance()
                .createService(ApiService.class)
                .scanUrl(result), new ResponseCallback<ScanUrlBean>() {
            @Override
            public void onSuccess(ScanUrlBean bean) {
                // Code 0 passes the returned data to parseUri; any other code shows the server
                // message.
                if (bean.getCode() == 0) {
                    ReflectsUtils.getInstance().parseUri(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
                LoadPopupManager.getInstance().dismissDelayed();
            }

            @Override
            public void onError(String msg) {
                LoadPopupManager.getInstance().dismissDelayed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in setWindowConfigure.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewTaskEvent event) {
        // A position of -1 means stay on the current page.
        if (event.getPosition() != -1) {
            binding.viewPager.setCurrentItem(event.getPosition());
        }
    }

    //设置窗口配置
    @Override
    public void setWindowConfigure() {
        // The check prevents a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The second press must come within 2000 ms of the first. A press at 0 ms shows the
            // toast, a press at 1500 ms quits, and a press at 2500 ms would show the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.showShort("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // To quit, it reports the quit, moves the task back, finishes every activity, then
                // ends the process.
                AppLogReporter.onQuit();
                moveTaskToBack(true);
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Both the first and second back press are consumed, so the default back handling
            // never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
