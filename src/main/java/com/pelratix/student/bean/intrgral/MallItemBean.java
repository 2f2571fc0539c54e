/*
 * Holds a status code, a message and a list of items, each with an id, image address, name and
 * price, all as Strings.
 */
package com.pelratix.student.bean.intrgral;

import java.util.List;

public class MallItemBean {

    private int code;
    /**
     * Stored by reference without a copy; getData returns null until setData runs, so code that
     * iterates it has to check for null.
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

    public static class DataBean {

        private String id;
        private String image_url;
        private String name;
        /**
         * price is text, so sorting items by price needs parsing; compared as Strings, "9" sorts
         * after "100".
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
