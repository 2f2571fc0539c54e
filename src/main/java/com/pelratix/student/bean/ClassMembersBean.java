/*
 * Holds a response listing class members, each with an id, a user id, display fields and three
 * role flags, through plain getters and setters.
 */
package com.pelratix.student.bean;

import java.util.List;

public class ClassMembersBean {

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

        /**
         * id and user_id are separate fields, so code that matches a member against a user id must
         * use getUser_id, not getId.
         */
        private String id;
        /**
         * The three role flags are Strings, not booleans, so a test must compare the text, and an
         * unset flag reads null rather than false.
         */
        private String is_manager;
        private String is_master;
        private String is_teacher;
        /**
         * letters is plain text; no sorting or grouping is applied here.
         */
        private String letters;
        /**
         * photo is stored as given; the bean neither loads nor checks it.
         */
        private String photo;
        private String realname;
        private String user_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_manager() {
            return is_manager;
        }

        public void setIs_manager(String is_manager) {
            this.is_manager = is_manager;
        }

        public String getIs_master() {
            return is_master;
        }

        public void setIs_master(String is_master) {
            this.is_master = is_master;
        }

        public String getIs_teacher() {
            return is_teacher;
        }

        public void setIs_teacher(String is_teacher) {
            this.is_teacher = is_teacher;
        }

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
