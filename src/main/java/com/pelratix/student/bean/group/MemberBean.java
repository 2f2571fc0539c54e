/*
 * Wraps a code and message around one DataBean that describes a member through four String fields:
 * member_id, nickname, photo and realname.
 */
package com.pelratix.student.bean.group;

public class MemberBean {

    private int code;
    /**
     * Null until setData runs, so reading any member field needs a null check on getData() first.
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

        /**
         * A String, so matching two ids needs equals; == compares references and can fail for
         * equal text.
         */
        private String member_id;
        private String nickname;
        private String photo;
        private String realname;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
