/*
 * Scales a bitmap down to a maximum width, keeping its aspect ratio.
 */
package app.student.core.util;

import android.graphics.Bitmap;

/**
 * 图片压缩
 */
public class BitmapUtils {
    /**
     * 按最大宽度等比缩小，宽度不超过maxWidth时原图返回
     *
     * @param bitmap   原图
     * @param maxWidth 最大宽度(px)，不大于0时不压缩
     */
    public static Bitmap compress(Bitmap bitmap, int maxWidth) {
        if (bitmap == null || maxWidth <= 0 || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // Height scales with width, at least 1 px: 4000x3000 at maxWidth 1000 gives 750.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * maxWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }
}
