/*
 * Wraps a code and message around one DataBean whose four String fields are stored and returned
 * without checks.
 */
package com.pelratix.student.bean;

public class UpdateBean {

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

        private String filepath;
        /**
         * A String, not a boolean: any decision based on it must compare text, and a null or
         * unexpected value passes through untouched.
         */
        private String must_upgrade;
        private String upgrade_text;
        /**
         * Held as text, so ordering two versions needs parsing; a plain String comparison would
         * rank "10" before "9".
         */
        private String version;

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getMust_upgrade() {
            return must_upgrade;
        }

        public void setMust_upgrade(String must_upgrade) {
            this.must_upgrade = must_upgrade;
        }

        public String getUpgrade_text() {
            return upgrade_text;
        }

        public void setUpgrade_text(String upgrade_text) {
            this.upgrade_text = upgrade_text;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
