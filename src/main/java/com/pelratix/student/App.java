/*
 * Sets up app-wide services, but only when running in the app's main process: the shared context,
 * screen-size adaptation, the X5 web kernel, the chat and push SDKs, the image-picker defaults,
 * the QR library and the mini-program SDK. After that it reports startup, installs a crash handler
 * and starts tracking foreground and background changes. The static block registers the refresh
 * header and footer factories at class load, before onCreate and in every process. The lifecycle
 * callbacks share the started-activity counter and the background flag, so each foreground or
 * background change is reported once.
 */
package com.pelratix.student;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import app.util.AppLogReporter;
import app.util.LogUtils;
import com.pelratix.student.module.chat.picker.GlideEngine;
import com.pelratix.student.module.chat.picker.PictureSelectorConfig;
import com.pelratix.student.module.chat.picker.SdkInitializer;
import com.pelratix.student.module.engine.DefaultServiceFactory;
import com.pelratix.student.view.chat.CropImageView;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.engine.PictureSelectorEngine;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class App extends MultiDexApplication {

    /**
     * Set only in onCreate and only in the main process, so getAppContext returns null before that
     * and in any other process.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    /**
     * Count of activities between onStart and onStop; a move to 1 or to 0 marks a foreground or
     * background switch.
     */
    private int startedActivityCount = 0;
    /**
     * Starts false, so the first activity start after launch reports no resume; a resume is
     * reported only after a background report.
     */
    private boolean inBackground = false;
    /**
     * Passed by value to the picker config during onCreate as the selection limit, 4 images by
     * default.
     */
    public static int maxCount = 4;
    public static Context getAppContext() {
        return appContext;
    }

    static {
        // Runs once when the class loads, so every SmartRefreshLayout that has no header or footer
        // of its own gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary,android.R.color.black);
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter classicsFooter=new ClassicsFooter(context);
            classicsFooter.setDrawableSize(20);
            return classicsFooter;
        });
    }



    /**
     * Builds a new factory on every call.
     */
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new DefaultServiceFactory();
    }

    /**
     * Scans the running processes for the entry whose pid matches this process. It returns null
     * when the list is null or no entry matches, and onCreate then skips all setup.
     */
    private String getProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid() && info.processName != null) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * Adapts dp units but not sp, and turns on custom fragment support and internal logging.
     */
    private void initAutoSize() {
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setLog(true)//是否打印AutoSize的内部日志
                .getUnitsManager()
                .setSupportSP(false)
                .setSupportDP(true);
    }

    private void initPictureSelector() {
        PictureSelectorConfig config = PictureSelectorConfig.getInstance();
        config.setImageEngine(new GlideEngine());//图片加载引擎
        config.setCropEnabled(true); // 是否裁剪图片
        config.setCompressEnabled(true); // 是否压缩图片
        config.setShowCamera(true); // 是否显示拍照按钮
        config.setMaxSelectNum(maxCount); // 最多可选图片数量
        config.setCropStyle(CropImageView.CropStyle.RECTANGLE); // 裁剪框样式：矩形
        config.setCropWidth(800); // 裁剪框的宽度
        config.setCropHeight(800); // 裁剪框的高度
        config.setMaxWidth(1000); // 压缩后图片的最大宽度
        config.setMaxHeight(1000); // 压缩后图片的最大高度
    }

    /**
     * Runs the picker SDK first, then chat, then push, with both in debug mode. The picker
     * defaults are set last.
     */
    private void initSdks() {
        SdkInitializer.init(this, null);
        //极光IM初始化
        JMessageClient.init(this, true);
        JMessageClient.setDebugMode(true);
        //设置通知栏样式
        JMessageClient.setNotificationFlag(7);
        //极光推送初始化
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        //图片选择器配置
        initPictureSelector();
    }

    private void initX5Environment(){
        // Lets the X5 kernel download over mobile data too. The callback only logs whether view
        // init succeeded.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            //x5内核初始化完成的回调
            @Override
            public void onViewInitFinished(boolean result) {
                LogUtils.log("msg",  "result is " + result);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If the name is empty or differs from the package name, this is a secondary process, and
        // only the static block and super.onCreate have run.
        String processName = getProcessName(this);
        //App进程初始化
        if (!StringUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            appContext = getApplicationContext();
            initAutoSize();
            initX5Environment();
            initSdks();
            com.uuzuche.lib_zxing.activity.ZXingLibrary.initDisplayOpinion(this);
            //DCUniMPSDK
            MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
            List<MenuActionSheetItem> sheetItems = new ArrayList<MenuActionSheetItem>();
            sheetItems.add(item);
            DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                    .setCapsule(true)
                    .setMenuDefFontSize("15dp")
                    .setMenuDefFontColor("#ffffff")
                    .setMenuDefFontWeight("normal")
                    .setMenuActionSheetItems(sheetItems)
                    .build();
            // The init result arrives in this callback and is only logged.
            DCUniMPSDK.getInstance().initialize(this, config, success -> {
                LogUtils.log("----DCUniMPSDK.getInstance().initialize = " + success);
            });
            //进入App统计
            AppLogReporter.onStartup();
            // Installed after the SDK setup above, so it replaces whatever default handler was in
            // place at this point. The earlier handler is kept and called after the report, so the
            // process still ends as it would have.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The handler is installed only in the main process, so elsewhere defaultHandler stays
            // null.
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);

            //监听应用前后台状态的变化
            registerLifecycleCallbacks();
        }
    }

    /**
     * Captured in onCreate just before crashHandler is installed.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Reports a "crash" leave event and logs the thread and message, then hands off to the earlier
     * handler when there is one.
     */
    private Thread.UncaughtExceptionHandler crashHandler = (t, e) -> {
        AppLogReporter.reportLeave("crash");
        LogUtils.log("----UncaughtExceptionHandler_t = " + t.toString());
        LogUtils.log("----UncaughtExceptionHandler_e = " + e.getMessage());
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    };

    /**
     * Only the start and stop callbacks do anything. For example, A starts (count 1), B starts (2)
     * and A stops (1), so nothing is reported. When B stops (0), a background report is sent, and
     * the next start (1) reports a return to the foreground.
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                if (startedActivityCount == 1) {
                    if (inBackground) {
                        inBackground = false;
                        LogUtils.log(activity + "---->>>>>>>>>>>>>>>>>>>切到前台");
                        //进入App统计
                        AppLogReporter.onResume();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // Testing <= 0 rather than == 0 still reports the switch if the count ever falls
                // below zero.
                if (startedActivityCount <= 0) {
                    if (!inBackground) {
                        inBackground = true;
                        LogUtils.log(activity + "---->>>>>>>>>>>>>>>>>>>切到后台");
                        //离开APP统计
                        AppLogReporter.onEnterBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
