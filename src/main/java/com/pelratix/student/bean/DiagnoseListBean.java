/*
 * Wraps a list response made of a status code, a message and a list of DataBean entries. Each
 * entry holds chapter and section counters, a title, an update time and a url, all read and
 * written through plain accessors with no checks.
 */
package com.pelratix.student.bean;

import java.util.List;

public class DiagnoseListBean {

    private int code;
    private String msg;
    /**
     * Stays null unless it is set, so iterating it without a check throws NullPointerException.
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
     * A static nested class, so it can be created without an outer DiagnoseListBean instance.
     */
    public static class DataBean {

        private String chapter_num;
        private String exam_mode;
        private String id;
        /**
         * This is the only numeric field in the entry; an unset value reads 0.
         */
        private int not_answer;
        private String section_fail;
        /**
         * The section counters are held as text, so arithmetic needs Integer.parseInt, which turns
         * "3" into 3 but throws NumberFormatException on null or non-numeric text.
         */
        private String section_num;
        private String section_pass;
        private String title;
        /**
         * Kept as the raw string; no date parsing happens here.
         */
        private String update_time;
        private String url;

        public String getChapter_num() {
            return chapter_num;
        }

        public String getExam_mode() {
            return exam_mode;
        }

        public String getId() {
            return id;
        }

        public int getNot_answer() {
            return not_answer;
        }

        public String getSection_fail() {
            return section_fail;
        }

        public String getSection_num() {
            return section_num;
        }

        public String getSection_pass() {
            return section_pass;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUrl() {
            return url;
        }

        public void setChapter_num(String chapter_num) {
            this.chapter_num = chapter_num;
        }

        public void setExam_mode(String exam_mode) {
            this.exam_mode = exam_mode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNot_answer(int not_answer) {
            this.not_answer = not_answer;
        }

        public void setSection_fail(String section_fail) {
            this.section_fail = section_fail;
        }

        public void setSection_num(String section_num) {
            this.section_num = section_num;
        }

        public void setSection_pass(String section_pass) {
            this.section_pass = section_pass;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
