package cn.jpush.im.android.api.callback;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): progress of a file transfer, from 0.0 to
 * 1.0.
 */
public abstract class ProgressUpdateCallback {
    public abstract void onProgressUpdate(double percent);
}
