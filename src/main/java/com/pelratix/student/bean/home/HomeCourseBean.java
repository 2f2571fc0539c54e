/*
 * Carries only an integer status code, which reads 0 until setCode runs.
 */
package com.pelratix.student.bean.home;

public class HomeCourseBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
