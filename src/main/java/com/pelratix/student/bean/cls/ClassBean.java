/*
 * Wraps an int code, msg text and a list of DataBean entries, each a flat set of text fields plus
 * one int, with paired getters and setters. The outer bean and its entries share nothing beyond
 * the list reference, which is stored and returned as it is. No method validates or converts, so a
 * bean built without setters has code 0, msg_num 0 and null for every other field, including the
 * list.
 */
package com.pelratix.student.bean.cls;

import java.util.List;

public class ClassBean {

    private int code;
    private String msg;
    /**
     * setData keeps the caller's list itself, not a copy, and getData hands back that same list.
     * Adding or removing entries through either side changes what the other sees, and a null list
     * stays null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ban_time;
        private String class_ban;
        private String graduation_year;
        private String id;
        /**
         * Like class_ban and ban_time, this is stored as text rather than as a boolean or number,
         * so any test on it must compare strings.
         */
        private String is_ban;
        private String jpush_gid;
        private String last_msg;
        /**
         * Raw text, so sorting entries by it compares strings, which matches time order only if
         * every value has the same format.
         */
        private String last_msg_time;
        private String logo_url;
        private String manager_id;
        /**
         * The only numeric field in an entry. It reads 0 until setMsg_num runs, so 0 cannot be
         * told apart from a value never set.
         */
        private int msg_num;
        private String name;
        private String plate_id;
        private String qr_url;

        public String getBan_time() {
            return ban_time;
        }

        public String getClass_ban() {
            return class_ban;
        }

        public String getGraduation_year() {
            return graduation_year;
        }

        public String getId() {
            return id;
        }

        public String getIs_ban() {
            return is_ban;
        }

        public String getJpush_gid() {
            return jpush_gid;
        }

        public String getLast_msg() {
            return last_msg;
        }

        public String getLast_msg_time() {
            return last_msg_time;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getManager_id() {
            return manager_id;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public String getName() {
            return name;
        }

        public String getPlate_id() {
            return plate_id;
        }

        public String getQr_url() {
            return qr_url;
        }

        public void setBan_time(String ban_time) {
            this.ban_time = ban_time;
        }

        public void setClass_ban(String class_ban) {
            this.class_ban = class_ban;
        }

        public void setGraduation_year(String graduation_year) {
            this.graduation_year = graduation_year;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_ban(String is_ban) {
            this.is_ban = is_ban;
        }

        public void setJpush_gid(String jpush_gid) {
            this.jpush_gid = jpush_gid;
        }

        public void setLast_msg(String last_msg) {
            this.last_msg = last_msg;
        }

        public void setLast_msg_time(String last_msg_time) {
            this.last_msg_time = last_msg_time;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public void setQr_url(String qr_url) {
            this.qr_url = qr_url;
        }
    }
}
