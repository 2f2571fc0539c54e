/*
 * Holds a numeric code and one nested DataBean. The DataBean has five String fields that are read
 * and written through getters and setters with no validation. Unlike several sibling beans, this
 * one keeps no message string.
 */
package com.pelratix.student.bean;

public class PermissionBean {

    /**
     * Defaults to 0 until setCode runs, so an unset bean cannot be told apart from one explicitly
     * given 0.
     */
    private int code;
    /**
     * Null until set, so calling getData().getName() on a fresh bean throws NullPointerException.
     */
    private DataBean data;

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

    /**
     * Static nested class, so each instance stands alone with no reference to an enclosing
     * PermissionBean.
     */
    public static class DataBean {

        private String apply_address;
        private String apply_phone;
        private String apply_phone_c;
        private String apply_weixin;
        private String name;

        public String getApply_address() {
            return apply_address;
        }

        public void setApply_address(String apply_address) {
            this.apply_address = apply_address;
        }

        public String getApply_phone() {
            return apply_phone;
        }

        public void setApply_phone(String apply_phone) {
            this.apply_phone = apply_phone;
        }

        public String getApply_phone_c() {
            return apply_phone_c;
        }

        public void setApply_phone_c(String apply_phone_c) {
            this.apply_phone_c = apply_phone_c;
        }

        public String getApply_weixin() {
            return apply_weixin;
        }

        public void setApply_weixin(String apply_weixin) {
            this.apply_weixin = apply_weixin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
