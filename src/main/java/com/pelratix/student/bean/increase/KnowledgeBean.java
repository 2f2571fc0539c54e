/*
 * Holds a status code, a message and a flat list of DataBean entries, each a record of twenty-six
 * text fields with a getter and setter per field. No field in an entry is numeric or boolean, so
 * every count, size, duration, id, flag and time comes back as a string or null, and callers must
 * parse what they need. The class does no checks, conversion or copying: getters return fields as
 * they are and setters replace them.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class KnowledgeBean {

    private int code;
    private String msg;
    /**
     * Null until set and returned by reference, so callers must check it before iterating, and
     * edits made through the result change this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested entry type with only the implicit no-argument constructor, so a reflective
     * mapper can create it on its own.
     */
    public static class DataBean {

        /**
         * id and knowledge_id are separate fields, and nothing here keeps them in step or uses one
         * to look up the other.
         */
        private String id;
        private String knowledge_id;
        private String chapter_id;
        private String title;
        private String src_id;
        private String src_name;
        /**
         * create_time is text and its format is not checked here, so callers that compare or sort
         * by it must parse it first.
         */
        private String create_time;
        private String cover_url;
        private String file_url;
        private String file_ext;
        /**
         * file_md5 and sha1_code are stored as given, and nothing here checks them against a file.
         */
        private String file_md5;
        private String grade_id;
        private String qc_state;
        private String qcid;
        private String type;
        /**
         * is_del, qc_state and state are text flags, so a test must compare strings and treat null
         * as a separate case. Nothing here filters entries by them.
         */
        private String is_del;
        private String md_url;
        /**
         * The three url variants are independent fields, and none falls back to another or to
         * file_url when null, so callers choosing one must handle null themselves.
         */
        private String sd_url;
        private String hd_url;
        private String sha1_code;
        /**
         * duration is also text, and this class fixes no unit for it.
         */
        private String duration;
        private String edition_id;
        private String teacher_name;
        private String subject_id;
        private String state;
        /**
         * file_size is text, so adding sizes needs parsing; as strings, "100" + "20" joins to
         * "10020" instead of giving 120.
         */
        private String file_size;

        public String getId() {
            return id;
        }

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSrc_id() {
            return src_id;
        }

        public String getSrc_name() {
            return src_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getFile_ext() {
            return file_ext;
        }

        public String getFile_md5() {
            return file_md5;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public String getQc_state() {
            return qc_state;
        }

        public String getQcid() {
            return qcid;
        }

        public String getType() {
            return type;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getMd_url() {
            return md_url;
        }

        public String getSd_url() {
            return sd_url;
        }

        public String getHd_url() {
            return hd_url;
        }

        public String getSha1_code() {
            return sha1_code;
        }

        public String getDuration() {
            return duration;
        }

        public String getEdition_id() {
            return edition_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getState() {
            return state;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSrc_id(String src_id) {
            this.src_id = src_id;
        }

        public void setSrc_name(String src_name) {
            this.src_name = src_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setFile_ext(String file_ext) {
            this.file_ext = file_ext;
        }

        public void setFile_md5(String file_md5) {
            this.file_md5 = file_md5;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setQc_state(String qc_state) {
            this.qc_state = qc_state;
        }

        public void setQcid(String qcid) {
            this.qcid = qcid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public void setMd_url(String md_url) {
            this.md_url = md_url;
        }

        public void setSd_url(String sd_url) {
            this.sd_url = sd_url;
        }

        public void setHd_url(String hd_url) {
            this.hd_url = hd_url;
        }

        public void setSha1_code(String sha1_code) {
            this.sha1_code = sha1_code;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEdition_id(String edition_id) {
            this.edition_id = edition_id;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }
    }
}
