/*
 * Holds one entry of content, title and an int imageRes; it carries no code or msg, and imageRes
 * reads 0 until set.
 */
package com.pelratix.student.bean.learning;

public class LearningBean {

    private String content;
    private int imageRes;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
