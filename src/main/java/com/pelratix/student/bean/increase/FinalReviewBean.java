/*
 * Holds one final review response as flat top-level fields plus one nested StatusBean, with no
 * lists. Each accessor only reads or replaces its field, so callers decide what the flag and
 * counter ints mean.
 */
package com.pelratix.student.bean.increase;

public class FinalReviewBean {

    private int code;
    private String msg;
    private String title;
    private String edition_name;
    private String url;
    /**
     * is_countdown is an int rather than a boolean, so callers compare it to a number. Like
     * countdown, point_pass and point_num, it reads 0 when unset.
     */
    private int is_countdown;
    private int countdown;
    private int point_pass;
    private int point_num;
    /**
     * Null until set, so check the result of getStatus() before reading its fields.
     */
    private StatusBean status;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getEdition_name() {
        return edition_name;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_countdown() {
        return is_countdown;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getPoint_pass() {
        return point_pass;
    }

    public int getPoint_num() {
        return point_num;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEdition_name(String edition_name) {
        this.edition_name = edition_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIs_countdown(int is_countdown) {
        this.is_countdown = is_countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setPoint_pass(int point_pass) {
        this.point_pass = point_pass;
    }

    public void setPoint_num(int point_num) {
        this.point_num = point_num;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Static nested holder, so it can be created on its own without a FinalReviewBean.
     */
    public static class StatusBean {

        private int level;
        private int num;
        /**
         * This id is text here but an int in FinalListBean's ListBean, so matching the two needs a
         * conversion on one side.
         */
        private String final_review_id;
        private String url;

        public int getLevel() {
            return level;
        }

        public int getNum() {
            return num;
        }

        public String getFinal_review_id() {
            return final_review_id;
        }

        public String getUrl() {
            return url;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setFinal_review_id(String final_review_id) {
            this.final_review_id = final_review_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
