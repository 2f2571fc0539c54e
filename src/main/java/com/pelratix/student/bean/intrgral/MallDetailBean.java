/*
 * Holds a status code, a message and one data object for a single item: its name, description,
 * price, left_num, a balance, and a list of image addresses.
 */
package com.pelratix.student.bean.intrgral;

import java.util.List;

public class MallDetailBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String balance;
        private String description;
        /**
         * images is the only list here and stays null until set; it is kept by reference, so edits
         * to the list passed in show through getImages.
         */
        private List<String> images;
        /**
         * left_num, price and balance are Strings, so checks on them, such as whether left_num is
         * "0", compare text unless the value is parsed first; as Strings, "00" does not equal "0".
         */
        private String left_num;
        private String name;
        private String price;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getLeft_num() {
            return left_num;
        }

        public void setLeft_num(String left_num) {
            this.left_num = left_num;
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
