package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): receives a list of users (responseCode 0
 * on success).
 */
public abstract class GetUserInfoListCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList);
}
