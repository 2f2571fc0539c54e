/*
 * Holds a list response: a code, a message and a list of DataBean records, each a flat set of item
 * attributes. Because data is a List, an empty list and a null list (setData never called) are
 * different states that callers must tell apart. Every DataBean field except check is a String,
 * including identifiers, flag-like fields, duration and hits, so any numeric or yes/no use needs
 * parsing by the caller. All members are plain accessors with no checks or derived values.
 */
package com.pelratix.student.bean.task;

import java.util.List;

public class TaskVideoBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs. The list is stored by reference, so the caller's later changes show
     * through getData().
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
     * One record of the data list. check is its only boolean and its only non-String field; it
     * starts false and changes only through setCheck, so it can be toggled on a record without
     * touching any string field.
     */
    public static class DataBean {

        private boolean check;
        private String description;
        private String file_id;
        private String title;
        private String keywords;
        private String cover_url;
        /**
         * hits and duration are kept as text, so they must be parsed before comparing or summing,
         * because text order differs from numeric order: for example, "9" sorts after "10".
         */
        private String hits;
        private String type_id;
        /**
         * Flag-like fields such as is_review, is_folder and is_del are strings, so a check must
         * compare text rather than test a boolean, and null means the value was never set.
         */
        private String is_review;
        /**
         * id, parent_id and the other *_id fields are plain strings with no object links between
         * records. Relating two records means comparing these strings, where null and "" are
         * different values.
         */
        private String id;
        private String duration;
        private String file_source;
        private String grade_id;
        private String is_folder;
        private String book_id;
        private String question_id;
        private String chapter_id;
        private String knowledge_id;
        private String subject_id;
        private String is_del;
        private String parent_id;
        /**
         * create_time is a raw string; this class does no date parsing or time zone handling.
         */
        private String create_time;
        private String creator;
        private String sort_id;

        /**
         * Named isCheck under the boolean getter convention; it returns false for any record whose
         * setCheck was never called.
         */
        public boolean isCheck() {
            return check;
        }

        public String getDescription() {
            return description;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getTitle() {
            return title;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getHits() {
            return hits;
        }

        public String getType_id() {
            return type_id;
        }

        public String getIs_review() {
            return is_review;
        }

        public String getId() {
            return id;
        }

        public String getDuration() {
            return duration;
        }

        public String getFile_source() {
            return file_source;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public String getIs_folder() {
            return is_folder;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreator() {
            return creator;
        }

        public String getSort_id() {
            return sort_id;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setIs_review(String is_review) {
            this.is_review = is_review;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setFile_source(String file_source) {
            this.file_source = file_source;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setIs_folder(String is_folder) {
            this.is_folder = is_folder;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }
    }
}
