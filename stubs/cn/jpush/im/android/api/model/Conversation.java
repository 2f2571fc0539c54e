package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the logged-in user's local conversation
 * with one class group: its messages (oldest first) and unread count.
 */
public class Conversation {
    private final GroupInfo groupInfo;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;

    Conversation(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * The logged-in user's conversation with group groupId, made (empty) when there is none yet;
     * null when nobody is logged in.
     */
    public static Conversation createGroupConversation(long groupId) {
        return JMessageClient.openGroupConversation(groupId, true);
    }

    /** Made by the service for a group. */
    public static Conversation forGroup(GroupInfo groupInfo) {
        return new Conversation(groupInfo);
    }

    public String getId() {
        return String.valueOf(groupInfo.getGroupID());
    }

    public ConversationType getType() {
        return ConversationType.group;
    }

    public Object getTargetInfo() {
        return groupInfo;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized Message getMessage(int messageId) {
        for (Message message : messages) {
            if (message.getId() == messageId) {
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    /**
     * A new outgoing message from the logged-in user, kept at the end of this conversation until
     * JMessageClient.sendMessage sends it.
     */
    public Message createSendMessage(MessageContent content) {
        Message message = new Message(ImServer.nextMessageId(), this, JMessageClient.getMyInfo(), content,
                System.currentTimeMillis());
        addMessage(message, false);
        return message;
    }

    /** Adds a message; an incoming one counts as unread. */
    public synchronized void addMessage(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            unReadMsgCnt++;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Conversation && ((Conversation) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
