/*
 * Holds a status code, a message and a list of ListBean entries. Each entry carries a name, an int
 * id, a url and a finish time kept as text, and every accessor only reads or replaces its field.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class FinalListBean {

    private int code;
    private String msg;
    /**
     * Null until set and returned by reference, so callers must check it for null, and edits made
     * through the result change this bean.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String name;
        /**
         * An int, so it reads 0 when unset, and an unset id cannot be told apart from a real id of
         * 0.
         */
        private int final_review_id;
        private String url;
        private String finish_time;

        public String getName() {
            return name;
        }

        public int getFinal_review_id() {
            return final_review_id;
        }

        public String getUrl() {
            return url;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFinal_review_id(int final_review_id) {
            this.final_review_id = final_review_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }
    }
}
