/*
 * The library sets itself up from a content provider as the app starts. This stub reads the
 * manifest and registers its activity callbacks only on the first getInstance call, so activities
 * created before that call keep the system density.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): the settings.
 * On first use it reads the design size from the application's manifest meta-data
 * (design_width_in_dp, design_height_in_dp), keeps the system density, and adapts each activity
 * as it is created (see AutoSize.autoConvertDensityOfActivity). Without a design width in the
 * manifest no density is changed.
 */
public class AutoSizeConfig {
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";
    private static volatile AutoSizeConfig instance;

    private final UnitsManager unitsManager = new UnitsManager();
    private Application application;
    private int designWidthInDp;
    private int designHeightInDp;
    private float initDensity = -1;
    private int initDensityDpi;
    private float initScaledDensity;
    private boolean customFragment;
    private boolean log;

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                    instance.init(currentApplication());
                }
            }
        }
        return instance;
    }

    private void init(Application application) {
        this.application = application;
        if (application == null) {
            return;
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
                designHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no meta-data: the densities stay as the system set them
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSize.autoConvertDensityOfActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AutoSize.autoConvertDensityOfActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static Application currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Whether fragments that implement CustomAdapt are adapted too. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        // Only stored here: nothing registers fragment callbacks, so no fragment is adapted even
        // when this is true, unlike the library, which then applies each CustomAdapt fragment's
        // own design size.
        this.customFragment = customFragment;
        return this;
    }

    /** Whether each density change is written to the log. */
    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public Application getApplication() {
        return application;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public int getInitDensityDpi() {
        return initDensityDpi;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public boolean isLog() {
        return log;
    }

    void log(String message) {
        if (log) {
            Log.d("AutoSize", message);
        }
    }
}
