/*
 * Holds a status code, a message and one data object that groups two parallel lists, one of course
 * entries and one of knowledge entries. Both entry types carry a chapter_id, the only field tying
 * an entry to a chapter. The lists are not keyed or grouped, so finding the entries of one chapter
 * means filtering by comparing chapter_id strings. Each list is null until set and is kept by
 * reference.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class IncreaseChapterBean {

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

        private List<CourseBean> course;
        private List<KnowledgeBean> knowledge;

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public List<KnowledgeBean> getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(List<KnowledgeBean> knowledge) {
            this.knowledge = knowledge;
        }

        /**
         * One course entry: its own id, the id of the chapter it belongs to, a title, and a hits
         * count kept as a String.
         */
        public static class CourseBean {

            private String chapter_id;
            /**
             * hits is text, so ordering entries by it needs parsing; compared as strings, "9"
             * sorts after "10".
             */
            private String hits;
            private String id;
            private String title;

            public String getChapter_id() {
                return chapter_id;
            }

            public void setChapter_id(String chapter_id) {
                this.chapter_id = chapter_id;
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
        }

        /**
         * One knowledge entry: an id, a chapter id, a name, and a percent value kept as a String
         * that has to be parsed before it is used as a number.
         */
        public static class KnowledgeBean {

            private String chapter_id;
            private String id;
            private String name;
            private String percent;

            public String getChapter_id() {
                return chapter_id;
            }

            public void setChapter_id(String chapter_id) {
                this.chapter_id = chapter_id;
            }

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

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }
    }
}
