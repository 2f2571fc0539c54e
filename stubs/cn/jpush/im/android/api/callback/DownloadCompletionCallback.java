package cn.jpush.im.android.api.callback;

import java.io.File;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the end of a file download: responseCode 0
 * and the local file on success.
 */
public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
