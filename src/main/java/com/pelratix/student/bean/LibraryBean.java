/*
 * Holds a response whose items sit under a field named list rather than data. Each item has a
 * name, grade, subject and type as text, a url and an int done.
 */
package com.pelratix.student.bean;

import java.util.List;

public class LibraryBean {

    private int code;
    private List<ListBean> list;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ListBean {

        /**
         * done is an int that reads 0 when never set, so an absent value cannot be told apart from
         * 0.
         */
        private int done;
        private String grade;
        private String name;
        private String subject;
        private String type;
        /**
         * url is stored as given text; the bean neither checks nor opens it.
         */
        private String url;

        public int getDone() {
            return done;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
