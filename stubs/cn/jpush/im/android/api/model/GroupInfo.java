package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): a class group and its members.
 */
public class GroupInfo {
    private final long groupID;
    private final List<UserInfo> members = new ArrayList<>();

    public GroupInfo(long groupID) {
        this.groupID = groupID;
    }

    public long getGroupID() {
        return groupID;
    }

    /** The member with that user name, or null when there is none (the app key is not used). */
    public synchronized UserInfo getGroupMemberInfo(String userName, String appKey) {
        for (UserInfo member : members) {
            if (member.getUserName().equals(userName)) {
                return member;
            }
        }
        return null;
    }

    public synchronized List<UserInfo> getGroupMembers() {
        return new ArrayList<>(members);
    }

    public synchronized boolean addMember(UserInfo user) {
        if (user == null || getGroupMemberInfo(user.getUserName(), null) != null) {
            return false;
        }
        return members.add(user);
    }

    public synchronized boolean removeMember(String userName) {
        UserInfo member = getGroupMemberInfo(userName, null);
        return member != null && members.remove(member);
    }
}
