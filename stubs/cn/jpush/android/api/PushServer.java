package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for JPush (cn.jpush.android, not served on Maven Central): the far side of the push
 * channel, which the real SDK reaches over the network. A custom message pushed to a tag reaches
 * the device when the tags it last set (JPushInterface.setTags) hold that tag; one pushed to all
 * reaches it whenever init has run. The device gets it as the SDK hands it on: a broadcast of
 * cn.jpush.android.intent.MESSAGE_RECEIVED in the app's package and category, the text under
 * cn.jpush.android.MESSAGE. This class is not part of the real SDK's API; tests and the backend
 * stand-in drive the channel through it.
 */
public final class PushServer {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private PushServer() {
    }

    /** Pushes a custom message to the devices holding the tag; true when this device got it. */
    public static boolean pushToTag(String tag, String message) {
        return JPushInterface.getTags().contains(tag) && deliver(message);
    }

    /** Pushes a custom message to every device of the app; true when this device got it. */
    public static boolean pushToAll(String message) {
        return deliver(message);
    }

    private static boolean deliver(String message) {
        Context context = JPushInterface.context();
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
        return true;
    }
}
