package com.pelratix.student.module.engine;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.pelratix.student.module.chat.picker.PictureSelectorConfig;
import app.module.picture.PictureConfigs;

/**
 * The picture selector's engine factory, asked by the library when it was restored without its
 * settings: it gets the app's image engine back.
 */
public class DefaultServiceFactory implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        ImageEngine engine = PictureSelectorConfig.getInstance().imageEngine;
        return engine != null ? engine : PictureConfigs.getEngine();
    }

    /**
     * No global result listener: each screen that opens the selector takes its own results.
     */
    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return null;
    }
}
