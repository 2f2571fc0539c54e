/*
 * Wraps a code and message around one DataBean holding four String fields; the accessors store and
 * return them as given.
 */
package com.pelratix.student.bean;

public class WidgetBean {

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

        private String appid;
        /**
         * Only held here; this class never computes or compares a checksum, so any check against a
         * file happens outside these accessors.
         */
        private String file_md5;
        private String file_url;
        /**
         * A String, not an int, so a numeric comparison needs parsing first; compared as text,
         * "12" sorts before "9".
         */
        private String version_code;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getFile_md5() {
            return file_md5;
        }

        public void setFile_md5(String file_md5) {
            this.file_md5 = file_md5;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }
    }
}
