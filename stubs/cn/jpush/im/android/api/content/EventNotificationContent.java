package cn.jpush.im.android.api.content;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): a group event (members added, removed or
 * leaving) shown as a message. Only the service creates one.
 */
public class EventNotificationContent extends MessageContent {
    private EventNotificationType eventNotificationType;
    private List<String> userNames = new ArrayList<>();
    private UserInfo operatorUserInfo;

    private EventNotificationContent() {
        super(ContentType.eventNotification);
    }

    public static EventNotificationContent create(EventNotificationType type, UserInfo operator, List<String> userNames) {
        EventNotificationContent content = new EventNotificationContent();
        content.eventNotificationType = type;
        content.operatorUserInfo = operator;
        content.userNames = new ArrayList<>(userNames);
        return content;
    }

    public EventNotificationType getEventNotificationType() {
        return eventNotificationType;
    }

    public List<String> getUserNames() {
        return new ArrayList<>(userNames);
    }

    public UserInfo getOperatorUserInfo() {
        return operatorUserInfo;
    }

    public enum EventNotificationType {
        group_member_added, group_member_removed, group_member_exit
    }
}
