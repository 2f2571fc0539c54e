/*
 * Holds a status code, a message and one data object with a banner string, a credits balance and a
 * list of hot items, each item an id, image address, name and price. The balance and prices are
 * Strings, so checking whether a balance covers a price means parsing both first. For example, a
 * balance of "120" and a price of "80" parse to 120 and 80, leaving 40.
 */
package com.pelratix.student.bean.intrgral;

import java.util.List;

public class MallBean {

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

        /**
         * banner is a single String, not a list, so this holder carries at most one banner value.
         */
        private String banner;
        private String credits_balance;
        private List<HotBean> hot;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getCredits_balance() {
            return credits_balance;
        }

        public void setCredits_balance(String credits_balance) {
            this.credits_balance = credits_balance;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        /**
         * Has the same four fields as MallItemBean.DataBean but is a separate type, so a list of
         * one cannot be assigned to a variable typed as a list of the other.
         */
        public static class HotBean {

            private String id;
            private String image_url;
            private String name;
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
}
