package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): the client of the in-memory IM service
 * (ImServer is its far side). It logs a user in against the stored password (a user name it has
 * never seen is registered with that password on its first login), keeps that user's group
 * conversations, and hands events to the registered receivers: a receiver's public
 * onEvent(EventType) runs on the thread that raised the event, its onEventMainThread(EventType) on
 * the main thread. Callbacks run on the main thread.
 */
public class JMessageClient {
    private static final String TAG = "JMessageClient";
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static final Map<String, Map<Long, Conversation>> conversationsByUser = new HashMap<>();
    private static Context appContext;
    private static boolean debugMode;
    private static int notificationFlag;
    private static volatile UserInfo myInfo;

    public static void init(Context context, boolean msgRoaming) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static int getNotificationFlag() {
        return notificationFlag;
    }

    /**
     * Logs userName in: code 0 on success, 801003 for an empty name or password, 801004 for a
     * wrong password. Messages that waited for the user arrive as OfflineMessageEvents.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        String message;
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            code = 801003;
            message = "invalid user name or password";
        } else {
            int check = ImServer.checkPassword(userName, password);
            if (check == 1) {
                ImServer.registerUser(userName, password, null);
                check = 0;
            }
            if (check == 0) {
                myInfo = ImServer.getUser(userName);
                code = 0;
                message = "Success";
            } else {
                code = 801004;
                message = "wrong password";
            }
        }
        log("login " + userName + ": " + code);
        if (code == 0) {
            deliverPending(myInfo);
        }
        if (callback != null) {
            runOnMain(() -> callback.gotResult(code, message));
        }
    }

    public static void logout() {
        log("logout");
        myInfo = null;
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /** The logged-in user's conversation with the group, or null when there is none. */
    public static Conversation getGroupConversation(long groupId) {
        return openGroupConversation(groupId, false);
    }

    public static boolean deleteGroupConversation(long groupId) {
        UserInfo me = myInfo;
        if (me == null) {
            return false;
        }
        synchronized (conversationsByUser) {
            Map<Long, Conversation> map = conversationsByUser.get(me.getUserName());
            return map != null && map.remove(groupId) != null;
        }
    }

    /** Leaves the open conversation; messages that arrive later count as unread. */
    public static void exitConversation() {
    }

    public static void registerEventReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Sends a message made by Conversation.createSendMessage: the logged-in user joins the group
     * if needed, and the message stays last in the conversation. Nothing happens when nobody is
     * logged in.
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        UserInfo me = myInfo;
        if (me == null || message == null) {
            return;
        }
        Object target = message.getTargetInfo();
        if (target instanceof GroupInfo) {
            ((GroupInfo) target).addMember(me);
        }
        log("sendMessage " + message);
    }

    /** Sets the logged-in user's avatar: 0 on success, 1 when nobody is logged in or the file is missing. */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        UserInfo me = myInfo;
        int code;
        if (me != null && avatar != null && avatar.isFile()) {
            me.setAvatarFile(avatar);
            code = 0;
        } else {
            code = 1;
        }
        if (callback != null) {
            runOnMain(() -> callback.gotResult(code, code == 0 ? "Success" : "no user or no file"));
        }
    }

    /** The conversation with groupId of the logged-in user, made when create is set. */
    public static Conversation openGroupConversation(long groupId, boolean create) {
        UserInfo me = myInfo;
        if (me == null) {
            return null;
        }
        synchronized (conversationsByUser) {
            Map<Long, Conversation> map = conversationsByUser.get(me.getUserName());
            if (map == null) {
                map = new HashMap<>();
                conversationsByUser.put(me.getUserName(), map);
            }
            Conversation conversation = map.get(groupId);
            if (conversation == null && create) {
                GroupInfo group = ImServer.getGroup(groupId);
                group.addMember(me);
                conversation = Conversation.forGroup(group);
                map.put(groupId, conversation);
            }
            return conversation;
        }
    }

    private static void deliverPending(UserInfo user) {
        for (Map.Entry<Long, List<Message>> entry : ImServer.takePending(user).entrySet()) {
            Conversation conversation = openGroupConversation(entry.getKey(), true);
            List<Message> received = new ArrayList<>();
            for (Message waiting : entry.getValue()) {
                Message message = new Message(waiting.getId(), conversation, waiting.getFromUser(), waiting.getContent(),
                        waiting.getCreateTime());
                conversation.addMessage(message, true);
                received.add(message);
            }
            postEvent(new OfflineMessageEvent(conversation, received));
        }
    }

    /** Hands event to every registered receiver that has an onEvent/onEventMainThread for it. */
    static void postEvent(Object event) {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length != 1 || !types[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    invoke(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    runOnMain(() -> invoke(method, receiver, event));
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "event receiver failed", e);
        }
    }

    /** Runs task on the main thread: at once when already there. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Where downloaded files go: the cache folder of the context given to init. */
    public static File getCacheDir() {
        return appContext != null ? appContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
