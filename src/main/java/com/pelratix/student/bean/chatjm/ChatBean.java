/*
 * Holds one chat record as plain fields, each with a getter and setter, plus a nested ExtrasBean
 * of three more text values. No method does more than read or write its own field, so nothing is
 * checked, converted or computed. Until a setter runs, the two int fields read 0, and every String
 * and the extras reference read null.
 */
package com.pelratix.student.bean.chatjm;

public class ChatBean {

    /**
     * Null until setExtras is called. getExtras returns the same object that was set, so changes
     * made through either reference are seen by both.
     */
    private ExtrasBean extras;
    private int has_video;
    private String id;
    private int is_all;
    private String plate_id;
    /**
     * Kept as raw text. Nothing here parses it, so any ordering or arithmetic on it is up to the
     * caller.
     */
    private String start_time;
    private String subject_id;
    private String title;
    private String users;

    public ExtrasBean getExtras() {
        return extras;
    }

    public int getHas_video() {
        return has_video;
    }

    public String getId() {
        return id;
    }

    public int getIs_all() {
        return is_all;
    }

    public String getPlate_id() {
        return plate_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsers() {
        return users;
    }

    public void setExtras(ExtrasBean extras) {
        this.extras = extras;
    }

    public void setHas_video(int has_video) {
        this.has_video = has_video;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_all(int is_all) {
        this.is_all = is_all;
    }

    public void setPlate_id(String plate_id) {
        this.plate_id = plate_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public static class ExtrasBean {

        private String icon;
        private String name;
        private String user_id;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
