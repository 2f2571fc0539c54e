package cn.jpush.im.api;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the result of a call: responseCode 0 is
 * success, any other code comes with a message saying what failed.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
