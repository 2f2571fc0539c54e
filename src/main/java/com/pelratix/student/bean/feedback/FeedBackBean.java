/*
 * A flat holder of a duration, text, type and url; the two ints default to 0 and the Strings to
 * null until their setters run.
 */
package com.pelratix.student.bean.feedback;

public class FeedBackBean {

    private int duration;
    private String text;
    private int type;
    private String url;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
