/*
 * Holds a reply with code, msg and a point_num String kept at the top level, unlike SigninBean
 * where point_num sits inside a nested payload.
 */
package com.pelratix.student.bean.learning;

public class FinishTaskBean {

    private int code;
    private String msg;
    private String point_num;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPoint_num() {
        return point_num;
    }

    public void setPoint_num(String point_num) {
        this.point_num = point_num;
    }
}
