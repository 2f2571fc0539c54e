package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): re-applies the
 * global design width to a Resources object (some system calls reset the density).
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensity(resources.getDisplayMetrics(),
                AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }
}
