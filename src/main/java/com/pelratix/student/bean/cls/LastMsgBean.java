/*
 * Holds a code and message plus one DataBean whose content, count and time are all Strings, set
 * and read without conversion.
 */
package com.pelratix.student.bean.cls;

public class LastMsgBean {

    private int code;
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

        private String content;
        /**
         * Text rather than a number, so using it as a count means parsing; a null or empty value
         * makes Integer.parseInt throw.
         */
        private String count;
        /**
         * No date type is used, so the time keeps whatever format the stored string had.
         */
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
