/*
 * Stores a code, a message and a String in a field named date; the accessors set and return each
 * value without checks.
 */
package com.pelratix.student.bean;

public class VideoSeeBean {

    private int code;
    private String date;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
