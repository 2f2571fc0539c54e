package app.module.picture;

import com.luck.picture.lib.engine.ImageEngine;
import com.pelratix.student.module.chat.picker.GlideEngine;

/**
 * 图片选择器的配置：the image engine every PictureSelector screen of the app loads its pictures
 * with. All four getters hand out the same engine.
 */
public final class PictureConfigs {
    private static ImageEngine engine;

    private PictureConfigs() {
    }

    public static synchronized ImageEngine getEngine() {
        if (engine == null) {
            engine = new GlideEngine();
        }
        return engine;
    }

    public static ImageEngine getImageEngine() {
        return getEngine();
    }

    public static ImageEngine createEngine() {
        return getEngine();
    }

    public static ImageEngine getStyle() {
        return getEngine();
    }
}
