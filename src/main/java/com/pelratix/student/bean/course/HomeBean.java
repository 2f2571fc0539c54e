/*
 * Wraps a code and message around a list of DataBean entries, each pairing an image_url with a
 * link_url as plain Strings.
 */
package com.pelratix.student.bean.course;

import java.util.List;

public class HomeBean {

    private int code;
    /**
     * setData keeps the given list itself, so later changes to that list by its owner show up
     * through getData.
     */
    private List<DataBean> data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so entries can be built without a HomeBean instance.
     */
    public static class DataBean {

        private String image_url;
        private String link_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
