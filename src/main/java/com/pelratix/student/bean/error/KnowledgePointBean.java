/*
 * Nests three levels: the outer code and message wrap one DataBean, which wraps a list of
 * KnowledgepointsBean entries. Reaching an entry takes getData().getKnowledgepoints().get(i), and
 * either of the first two steps returns null on an unfilled bean. Each entry keeps four Strings
 * and one boolean, stored and read back without checks.
 */
package com.pelratix.student.bean.error;

import java.util.List;

public class KnowledgePointBean {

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
         * The stored list reference is returned as is, so changes made through it alter this bean.
         */
        private List<KnowledgepointsBean> knowledgepoints;

        public List<KnowledgepointsBean> getKnowledgepoints() {
            return knowledgepoints;
        }

        public void setKnowledgepoints(List<KnowledgepointsBean> knowledgepoints) {
            this.knowledgepoints = knowledgepoints;
        }

        public static class KnowledgepointsBean {

            private String knowledge_id;
            private String knowledge_name;
            private String update_time;
            /**
             * Held as text, so numeric use needs parsing and a null guard.
             */
            private String wrong_question;
            /**
             * Defaults to false; only setVideo changes it.
             */
            private boolean video;

            public String getKnowledge_id() {
                return knowledge_id;
            }

            public void setKnowledge_id(String knowledge_id) {
                this.knowledge_id = knowledge_id;
            }

            public String getKnowledge_name() {
                return knowledge_name;
            }

            public void setKnowledge_name(String knowledge_name) {
                this.knowledge_name = knowledge_name;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getWrong_question() {
                return wrong_question;
            }

            public void setWrong_question(String wrong_question) {
                this.wrong_question = wrong_question;
            }

            public boolean isVideo() {
                return video;
            }

            public void setVideo(boolean video) {
                this.video = video;
            }
        }
    }
}
