package cn.jpush.im.android.api.event;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): users were made or unmade chat room
 * admins. getTargetUserInfoList looks those users up in the service.
 */
public class ChatRoomNotificationEvent {
    private final Type type;
    private final List<String> targetUserNames;

    public ChatRoomNotificationEvent(Type type, List<String> targetUserNames) {
        this.type = type;
        this.targetUserNames = new ArrayList<>(targetUserNames);
    }

    public Type getType() {
        return type;
    }

    /** Calls back with code 0 and every user that exists, or 1 when none of them exists. */
    public void getTargetUserInfoList(GetUserInfoListCallback callback) {
        List<UserInfo> users = new ArrayList<>();
        for (String name : targetUserNames) {
            UserInfo user = ImServer.getUser(name);
            if (user != null) {
                users.add(user);
            }
        }
        if (users.isEmpty() && !targetUserNames.isEmpty()) {
            JMessageClient.runOnMain(() -> callback.gotResult(1, "user not exist", users));
        } else {
            JMessageClient.runOnMain(() -> callback.gotResult(0, "Success", users));
        }
    }

    public enum Type {
        add_chatroom_admin, del_chatroom_admin
    }
}
