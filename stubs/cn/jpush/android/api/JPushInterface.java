package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for JPush (cn.jpush.android, not served on Maven Central): push set-up. init records the app,
 * setTags keeps the device's tags (replacing the earlier ones); no push channel is opened.
 */
public class JPushInterface {
    private static Context appContext;
    private static boolean debugMode;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static int lastSequence;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        synchronized (tags) {
            tags.clear();
            if (newTags != null) {
                tags.addAll(newTags);
            }
            lastSequence = sequence;
        }
        if (debugMode) {
            Log.d("JPushInterface", "setTags " + sequence + " " + newTags);
        }
    }

    /** The tags last set (stand-in view of the server's record). */
    public static Set<String> getTags() {
        synchronized (tags) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /** The context init recorded (null before init); the push channel delivers through it. */
    static Context context() {
        return appContext;
    }
}
