/*
 * Holds a reply whose payload gathers a title, intro_1, intro_2, score, credits_reward,
 * knowledge_id, has_video and a list of question entries, each with url, is_answerd and is_right
 * Strings. The three levels are XResultBean, XResultBean.DataBean and
 * XResultBean.DataBean.QuestionsBean, and none has logic beyond storing and returning references.
 */
package com.pelratix.student.bean.knowledge;

import java.util.List;

public class XResultBean {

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
         * credits_reward is text, so adding values across replies needs parsing first.
         */
        private String credits_reward;
        /**
         * has_video is an int while score and credits_reward are Strings, so only has_video can be
         * compared numerically without parsing; unset, it reads 0.
         */
        private int has_video;
        private String intro_1;
        private String intro_2;
        private String knowledge_id;
        /**
         * questions is null until setQuestions runs, so a caller looping over it needs a null
         * check first; the list is returned as stored.
         */
        private List<QuestionsBean> questions;
        private String score;
        private String title;

        public String getCredits_reward() {
            return credits_reward;
        }

        public void setCredits_reward(String credits_reward) {
            this.credits_reward = credits_reward;
        }

        public int getHas_video() {
            return has_video;
        }

        public void setHas_video(int has_video) {
            this.has_video = has_video;
        }

        public String getIntro_1() {
            return intro_1;
        }

        public void setIntro_1(String intro_1) {
            this.intro_1 = intro_1;
        }

        public String getIntro_2() {
            return intro_2;
        }

        public void setIntro_2(String intro_2) {
            this.intro_2 = intro_2;
        }

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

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

            private String url;
            /**
             * is_answerd and is_right are Strings, so their states are compared as text with
             * equals, never ==; both stay null for an entry until set.
             */
            private String is_answerd;
            private String is_right;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIs_answerd() {
                return is_answerd;
            }

            public void setIs_answerd(String is_answerd) {
                this.is_answerd = is_answerd;
            }

            public String getIs_right() {
                return is_right;
            }

            public void setIs_right(String is_right) {
                this.is_right = is_right;
            }
        }
    }
}
