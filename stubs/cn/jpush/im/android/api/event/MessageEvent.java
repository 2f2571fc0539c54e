package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): a message that arrived while logged in,
 * delivered to the receivers registered with JMessageClient.registerEventReceiver.
 */
public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
