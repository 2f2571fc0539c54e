/*
 * Decides whether the screen has a notch, and makes the status bar see-through. On API 28 and
 * newer, hasNotch asks the window insets for a DisplayCutout. On older releases it picks one of
 * three vendor checks by the Build.MANUFACTURER string. Each check reads a class or system
 * property through reflection and returns false when the class or method cannot be found.
 * setStatusBarTransparent sets window flags by API level.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.Method;

public class NotchUtil {

    public static void setStatusBarTransparent(Activity activity) {
        int version = Build.VERSION.SDK_INT;

        // From API 19 the translucent status flag is set. From API 21 it is cleared again, and the
        // layout instead extends under the status bar through system UI flags.
        if (version >= 19) {
            Window window = activity.getWindow();
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (version >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    public static boolean hasHuaweiNotch(Activity activity) {
        boolean isScreenNotch = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            // The helper class is loaded through the activity's class loader. Where it does not
            // exist, loadClass throws and the method returns false.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            isScreenNotch = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            // not a Huawei device or API missing
            return false;
        }
        return isScreenNotch;
    }

    public static boolean hasXiaomiNotch(Activity activity) {
        boolean isScreenNotch = false;
        try {
            @SuppressLint("PrivateApi") Class<?> mClass = Class.forName("android.os.SystemProperties");
            // Reads an integer system property with a default of 0 through the hidden
            // SystemProperties.getInt; only a value of 1 counts as a notch.
            isScreenNotch = (int) mClass.getMethod("getInt", String.class, Integer.TYPE).invoke(mClass, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isScreenNotch;
    }

    public static boolean hasVivoNotch(Activity activity) {
        boolean isScreenNotch = false;
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Calls a static isFeatureSupport method with a feature flag; any reflection failure
            // means no notch.
            isScreenNotch = (boolean) get.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isScreenNotch;
    }


    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutout displayCutout = null;
            try {
                // getRootWindowInsets is null before the view is attached; the call then throws,
                // the cutout stays null, and the method reports no notch.
                displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return displayCutout != null;
        }

        // Below API 28 the manufacturer is compared without regard to case, and an empty or
        // unknown value gives false.
        String manufacturer = Build.MANUFACTURER;
        if (StringUtils.isEmpty(manufacturer)) {
            return false;
        } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            // 华为厂商适配刘海的方式
            LogUtils.log("----hasNotchHw(activity)");
            return hasHuaweiNotch(activity);
        } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
            // xiaomi 厂商适配刘海的方式
            LogUtils.log("----hasNotchXiaoMi(activity)");
            return hasXiaomiNotch(activity);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            // vivo 厂商适配刘海的方式
            LogUtils.log("----hasNotchVIVO(activity)");
            return hasVivoNotch(activity);
        } else {
            return false;
        }
    }

}
