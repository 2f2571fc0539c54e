/*
 * Holds a status code, a message and one DataBean that groups two lists: flat knowledge entries
 * and courses, where each course has its own list of sections. The nesting runs from DataBean to
 * CoursesBean to SectionsBean, and each is a static class with a getter and setter per field and
 * no checks. Every value below the top-level code is text, including counts, durations, flags and
 * percent, so callers must parse any value they use as a number. Lists are returned by reference
 * and stay null until set, so walking data, courses and sections needs a null check at each level.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class ImproveBean {

    private int code;
    private String msg;
    /**
     * Null until set, so check the result of getData() before reaching either list.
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

    public static class DataBean {

        private String id;
        private String name;
        /**
         * knowledges and courses are independent lists, and nothing here links an entry in one to
         * an entry in the other.
         */
        private List<KnowledgesBean> knowledges;
        private List<CoursesBean> courses;
        private String question_num;


        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<KnowledgesBean> getKnowledges() {
            return knowledges;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setKnowledges(List<KnowledgesBean> knowledges) {
            this.knowledges = knowledges;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }

        /**
         * One flat entry of the knowledges list. Its id and knowledge_id are separate fields, and
         * this class never compares them or keeps them in step.
         */
        public static class KnowledgesBean {

            private String id;
            private String knowledge_id;
            private String title;
            private String name;
            private String description;
            private String cover_url;
            private String hits;
            private String file_id;
            /**
             * duration is text, and this class fixes no unit for it, so callers must parse and
             * interpret it themselves.
             */
            private String duration;
            /**
             * is_folder is text, not a boolean, so a flag test has to compare strings, and the
             * getter returns null when the key was absent.
             */
            private String is_folder;
            private String type_id;
            private String chapter_id;
            /**
             * parent_id and chapter_id are plain text references that this class does not resolve
             * to other entries.
             */
            private String parent_id;
            /**
             * Percent is text here, while ChapterReportBean's AllknowledgeBean holds its percent
             * as an int.
             */
            private String percent;

            public String getId() {
                return id;
            }

            public String getKnowledge_id() {
                return knowledge_id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getHits() {
                return hits;
            }

            public String getFile_id() {
                return file_id;
            }

            public String getDuration() {
                return duration;
            }

            public String getIs_folder() {
                return is_folder;
            }

            public String getType_id() {
                return type_id;
            }

            public String getChapter_id() {
                return chapter_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getPercent() {
                return percent;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKnowledge_id(String knowledge_id) {
                this.knowledge_id = knowledge_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setIs_folder(String is_folder) {
                this.is_folder = is_folder;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setChapter_id(String chapter_id) {
                this.chapter_id = chapter_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }

        /**
         * One course entry. Apart from its sections list, it has the same id, title, cover_url,
         * hits and is_folder text fields as SectionsBean.
         */
        public static class CoursesBean {

            private String id;
            private String title;
            private String cover_url;
            private String hits;
            private String is_folder;
            /**
             * Null until set and returned by reference, so callers must check it before iterating,
             * and edits made through the result change this bean.
             */
            private List<SectionsBean> sections;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getHits() {
                return hits;
            }

            public String getIs_folder() {
                return is_folder;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setIs_folder(String is_folder) {
                this.is_folder = is_folder;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            /**
             * The innermost level: a section has no list of its own, so the nesting stops here.
             * Being static, it needs no CoursesBean instance to be created.
             */
            public static class SectionsBean {

                private String id;
                private String title;
                private String cover_url;
                /**
                 * hits is text, so sorting or summing by it needs parsing first; as plain strings,
                 * "10" sorts before "9".
                 */
                private String hits;
                private String is_folder;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public String getHits() {
                    return hits;
                }

                public String getIs_folder() {
                    return is_folder;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setCover_url(String cover_url) {
                    this.cover_url = cover_url;
                }

                public void setHits(String hits) {
                    this.hits = hits;
                }

                public void setIs_folder(String is_folder) {
                    this.is_folder = is_folder;
                }
            }
        }
    }
}
