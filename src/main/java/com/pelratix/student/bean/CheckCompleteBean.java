/*
 * Carries a status code, a message, a test id and an is_finished value through plain getters and
 * setters.
 */
package com.pelratix.student.bean;

public class CheckCompleteBean {

    private int code;
    private String msg;
    private String test_id;
    /**
     * Stored as an int rather than a boolean, so callers compare numbers; an unset field reads 0.
     */
    private int is_finished;

    public int getCode() {
        return code;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public String getMsg() {
        return msg;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }
}
