/*
 * Holds a status code, a message and one data object for a single exchange record: item name and
 * image, price, state, creation time, courier name and code, and a remark. Every record field is a
 * String, so time, price and state arrive as text, and any comparison or arithmetic on them needs
 * parsing first.
 */
package com.pelratix.student.bean.intrgral;

public class ExchangeDetailBean {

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
         * create_time is text, so sorting records by it as strings matches time order only when
         * every value uses the same fixed-width format.
         */
        private String create_time;
        private String express_code;
        private String express_name;
        private String image_url;
        private String item_name;
        private String price;
        private String remark;
        /**
         * state is a String, not an enum; no set of allowed values is checked here, and an unset
         * state reads as null.
         */
        private String state;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getExpress_code() {
            return express_code;
        }

        public void setExpress_code(String express_code) {
            this.express_code = express_code;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
