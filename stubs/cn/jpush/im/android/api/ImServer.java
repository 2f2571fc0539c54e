package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.event.ChatRoomNotificationEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the far side of the in-memory IM service,
 * which the real SDK reaches over the network: accounts with passwords, class groups with their
 * members, and what other users send to a group. A message sent to a group while nobody is logged
 * in waits, and reaches the next member to log in as an OfflineMessageEvent. This class is not
 * part of the real SDK's API; tests and the backend stand-in drive the service through it.
 */
public final class ImServer {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<Long, GroupInfo> groups = new HashMap<>();
    private static final Map<Long, List<Message>> pending = new HashMap<>();
    private static final AtomicLong userIds = new AtomicLong(10000);
    private static final AtomicInteger messageIds = new AtomicInteger(1);

    private ImServer() {
    }

    /** Adds an account, or changes the password and nickname of an existing one. */
    public static synchronized UserInfo registerUser(String userName, String password, String nickname) {
        UserInfo user = users.get(userName);
        if (user == null) {
            user = new UserInfo(userIds.incrementAndGet(), userName, nickname);
            users.put(userName, user);
        } else {
            user.setNickname(nickname);
        }
        passwords.put(userName, password);
        return user;
    }

    public static synchronized UserInfo getUser(String userName) {
        return users.get(userName);
    }

    /** 0 when the password matches, 1 for an unknown user, 2 for a wrong password. */
    static synchronized int checkPassword(String userName, String password) {
        if (!passwords.containsKey(userName)) {
            return 1;
        }
        return passwords.get(userName).equals(password) ? 0 : 2;
    }

    /** The group with that id, made (without members) on first use. */
    public static synchronized GroupInfo getGroup(long groupId) {
        GroupInfo group = groups.get(groupId);
        if (group == null) {
            group = new GroupInfo(groupId);
            groups.put(groupId, group);
        }
        return group;
    }

    public static int nextMessageId() {
        return messageIds.getAndIncrement();
    }

    /**
     * userName sends content to the group: the logged-in member gets it in the group's
     * conversation (made when missing) as an unread message and a MessageEvent; with nobody
     * logged in it waits for the next login.
     */
    public static Message sendToGroup(long groupId, String userName, MessageContent content) {
        UserInfo from = getUser(userName);
        if (from == null) {
            throw new IllegalArgumentException("unknown user " + userName);
        }
        GroupInfo group = getGroup(groupId);
        group.addMember(from);
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null) {
            Message message = new Message(nextMessageId(), null, from, content, System.currentTimeMillis());
            synchronized (ImServer.class) {
                List<Message> list = pending.get(groupId);
                if (list == null) {
                    list = new ArrayList<>();
                    pending.put(groupId, list);
                }
                list.add(message);
            }
            return message;
        }
        Conversation conversation = JMessageClient.openGroupConversation(groupId, true);
        Message message = new Message(nextMessageId(), conversation, from, content, System.currentTimeMillis());
        conversation.addMessage(message, !from.getUserName().equals(me.getUserName()));
        JMessageClient.postEvent(new MessageEvent(message));
        return message;
    }

    /**
     * Members join, are removed from or leave the group; the change reaches the logged-in member
     * as an event-notification message from operatorName.
     */
    public static Message groupMemberEvent(long groupId, EventNotificationContent.EventNotificationType type,
                                           String operatorName, List<String> userNames) {
        GroupInfo group = getGroup(groupId);
        for (String name : userNames) {
            if (type == EventNotificationContent.EventNotificationType.group_member_added) {
                group.addMember(getUser(name));
            } else {
                group.removeMember(name);
            }
        }
        UserInfo operator = getUser(operatorName);
        return sendToGroup(groupId, operatorName, EventNotificationContent.create(type, operator, userNames));
    }

    /** Users were made (added true) or unmade chat room admins. */
    public static void chatRoomAdminEvent(boolean added, List<String> userNames) {
        JMessageClient.postEvent(new ChatRoomNotificationEvent(
                added ? ChatRoomNotificationEvent.Type.add_chatroom_admin : ChatRoomNotificationEvent.Type.del_chatroom_admin,
                userNames));
    }

    /** Takes the messages waiting for groups the user belongs to. */
    static synchronized Map<Long, List<Message>> takePending(UserInfo user) {
        Map<Long, List<Message>> taken = new HashMap<>();
        for (Long groupId : new ArrayList<>(pending.keySet())) {
            if (getGroup(groupId).getGroupMemberInfo(user.getUserName(), null) != null) {
                taken.put(groupId, pending.remove(groupId));
            }
        }
        return taken;
    }

    /** Forgets every account, group and waiting message (for tests). */
    public static synchronized void reset() {
        passwords.clear();
        users.clear();
        groups.clear();
        pending.clear();
    }
}
