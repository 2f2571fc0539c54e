/*
 * Models a course list: a code, message and title wrap a list of DataBean entries, each mixing
 * int, String and boolean fields. Every accessor just stores or returns its field, so the field
 * types are fixed here and values held as Strings are never parsed. The list from getData is the
 * stored reference itself, so adding or removing entries changes the bean.
 */
package com.pelratix.student.bean.course;

import java.util.List;

public class CourseListBean {

    private int code;
    /**
     * Null until setData runs, so iterating it on an unfilled bean throws NullPointerException.
     */
    private List<DataBean> data;
    private String msg;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DataBean {

        /**
         * Primitive int, so a missing value reads 0 and cannot be told apart from an explicit 0;
         * is_new behaves the same way.
         */
        private int auth;
        private String cover_url;
        private String id;
        private int is_new;
        private String lesson_num;
        private String plan_num;
        /**
         * Both price fields stay as text, so arithmetic on them needs parsing and a guard for
         * null.
         */
        private String tag_price;
        private String title;
        private String tmp_price;
        /**
         * Its accessor pair is isIs_there_a_price and setIs_there_a_price, because the usual "is"
         * prefix for boolean getters is applied to the full field name; the flag defaults to
         * false.
         */
        private boolean is_there_a_price;

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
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

        public String getPlan_num() {
            return plan_num;
        }

        public void setPlan_num(String plan_num) {
            this.plan_num = plan_num;
        }

        public String getTag_price() {
            return tag_price;
        }

        public void setTag_price(String tag_price) {
            this.tag_price = tag_price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTmp_price() {
            return tmp_price;
        }

        public void setTmp_price(String tmp_price) {
            this.tmp_price = tmp_price;
        }

        public boolean isIs_there_a_price() {
            return is_there_a_price;
        }

        public void setIs_there_a_price(boolean is_there_a_price) {
            this.is_there_a_price = is_there_a_price;
        }
    }
}
