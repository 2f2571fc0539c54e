/*
 * Holds a response whose data is a list of entries, each with a title, a type and a start and
 * expire time, all as text.
 */
package com.pelratix.student.bean;

import java.util.List;

public class AuthReportBean {

    private int code;
    /**
     * Null until set; callers must check for null before iterating.
     */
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

        /**
         * Both times are plain Strings, so any comparison or date arithmetic must parse them
         * first; the bean applies no format.
         */
        private String expire_time;
        private String start_time;
        private String title;
        /**
         * type is free text; the bean does not restrict its values.
         */
        private String type;

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
