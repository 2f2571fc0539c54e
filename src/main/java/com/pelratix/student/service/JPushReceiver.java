package com.pelratix.student.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.module.im.event.UserIdEvent;
import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles JPush broadcasts by action string. Only a custom message goes further: its text is
 * wrapped in a UserIdEvent and passed to post() on EventBus.getDefault(). Every other action is only logged.
 */
public class JPushReceiver extends BroadcastReceiver {
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched on the first broadcast and kept for later ones on this instance.
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.d("---JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("---接受到推送下来的自定义消息");
            //接收到推送下来的自定义消息
            EventBus.getDefault().post(new UserIdEvent(bundle.getString("cn.jpush.android.MESSAGE")));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("---接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d("---用户点击打开了通知");
        } else {
            LogUtils.d("---111Unhandled intent - " + intent.getAction());
        }
    }
}
