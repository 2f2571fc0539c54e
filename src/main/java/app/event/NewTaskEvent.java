/*
 * Immutable event carrying one page position, set in the constructor and read back unchanged.
 */
package app.event;

/**
 * 新手任务跳转事件：position为主页要切换到的页，-1表示不切换
 */
public class NewTaskEvent {
    private int position;

    public NewTaskEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
