package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the kind of a message's content.
 */
public enum ContentType {
    text, image, voice, location, video, file, custom, prompt, eventNotification, unknown
}
