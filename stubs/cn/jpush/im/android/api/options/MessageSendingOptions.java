package cn.jpush.im.android.api.options;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): options for JMessageClient.sendMessage.
 */
public class MessageSendingOptions {
    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }
}
