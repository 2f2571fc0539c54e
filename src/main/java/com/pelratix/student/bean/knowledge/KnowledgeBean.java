/*
 * Holds a reply whose payload groups three lists: two of ImproveBean.DataBean.KnowledgesBean
 * elements and one of MoreBean entries that carry their own check flag. None of the types has
 * logic; each getter hands back the stored reference, so a list changed through a getter changes
 * what this object holds.
 */
package com.pelratix.student.bean.knowledge;

import com.pelratix.student.bean.increase.ImproveBean;
import java.util.List;

public class KnowledgeBean {

    private int code;
    /**
     * Inside this class DataBean resolves to the nested KnowledgeBean.DataBean, not to the
     * package's top-level DataBean whose payload is a String.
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
         * knowledge_related and sections share one element type but are separate lists; either
         * stays null until its setter runs.
         */
        private List<ImproveBean.DataBean.KnowledgesBean> knowledge_related;
        private List<MoreBean> more;
        private List<ImproveBean.DataBean.KnowledgesBean> sections;

        public List<ImproveBean.DataBean.KnowledgesBean> getKnowledge_related() {
            return knowledge_related;
        }

        public void setKnowledge_related(List<ImproveBean.DataBean.KnowledgesBean> knowledge_related) {
            this.knowledge_related = knowledge_related;
        }

        public List<MoreBean> getMore() {
            return more;
        }

        public void setMore(List<MoreBean> more) {
            this.more = more;
        }

        public List<ImproveBean.DataBean.KnowledgesBean> getSections() {
            return sections;
        }

        public void setSections(List<ImproveBean.DataBean.KnowledgesBean> sections) {
            this.sections = sections;
        }
    }

    public static class MoreBean {

        private String cover_url;
        private String duration;
        /**
         * hits and duration are Strings, so sorting or summing them needs parsing first.
         */
        private String hits;
        private String id;
        private String title;
        /**
         * check starts false on each new MoreBean and changes only through setCheck, so flags set
         * on one list are gone once the list is replaced by another.
         */
        private boolean check;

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

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
