/*
 * Holds a status code, a message, two chapter-level text values and a flat list of DataBean
 * entries. Each entry carries both id and pid, so callers must build any tree from those links,
 * since this class only stores and returns fields.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class KnowledegePointBean {

    private int code;
    private String msg;
    /**
     * Both chapter-level values are text, so callers that need a number must parse them.
     */
    private String chapterPercent;
    private String chapteranswer;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getChapterPercent() {
        return chapterPercent;
    }

    public String getChapteranswer() {
        return chapteranswer;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setChapterPercent(String chapterPercent) {
        this.chapterPercent = chapterPercent;
    }

    public void setChapteranswer(String chapteranswer) {
        this.chapteranswer = chapteranswer;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * pid is text like id, so matching a pid to an id is a string comparison, and "01" and "1"
         * would not match.
         */
        private String pid;
        private String name;
        private String is_folder;
        /**
         * Both counts are text, so comparing them needs parsing; as strings, "10" sorts before
         * "9".
         */
        private String knowledgePointNum;
        private String knowledgePointCompleteNum;
        private String percent;
        /**
         * video is a boolean that reads false when unset, so an absent key and an explicit false
         * look the same. isVideo() follows the is prefix used for boolean getters.
         */
        private boolean video;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getIs_folder() {
            return is_folder;
        }

        public String getKnowledgePointNum() {
            return knowledgePointNum;
        }

        public String getKnowledgePointCompleteNum() {
            return knowledgePointCompleteNum;
        }

        public String getPercent() {
            return percent;
        }

        public boolean isVideo() {
            return video;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIs_folder(String is_folder) {
            this.is_folder = is_folder;
        }

        public void setKnowledgePointNum(String knowledgePointNum) {
            this.knowledgePointNum = knowledgePointNum;
        }

        public void setKnowledgePointCompleteNum(String knowledgePointCompleteNum) {
            this.knowledgePointCompleteNum = knowledgePointCompleteNum;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }
    }
}
