package app.util;

import app.userdata.UserSession;

/**
 * 登录状态：token、user_id、member_id任一有值即视为已登录(见UserSession.loginIfNeeded)
 */
public class LoginState {
    /**
     * 退出登录时立即清除登录标识，其余用户数据由调用方稍后清除
     */
    public static void clear() {
        UserSession.getUserPrefs().remove("token");
        UserSession.getUserPrefs().remove("user_id");
        UserSession.getUserPrefs().remove("member_id");
    }
}
