/*
 * Holds a reply whose payload is a list of entries, each with id, title, an is_folder String and a
 * check flag; the list is null until setData runs and is returned as stored, not copied.
 */
package com.pelratix.student.bean.knowledge;

import java.util.List;

public class KnowledgeVideoBean {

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

        private String id;
        /**
         * is_folder is a String, not a boolean, so a test on it compares text with equals.
         */
        private String is_folder;
        /**
         * check defaults to false for each entry and is only ever changed by setCheck.
         */
        private boolean check;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_folder() {
            return is_folder;
        }

        public void setIs_folder(String is_folder) {
            this.is_folder = is_folder;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
