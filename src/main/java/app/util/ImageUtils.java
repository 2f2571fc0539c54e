package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片保存
 */
public class ImageUtils {
    /**
     * 把网络图片保存到相册(Pictures目录)，在子线程下载和复制，完成后通知媒体库并提示
     */
    public static void saveImage(Context context, String url) {
        if (StringUtil.isEmpty(url)) {
            ToastUtils.showShort("图片地址为空");
            return;
        }
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                // Glide先查缓存，没有再下载，得到本地文件
                File source = Glide.with(appContext).asFile().load(url).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File target = new File(dir, "IMG_" + System.currentTimeMillis() + "." + imageExtension(url));
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                ToastUtils.showShort("图片已保存到相册");
            } catch (Exception e) {
                LogUtils.log("----saveImage e = " + e.getMessage());
                ToastUtils.showShort("保存失败");
            }
        }).start();
    }

    /**
     * 取url里的图片扩展名，认不出时用jpg
     */
    private static String imageExtension(String url) {
        String path = Uri.parse(url).getPath();
        String extension = StorageUtils.getExtension(path).toLowerCase();
        if (extension.equals("png") || extension.equals("gif") || extension.equals("webp")
                || extension.equals("jpeg") || extension.equals("jpg")) {
            return extension;
        }
        return "jpg";
    }
}
