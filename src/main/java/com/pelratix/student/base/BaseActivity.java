/*
 * Base screen that attaches a presenter to the activity and fixes the order of setup: orientation
 * and window hooks first, then the content view from a layout id or a built view, then the status
 * bar, presenter attachment and initView. Data loading happens in onResume through initData, on
 * the first resume and on later ones when isNeedReload allows. The activity also owns an eye-care
 * overlay window, debounced click subscriptions held in one CompositeDisposable, and the shared
 * loading popup, and onDestroy releases each of them. AutoSize adapts the density against a 667 dp
 * screen height.
 */
package com.pelratix.student.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.pelratix.student.R;

import app.base.LoadingView;
import app.base.Presenter;
import app.ui.dialog.LoadPopupManager;
import app.userdata.UserSession;
import app.util.LogUtils;
import app.util.PermissionHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/*
 * 基类Activity
 */
public abstract class BaseActivity<T extends Presenter<V>, V extends LoadingView>
        extends AppCompatActivity implements CustomAdapt, LoadingView {
    /**
     * Set from createPresenter in onCreate and may be null; it is attached before initView and
     * detached in onDestroy.
     */
    public T mPresenter;
    public Activity mActivity;
    private View mEyeView;
    /*是否首次加载*/
    private boolean isFirstLoad = true;
    /**
     * 用来接收disposable
     */
    private io.reactivex.disposables.CompositeDisposable mDisposable;
    /**
     * These metrics are read only after initView returns, so they are still 0 inside initView.
     */
    public float mDensity;
    public int mDensityDpi, mWidth, mHeight;


    /**
     * Looks up the status bar height as a platform dimen resource by name; if the resource is
     * absent, getIdentifier yields 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The orientation and window hooks run before setContentView, because some window features
        // can no longer be requested once content is set.
        setOrientation();
        setWindowConfigure();
        // -1 is the sentinel returned by the default getLayoutId: a subclass either returns a
        // layout id or builds its view in getContentView.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        } else {
            setContentView(getContentView());
        }
        // Default status bar style; the setStatusBarColor overloads run ImmersionBar again with
        // other options.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast to V is unchecked and at runtime checks only LoadingView, so the subclass
            // must itself implement V for the presenter's V calls to work.
            mPresenter.attachView((V) this);
        }
        initView(savedInstanceState);
        // Sets the gravity on ToastUtils' shared default maker, so it affects toasts across the
        // app, not just on this screen.
        initToast();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    //设置吐司的Gravity
    private void initToast() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
    }

    //创建view的方法
    public abstract View getContentView();

    //创建presenter对象
    public abstract T createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.log("----onRestart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.log("----onStop");
    }

    /**
     * 是否需要重新加载数据
     * @return true代表需要重新加载数据
     */
    public boolean isNeedReload(){
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.log("----onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log("----onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("----onResume");
        /*注册护眼模式的View*/
        if (UserSession.getPrefs("eye_mode").getBoolean("eye_mode")) {
            openEye();
        }else {
            closeEye();
        }
        // With the default isNeedReload of true, create followed by resume loads once, and each
        // later resume after a pause loads again.
        if (isFirstLoad) {
            initData();
            isFirstLoad = false;
        } else {
            if (isNeedReload())
                initData();
        }
    }

    @Override
    public void onDestroy() {
        // The overlay is removed before super.onDestroy, because a view still added to the window
        // manager when the activity ends leaks its window.
        closeEye();
        super.onDestroy();
        LogUtils.log("----onDestroy");
        // Disposing here stops the click throttles from calling onClickView after destruction.
        clearDisposable();
        dismissLoadView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public Resources getResources() {
        // AutoSize's density is applied again on every resource read, so the returned resources
        // use the adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    /**
     * 设置Windows的样式
     */
    public void setWindowConfigure() {

    }

    /**
     * 设置当前Acticity的方向
     */
    public void setOrientation() {
        // Portrait by default; a subclass overrides this to allow another orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 请求权限
     */
    public void requestPermissions(String... permissions) {
        PermissionHelper.getInstance(this).requestIfNeeded(this, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are ignored; denials open a dialog that asks the user to enable the permission in
        // permission management.
        PermissionHelper.handleRequestResult(requestCode, permissions, grantResults, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted(String[] permissions) {

            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                PermissionHelper.getInstance(BaseActivity.this).showPermissionDialog(BaseActivity.this,
                        "此功能需要相关权限，您已拒绝该权限，请到权限管理中去设置！", permissions);
            }
        });
    }

    @Override
    public void showLoadView() {
        // The popup manager is one shared instance, and this activity is passed to it as the host.
        LoadPopupManager.getInstance().show(this);
    }

    @Override
    public void dismissLoadView() {
        LoadPopupManager.getInstance().dismissDelayed();
    }

    /**
     * Bridges the RxBinding click event, a Kotlin Unit, to onClickView; the throws clause matches
     * the subscriber lambda.
     */
    private void handleDebouncedClick(View v, Unit event) throws Exception {
        onClickView(v);
    }


    /**
     * 子类点击事件添加在这里，外层已经做了防抖处理，
     * 点击一次后防止快速再次点击
     */
    public void onClickView(View v) {

    }

    /**
     * 需要添加点击的view要，调用BaseActivity里的方法
     */
    public void addDebouncingViews(View... views) {
        // Created lazily, and created again after clearDisposable has set it back to null.
        if (mDisposable == null)
            mDisposable = new io.reactivex.disposables.CompositeDisposable();
        // A null array and any null entries are skipped.
        if (views != null) {
            for (View view : views) {
                if (null == view) {
                    continue;
                }
                // throttleFirst lets one click through and then drops every click for the next
                // second: taps at 0 ms, 400 ms and 1200 ms reach onClickView at 0 ms and 1200 ms
                // only.
                io.reactivex.disposables.Disposable disposable = com.jakewharton.rxbinding3.view.RxView.clicks(view).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(event -> {
                            handleDebouncedClick(view,event);
                        });
                mDisposable.add(disposable);
            }
        }
    }

    /**
     * 取消订阅
     */
    public void clearDisposable() {
        if (mDisposable != null) {
            mDisposable.dispose();
            // Setting the field to null after dispose makes a second call do nothing and lets
            // addDebouncingViews start a new container.
            mDisposable = null;
        }
    }

    /**
     * 关闭护眼模式
     */
    public void closeEye() {
        // Removes only the overlay that openEye added, so calling this with no overlay does
        // nothing.
        if (mEyeView != null) {
            mEyeView.setBackgroundColor(Color.TRANSPARENT);
            getWindowManager().removeView(mEyeView);
            mEyeView = null;
        }

    }

    /**
     * 开启护眼模式，在窗口上覆盖一层着色的View
     */
    @SuppressLint("RtlHardcoded")
    public void openEye() {
        // The null check stops a second call from adding a second overlay.
        if (mEyeView == null) {
            // A window that is neither focusable nor touchable lets input reach the activity
            // beneath while the tint covers it, and it is laid out over the full screen area.
            WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    PixelFormat.TRANSPARENT);
            windowManagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height comes from ScreenUtils rather than MATCH_PARENT, and the window is pinned
            // at the top-left corner.
            windowManagerParams.height = ScreenUtils.getScreenHeight();
            windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
            windowManagerParams.y = 0;
            windowManagerParams.x = 0;
            mEyeView = new View(this);
            mEyeView.setBackgroundColor(getResources().getColor(R.color.colorLookAlpha));
            getWindowManager().addView(mEyeView, windowManagerParams);

        }
    }

    /**
     * Turns off fitsSystemWindows and hands titleView to ImmersionBar, so the title area is the
     * part adjusted for the status bar.
     */
    public void setStatusBarColor(View titleView){
        ImmersionBar.with(this).fitsSystemWindows(false).titleBar(titleView).init();
    }

    /**
     * The int overloads default fitsSystemWindows to true; the one-argument form also defaults to
     * dark status bar text.
     */
    public void setStatusBarColor(int colorID,boolean font){
        setStatusBarColor(true,colorID,font);
    }

    public void setStatusBarColor(int colorID){
        setStatusBarColor(true,colorID,true);
    }

    public void setStatusBarColor(boolean fitWindow,boolean font){
        ImmersionBar.with(this).fitsSystemWindows(fitWindow).statusBarDarkFont(font).init();
    }

    public void setStatusBarColor(boolean fitWindow, int colorID, boolean font) {
        ImmersionBar.with(this).statusBarDarkFont(font).fitsSystemWindows(fitWindow).statusBarColor(colorID).init();
    }

    @Override
    public boolean isBaseOnWidth() {
        // false tells AutoSize to scale by screen height against getSizeInDp: a screen height that
        // AutoSize measures as 1334 px gives a density of 1334 / 667 = 2.0.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
