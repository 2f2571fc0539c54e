package com.pelratix.student;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * What the phone does before App.onCreate: utilcode's UtilsFileProvider (from the library's
 * manifest) hands it the application. Robolectric creates no content providers, and picks this
 * class for the app because of its name.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // A new process on the phone: no SPUtils instance of an earlier test may hold its prefs.
        try {
            Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Utils.init(this);
        super.onCreate();
    }
}
