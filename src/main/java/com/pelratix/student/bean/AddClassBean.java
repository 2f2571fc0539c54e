/*
 * Holds a response made of an integer code, a text message and one nested record with a logo URL,
 * a name and a number, exposed through plain getters and setters.
 */
package com.pelratix.student.bean;

public class AddClassBean {

    private int code;
    /**
     * Null until set, so callers must check getData before reading the nested fields.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String logo_url;
        private String name;
        /**
         * num is kept as a String, so it is shown and compared as text and leading zeros are
         * preserved.
         */
        private String num;

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
