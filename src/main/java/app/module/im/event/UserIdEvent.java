package app.module.im.event;

/**
 * 推送来的用户id(禁言状态变化)，"0"、"-1"表示全体
 */
public class UserIdEvent {
    private String userId;

    public UserIdEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
