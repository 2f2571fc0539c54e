/*
 * Keeps one process-wide set of picker options in public fields, each with a plain setter;
 * whatever one screen sets stays in force for every later reader until set again.
 */
package com.pelratix.student.module.chat.picker;

import com.luck.picture.lib.engine.ImageEngine;
import com.pelratix.student.view.chat.CropImageView;

/**
 * 图片选择的全局配置（单例）：engine, camera button, crop and compress options.
 */
public class PictureSelectorConfig {
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final PictureSelectorConfig INSTANCE = new PictureSelectorConfig();

    /**
     * Null until set; SdkInitializer fills it with a GlideEngine only when it is null, and
     * DefaultServiceFactory falls back to PictureConfigs while it is null.
     */
    public ImageEngine imageEngine;
    public boolean showCamera = true;
    public boolean cropEnabled = false;
    public boolean compressEnabled = false;
    public int maxSelectNum = 9;
    public CropImageView.CropStyle cropStyle = CropImageView.CropStyle.RECTANGLE;
    /**
     * cropWidth, cropHeight, maxWidth and maxHeight read 0 until set; nothing here checks them for
     * sign or range.
     */
    public int cropWidth;
    public int cropHeight;
    public int maxWidth;
    public int maxHeight;

    private PictureSelectorConfig() {
    }

    public static PictureSelectorConfig getInstance() {
        return INSTANCE;
    }

    public void setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setCropStyle(CropImageView.CropStyle cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
