/*
 * Pairs an errortext String with an id String; both accessors store and return the value without
 * checks.
 */
package com.pelratix.student.bean.error;

public class SubmitErrorBean {

    private String errortext;
    private String id;

    public String getErrortext() {
        return errortext;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
