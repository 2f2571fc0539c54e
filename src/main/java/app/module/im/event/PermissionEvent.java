package app.module.im.event;

/**
 * 聊天页功能请求：1相册，2拍照，3、4权限检查，5、6提示
 */
public class PermissionEvent {
    private int type;

    public PermissionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
