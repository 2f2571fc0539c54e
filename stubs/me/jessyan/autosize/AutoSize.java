package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): sets
 * DisplayMetrics.density so that the design width (in dp) spans the screen's width in pixels.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /** Adapts the activity and the application to the global design width. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        autoConvertDensity(activity.getResources().getDisplayMetrics(), config.getDesignWidthInDp(), true);
        if (config.getApplication() != null) {
            autoConvertDensity(config.getApplication().getResources().getDisplayMetrics(), config.getDesignWidthInDp(), true);
        }
    }

    /**
     * Adapts an activity as it is created: CancelAdapt keeps the system density, CustomAdapt
     * gives its own design size, any other activity follows the global design width.
     */
    public static void autoConvertDensityOfActivity(Activity activity) {
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity.getResources().getDisplayMetrics());
        } else if (activity instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) activity;
            autoConvertDensity(activity.getResources().getDisplayMetrics(), adapt.getSizeInDp(), adapt.isBaseOnWidth());
        } else {
            autoConvertDensityOfGlobal(activity);
        }
    }

    /**
     * density = screen side in pixels / design size in dp; nothing changes for a size of 0.
     */
    static void autoConvertDensity(DisplayMetrics metrics, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int side = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (side <= 0) {
            return;
        }
        float density = side / sizeInDp;
        if (config.getUnitsManager().isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (config.getUnitsManager().isSupportSP()) {
            float fontScale = config.getInitDensity() > 0 ? config.getInitScaledDensity() / config.getInitDensity() : 1f;
            metrics.scaledDensity = density * fontScale;
        }
        config.log("density = " + metrics.density + ", scaledDensity = " + metrics.scaledDensity
                + " (" + side + " px / " + sizeInDp + " dp)");
    }

    static void cancelAdapt(DisplayMetrics metrics) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getInitDensity() <= 0) {
            return;
        }
        metrics.density = config.getInitDensity();
        metrics.densityDpi = config.getInitDensityDpi();
        metrics.scaledDensity = config.getInitScaledDensity();
    }
}
