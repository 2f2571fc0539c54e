/*
 * Holds a status code, a message and an int data value; data reads 0 both when it was never set
 * and when it was set to 0, so the two cases cannot be told apart.
 */
package com.pelratix.student.bean.intrgral;

public class MallHiddenBean {

    private int code;
    private int data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
