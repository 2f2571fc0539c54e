/*
 * Holds a TakePhoto reference and an enabled flag that starts true; isEnabled reports the flag,
 * and create is a static shorthand for the constructor.
 */
package app.util;

import android.os.Build;

import org.devio.takephoto.app.TakePhoto;

public class FeatureGate
{

    public TakePhoto config;

    /**
     * Public and mutable; nothing in this class sets it to false.
     */
    public boolean enabled = true;

    static
    {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public FeatureGate(TakePhoto config)
    {
        this.config = config;
        new org.devio.takephoto.model.CropOptions.Builder();
        new org.devio.takephoto.model.TakePhotoOptions.Builder();
    }

    public static FeatureGate create(TakePhoto config)
    {
        return new FeatureGate(config);
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
