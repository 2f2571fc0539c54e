/*
 * Carries a code, a message and a long payload, each set and read without checks.
 */
package com.pelratix.student.bean.cls;

public class BanStateBean {

    private int code;
    /**
     * A primitive long, so it reads 0 both when set to 0 and when never set.
     */
    private long data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
