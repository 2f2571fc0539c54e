/*
 * Subclasses JPush's JPushMessageReceiver without overriding anything, so every callback keeps the
 * inherited behaviour.
 */
package com.pelratix.student.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    public MyJPushMessageReceiver() {
    }
}
