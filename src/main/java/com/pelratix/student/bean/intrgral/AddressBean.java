/*
 * Holds a status code, a message and a list of address records, each with an id, receiver, phone,
 * postcode, city code, city name, address text and an is_active flag. Every field except is_active
 * is a String, so postcode and phone keep leading zeros exactly as supplied; for example, "012345"
 * stays six characters.
 */
package com.pelratix.student.bean.intrgral;

import java.util.List;

public class AddressBean {

    private int code;
    /**
     * Kept by reference and null until set.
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

        private String address;
        private String citycode;
        private String cityname;
        private String id;
        /**
         * is_active is an int, not a boolean: it reads 0 until set, and any value can be stored,
         * not only 0 or 1, so a test such as is_active == 1 treats 2 as inactive.
         */
        private int is_active;
        private String phone;
        private String postcode;
        private String receiver;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_active() {
            return is_active;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }
    }
}
