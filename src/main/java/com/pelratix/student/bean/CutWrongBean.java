/*
 * Holds a response whose data has a title, a score and a list of questions. Each question carries
 * a URL and two int flags for its answer state.
 */
package com.pelratix.student.bean;

import java.util.List;

public class CutWrongBean {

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

        private List<QuestionsBean> questions;
        /**
         * score is a String, so any sum or comparison needs parsing first.
         */
        private String score;
        private String title;

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class QuestionsBean {

            /**
             * is_right and is_answerd are ints that default to 0 when never set, so an absent
             * value reads the same as an explicit 0.
             */
            private int is_right;
            /**
             * url is stored as given text.
             */
            private String url;
            private int is_answerd;

            public int getIs_right() {
                return is_right;
            }

            public void setIs_right(int is_right) {
                this.is_right = is_right;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getIs_answerd() {
                return is_answerd;
            }

            public void setIs_answerd(int is_answerd) {
                this.is_answerd = is_answerd;
            }
        }
    }
}
