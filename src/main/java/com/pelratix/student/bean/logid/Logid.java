/*
 * Holds an integer code, a message string and a log_id string, each set and read through plain
 * accessors; until a setter runs, code reads 0 and both strings read null.
 */
package com.pelratix.student.bean.logid;

public class Logid {

    private int code;
    private String msg;
    private String log_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }
}
