/*
 * Holds a status code and a list of banner entries, each with an action type, an image address and
 * a link address, all kept as plain strings. Getters return exactly what the setters stored.
 */
package com.pelratix.student.bean.home;

import java.util.List;

public class HomeBannerBean {

    private int code;
    /**
     * Stays null until setData is called; the setter keeps the caller's list itself rather than a
     * copy, so later edits to that list show through getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String actionType;
        private String imageUrl;
        private String linkUrl;

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
