package com.pelratix.student;

import com.blankj.utilcode.util.Utils;

/**
 * What the phone does before App.onCreate: utilcode's UtilsFileProvider (from the library's
 * manifest) hands it the application. Robolectric creates no content providers, and picks this
 * class for the app because of its name.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Utils.init(this);
        super.onCreate();
    }
}
