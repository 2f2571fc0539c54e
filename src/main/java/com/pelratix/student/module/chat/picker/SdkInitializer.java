package com.pelratix.student.module.chat.picker;

import android.app.Application;
import android.content.Context;

/**
 * 图片选择 SDK 初始化：keeps the application context and makes sure the picker has an image
 * engine. A null config means the shared PictureSelectorConfig.
 */
public final class SdkInitializer {
    private static Context appContext;

    private SdkInitializer() {
    }

    public static void init(Application application, PictureSelectorConfig config) {
        appContext = application.getApplicationContext();
        PictureSelectorConfig target = config != null ? config : PictureSelectorConfig.getInstance();
        if (target.imageEngine == null) {
            target.setImageEngine(new GlideEngine());
        }
    }

    public static Context getContext() {
        return appContext;
    }
}
