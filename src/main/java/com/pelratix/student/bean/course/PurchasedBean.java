/*
 * Wraps a code and message around a list of DataBean entries, each describing one item through a
 * mix of String and int fields. The accessors hold no logic: values are stored exactly as set and
 * read back unchanged. The list from getData is the bean's own reference, not a copy.
 */
package com.pelratix.student.bean.course;

import java.util.List;

public class PurchasedBean {

    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String cover_url;
        /**
         * Kept as a String, so comparing it with the current time needs parsing first; this class
         * applies no format.
         */
        private String expire_time;
        private String id;
        /**
         * is_new and log_id are primitive ints and read 0 when never set.
         */
        private int is_new;
        /**
         * lesson_num and plan_num are Strings, so counting or summing them needs integer parsing
         * with a guard for null.
         */
        private String lesson_num;
        private int log_id;
        private String log_name;
        private String plan_num;
        private String title;

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(String lesson_num) {
            this.lesson_num = lesson_num;
        }

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public String getLog_name() {
            return log_name;
        }

        public void setLog_name(String log_name) {
            this.log_name = log_name;
        }

        public String getPlan_num() {
            return plan_num;
        }

        public void setPlan_num(String plan_num) {
            this.plan_num = plan_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
