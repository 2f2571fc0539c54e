package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for JPush (cn.jpush.android, not served on Maven Central): the receiver the app extends for push
 * results. No push channel exists in the stand-in, so a broadcast carries nothing to act on.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
