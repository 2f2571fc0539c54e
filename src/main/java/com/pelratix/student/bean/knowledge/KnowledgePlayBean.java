/*
 * Holds a reply whose payload carries cover_url, duration, hits, title, an int from and three
 * separate URL fields, hd_url, md_url and sd_url. All fields are plain storage with no checks, and
 * each String field stays null until set.
 */
package com.pelratix.student.bean.knowledge;

public class KnowledgePlayBean {

    private int code;
    /**
     * DataBean here is KnowledgePlayBean.DataBean, the nested type, which shadows the package's
     * top-level DataBean.
     */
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

        private String cover_url;
        private String duration;
        /**
         * from is the only int field of the payload; it reads 0 when never set, which cannot be
         * told apart from a set 0.
         */
        private int from;
        /**
         * Each of the three URL fields is independent; nothing here falls back from one to another
         * when one is null.
         */
        private String hd_url;
        private String hits;
        private String md_url;
        private String sd_url;
        private String title;

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public String getHd_url() {
            return hd_url;
        }

        public void setHd_url(String hd_url) {
            this.hd_url = hd_url;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getMd_url() {
            return md_url;
        }

        public void setMd_url(String md_url) {
            this.md_url = md_url;
        }

        public String getSd_url() {
            return sd_url;
        }

        public void setSd_url(String sd_url) {
            this.sd_url = sd_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
