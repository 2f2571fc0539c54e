/*
 * Wraps a code and message around one DataBean with an int duration and a media_id String.
 */
package com.pelratix.student.bean.cls;

public class JMFileBean {

    private int code;
    /**
     * Null until setData runs, so reading the duration needs a null check on getData() first.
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

        /**
         * Primitive int, so an unset duration reads 0.
         */
        private int duration;
        /** The uploaded file's id, which sendMsg hands back to name the file. */
        private String media_id;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
