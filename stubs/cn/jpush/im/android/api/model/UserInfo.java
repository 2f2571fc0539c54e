package cn.jpush.im.android.api.model;

import java.io.File;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): a user of the in-memory IM service.
 */
public class UserInfo {
    private final long userID;
    private final String userName;
    private String nickname;
    private File avatarFile;

    public UserInfo(long userID, String userName, String nickname) {
        this.userID = userID;
        this.userName = userName;
        this.nickname = nickname;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    /** The nickname when there is one, the user name otherwise. */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "UserInfo{" + userID + ", " + userName + "}";
    }
}
