/*
 * Wraps a list response made of a status code, a total, a message and a list of DataBean entries.
 * Each entry describes one item with its sender, read flag, homework and test ids, type, subject,
 * teacher names, title, url and create time, all held as strings behind plain accessors.
 */
package com.pelratix.student.bean;

import java.util.List;

public class LeaveBean {
    private int code;
    /**
     * The total sits next to the list at the top level, and is set separately from data, so it can
     * differ from data.size().
     */
    private int total;
    private String msg;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested entry class that can be built without an outer instance.
     */
    public static class DataBean {

        private String create_time;
        private String from_uid;
        /**
         * The read flag is a string, so test it with equals, for example
         * "1".equals(getHas_read()), which also returns false when the flag is null.
         */
        private String has_read;
        /**
         * The homework id and test_id are separate text ids; either can be null on its own.
         */
        private String homework_id;
        private String hw_type;
        private String subject;
        private String teacher_member_id;
        /**
         * The nickname and the real name are stored separately, and neither falls back to the
         * other when one is null.
         */
        private String teacher_nickname;
        private String teacher_realname;
        private String test_id;
        private String title;
        /**
         * Kept as the raw string; no url parsing or checking happens here.
         */
        private String url;

        public String getCreate_time() {
            return create_time;
        }

        public String getFrom_uid() {
            return from_uid;
        }

        public String getHas_read() {
            return has_read;
        }

        public String getHomework_id() {
            return homework_id;
        }

        public String getHw_type() {
            return hw_type;
        }

        public String getSubject() {
            return subject;
        }

        public String getTeacher_member_id() {
            return teacher_member_id;
        }

        public String getTeacher_nickname() {
            return teacher_nickname;
        }

        public String getTeacher_realname() {
            return teacher_realname;
        }

        public String getTest_id() {
            return test_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFrom_uid(String from_uid) {
            this.from_uid = from_uid;
        }

        public void setHas_read(String has_read) {
            this.has_read = has_read;
        }

        public void setHomework_id(String homework_id) {
            this.homework_id = homework_id;
        }

        public void setHw_type(String hw_type) {
            this.hw_type = hw_type;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTeacher_member_id(String teacher_member_id) {
            this.teacher_member_id = teacher_member_id;
        }

        public void setTeacher_nickname(String teacher_nickname) {
            this.teacher_nickname = teacher_nickname;
        }

        public void setTeacher_realname(String teacher_realname) {
            this.teacher_realname = teacher_realname;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Like every setter here, this assigns the argument unchanged, including null.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
