/*
 * Wraps a list response made of a status code, a message and a list of DataBean records. Each
 * record holds text fields for channel, owner, plate, school and subject ids, a title and type,
 * start, create and expiry times, a day count and two flag fields. Every record field is a String,
 * and the accessors store and return values unchanged.
 */
package com.pelratix.student.bean;

import java.util.List;

public class ExchangeRecordBean {

    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so records can be built on their own and added to the list.
     */
    public static class DataBean {

        /**
         * channel and channel_id are separate strings; nothing here keeps them consistent with
         * each other.
         */
        private String channel;
        private String channel_id;
        private String create_time;
        /**
         * days is text, not an int: parse it with Integer.parseInt before any arithmetic, and
         * expect NumberFormatException on null or non-numeric values.
         */
        private String days;
        /**
         * The times are plain strings with no format enforced, so comparing them as strings orders
         * them correctly only when they share one fixed-width format.
         */
        private String expire_time;
        private String id;
        /**
         * The flags are strings, so tests must use equals rather than ==; for example
         * "1".equals(getIs_del()) also returns false when the field is null.
         */
        private String is_del;
        private String is_overdue;
        private String plate_id;
        private String remark;
        private String school_id;
        private String start_time;
        /**
         * Ids are kept as text, so an id such as "07" and one such as "7" count as different
         * values.
         */
        private String subject_id;
        private String title;
        private String type;
        /**
         * As with the other id fields, there is no check that this matches any known user.
         */
        private String user_id;

        public String getChannel() {
            return channel;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDays() {
            return days;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getIs_overdue() {
            return is_overdue;
        }

        public String getPlate_id() {
            return plate_id;
        }

        public String getRemark() {
            return remark;
        }

        public String getSchool_id() {
            return school_id;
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

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * The setters assign the argument as given, with no trimming, validation or null check.
         */
        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public void setIs_overdue(String is_overdue) {
            this.is_overdue = is_overdue;
        }

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
