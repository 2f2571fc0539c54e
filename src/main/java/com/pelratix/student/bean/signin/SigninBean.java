/*
 * Holds a reply whose nested payload carries point_num and sign_day, both as Strings;
 * FinishTaskBean keeps point_num at its top level instead, so code reading points from both
 * replies takes two different paths.
 */
package com.pelratix.student.bean.signin;

public class SigninBean {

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
         * Both payload fields are text, so totals or day counts need parsing first.
         */
        private String point_num;
        private String sign_day;

        public String getPoint_num() {
            return point_num;
        }

        public void setPoint_num(String point_num) {
            this.point_num = point_num;
        }

        public String getSign_day() {
            return sign_day;
        }

        public void setSign_day(String sign_day) {
            this.sign_day = sign_day;
        }
    }
}
