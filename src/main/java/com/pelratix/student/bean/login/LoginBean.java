/*
 * Holds a reply with a numeric code, a message and one DataBean of user fields: ids, names, phone
 * and school fields, a token, a nested JuserBean with username and userpwd, and a list of
 * SchoolIdBean id and name pairs. Every field is plain storage; no getter copies or checks
 * anything, and every reference stays null until its setter runs.
 */
package com.pelratix.student.bean.login;

import java.util.List;

public class LoginBean {

    private int code;
    /**
     * DataBean here is LoginBean.DataBean, the nested type.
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
         * grade_id, member_id and user_id are Strings even where they hold numbers, so compare
         * them with equals and parse before any arithmetic.
         */
        private String grade_id;
        /**
         * juser is a separate object: getJuser returns null until setJuser runs, so reading
         * getJuser().getUsername() first needs a null check.
         */
        private JuserBean juser;
        private String member_id;
        private String nickname;
        /**
         * phone_bind and phone_no are separate Strings; nothing here keeps them consistent with
         * each other.
         */
        private String phone_bind;
        private String phone_no;
        private String photo;
        /**
         * plate_id and plate_name are stored separately; nothing here ties one to the other.
         */
        private String plate_id;
        private String plate_name;
        private String realname;
        /**
         * school is one String while school_id is a list of SchoolIdBean entries, so the payload
         * can carry several id and name pairs beside the single school text.
         */
        private String school;
        private List<SchoolIdBean> school_id;
        /**
         * sex is a String, so its values are compared as text.
         */
        private String sex;
        /**
         * token is stored as given; nothing here checks its form.
         */
        private String token;
        private String user_id;

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public JuserBean getJuser() {
            return juser;
        }

        public void setJuser(JuserBean juser) {
            this.juser = juser;
        }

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

        public String getPhone_bind() {
            return phone_bind;
        }

        public void setPhone_bind(String phone_bind) {
            this.phone_bind = phone_bind;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPlate_id() {
            return plate_id;
        }

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public String getPlate_name() {
            return plate_name;
        }

        public void setPlate_name(String plate_name) {
            this.plate_name = plate_name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public List<SchoolIdBean> getSchool_id() {
            return school_id;
        }

        public void setSchool_id(List<SchoolIdBean> school_id) {
            this.school_id = school_id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * JuserBean holds username and userpwd as plain Strings with no logic.
         */
        public static class JuserBean {

            private String username;
            private String userpwd;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUserpwd() {
                return userpwd;
            }

            public void setUserpwd(String userpwd) {
                this.userpwd = userpwd;
            }
        }

        /**
         * SchoolIdBean pairs an id with a name, both Strings; entries in school_id keep the order
         * of the list that was set.
         */
        public static class SchoolIdBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
