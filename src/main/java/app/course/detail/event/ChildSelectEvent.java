/*
 * Plain event holder: the setters fill a section id and a free flag, and the getters read them
 * back.
 */
package app.course.detail.event;

/**
 * 课程详情里选中某一小节：小节id和是否免费("1"为免费)
 */
public class ChildSelectEvent {
    private String id;
    private String isFree;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setFree(String isFree) {
        this.isFree = isFree;
    }
}
