/*
 * Holds a nested record: a top-level code and message plus one DataBean payload, which in turn
 * holds two lists of smaller records, CheckRankingBean and SignNumBean. Every type is a plain
 * mutable holder with no checks or derived values, so each getter returns exactly what its setter
 * last stored. Until a setter runs, int fields read 0, the boolean reads false, and every object
 * or list field reads null. Callers walking getData(), getCheckRanking() or getSignNum() must
 * therefore handle null.
 */
package com.pelratix.student.bean.signin;

import java.util.List;

public class CheckSigninBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; the payload object is kept by reference, not copied.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of sign-in values and two lists. signInCount, ranking_today and sign_times are
     * stored as strings while ranking_array is an int, so numeric use of the string fields needs
     * parsing by the caller and fails on non-numeric text.
     */
    public static class DataBean {

        private String signInCount;
        private boolean signInStatus;
        private String signView;
        private String ranking_today;
        private int ranking_array;
        private String sign_times;
        private List<CheckRankingBean> checkRanking;
        private List<SignNumBean> signNum;

        public String getSignInCount() {
            return signInCount;
        }

        public boolean isSignInStatus() {
            return signInStatus;
        }

        public String getSignView() {
            return signView;
        }

        public String getRanking_today() {
            return ranking_today;
        }

        public int getRanking_array() {
            return ranking_array;
        }

        public String getSign_times() {
            return sign_times;
        }

        public List<CheckRankingBean> getCheckRanking() {
            return checkRanking;
        }

        public List<SignNumBean> getSignNum() {
            return signNum;
        }

        public void setSignInCount(String signInCount) {
            this.signInCount = signInCount;
        }

        public void setSignInStatus(boolean signInStatus) {
            this.signInStatus = signInStatus;
        }

        public void setSignView(String signView) {
            this.signView = signView;
        }

        public void setRanking_today(String ranking_today) {
            this.ranking_today = ranking_today;
        }

        public void setRanking_array(int ranking_array) {
            this.ranking_array = ranking_array;
        }

        public void setSign_times(String sign_times) {
            this.sign_times = sign_times;
        }

        /**
         * Stores the caller's list object itself, so later changes to that list show through
         * getCheckRanking(); setSignNum behaves the same way for signNum.
         */
        public void setCheckRanking(List<CheckRankingBean> checkRanking) {
            this.checkRanking = checkRanking;
        }

        public void setSignNum(List<SignNumBean> signNum) {
            this.signNum = signNum;
        }

        /**
         * One entry of the checkRanking list: photo, name and num, all kept as strings with no
         * format checks.
         */
        public static class CheckRankingBean {

            private String photo;
            private String name;
            private String num;

            public String getPhoto() {
                return photo;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * One entry of the signNum list, pairing two ints that read 0 until set.
         */
        public static class SignNumBean {

            private int point_num;
            private int data;

            public int getPoint_num() {
                return point_num;
            }

            public int getData() {
                return data;
            }

            public void setPoint_num(int point_num) {
                this.point_num = point_num;
            }

            public void setData(int data) {
                this.data = data;
            }
        }
    }
}
