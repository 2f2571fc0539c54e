package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the kind of a conversation (this
 * stand-in holds group conversations).
 */
public enum ConversationType {
    single, group, chatroom
}
