/*
 * Copies a file into CachePaths.JChatPaths.jChatDir on a background thread while a loading dialog
 * is shown. copyToStorage first requires mounted external storage. It then streams the source into
 * a file of the given name and posts that file's Uri to the callback on the UI thread. The finally
 * block dismisses the dialog on success and on failure; on failure the callback is skipped and the
 * error is only logged. A shared instance is exposed through getInstance, though the class keeps
 * no state.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;

import app.userdata.CachePaths;

import com.pelratix.student.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaFileSaver
{
    public interface FileSaveCallback
    {
        void onFileSaved(Uri uri);
    }

    public static MediaFileSaver instance = new MediaFileSaver();

    public static MediaFileSaver getInstance()
    {
        return instance;
    }

    public static boolean isExternalStorageMounted()
    {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (state.equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        }
        return false;
    }

    public void copyToStorage(final String fileName, final String filePath, final Activity activity,
            final FileSaveCallback callback)
    {
        // Without mounted storage, only a toast is shown; no dialog, thread or callback follows.
        if (!isExternalStorageMounted())
        {
            com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(R.string.can_not_found_mounted_sdcard));
            return;
        }
        final Dialog dialog = DialogFactory.createLoadingDialog(activity, activity.getString(R.string.encoding_file));
        dialog.show();
        // The copy runs off the UI thread, and both the callback and the dismissal are posted back
        // with runOnUiThread.
        new Thread(() -> {
            // try-with-resources closes both streams even when the copy throws.
            try (FileInputStream fileInputStream = new FileInputStream(new File(filePath)))
            {
                File jChat = new File(CachePaths.JChatPaths.jChatDir);
                if (!jChat.exists())
                {
                    jChat.mkdirs();
                }
                // An existing file with the same name is overwritten.
                File file = new File(CachePaths.JChatPaths.jChatDir, fileName);
                try (FileOutputStream outputStream = new FileOutputStream(file))
                {
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = fileInputStream.read(buffer)) > 0)
                    {
                        outputStream.write(buffer, 0, byteCount);
                    }
                }
                // Posted only after the output stream has closed, so the file is complete when the
                // callback receives its Uri.
                activity.runOnUiThread(() -> callback.onFileSaved(Uri.fromFile(file)));
            }
            catch (FileNotFoundException e)
            {
                LogUtils.log("----file e = " + e.getMessage());
                e.printStackTrace();
            }
            catch (IOException e)
            {
                LogUtils.log("----IO e = " + e.getMessage());
                e.printStackTrace();
            }
            finally
            {
                // Posted after the callback, so on success the UI thread runs the callback before
                // the dialog closes.
                activity.runOnUiThread(() -> dialog.dismiss());
            }
        }).start();
    }
}
