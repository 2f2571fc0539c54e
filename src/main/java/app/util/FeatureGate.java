package app.util;

import android.os.Build;

import m.a.a.a.a_2;

public class FeatureGate
{

    public a_2 config;

    public boolean enabled = true;

    static
    {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public FeatureGate(a_2 config)
    {
        this.config = config;
        new m.a.a.c.a_2.b_2();
        new m.a.a.c.k_2.b_2();
    }

    public static FeatureGate create(a_2 config)
    {
        return new FeatureGate(config);
    }

    /**
     * Returns only the public field. config is not consulted here.
     */
    public boolean isEnabled()
    {
        return enabled;
    }
}
