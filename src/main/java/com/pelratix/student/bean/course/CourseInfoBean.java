/*
 * Holds a single course record: an int code, msg text and one DataBean. The DataBean has the
 * course's fields and a dir list forming a two-level typed tree of DirBean and ChildrenBean, whose
 * own children list is untyped. Apart from plan_num (int), is_there_a_price (boolean) and duration
 * (Object), every DataBean field is text, so counts, prices, flags and times arrive unparsed. No
 * method does more than store or return one field, and nothing computes, validates or copies. A
 * bean built without setters has code and plan_num 0, the boolean false and every reference null.
 */
package com.pelratix.student.bean.course;

import java.util.List;

public class CourseInfoBean {

    /**
     * Primitive int, so an unset code reads 0, the same as an explicit 0.
     */
    private int code;
    /**
     * A single object rather than a list, unlike ClassBean and CourseDetailBean. It is null until
     * setData runs, so chained getData() calls need a null guard.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String id;
        /**
         * The only int in DataBean. 0 is both its default and a possible set value, so the two
         * cases look the same.
         */
        private int plan_num;
        /**
         * tag_price, tmp_price, price and teacher_price are four separate text fields with no link
         * between them. Setting one leaves the others and is_there_a_price unchanged.
         */
        private String tag_price;
        private String tmp_price;
        /**
         * Primitive boolean, false until set, and independent of the price strings: a bean can
         * hold price text while this reads false.
         */
        private boolean is_there_a_price;
        private String price;
        private String teacher_price;
        private String grade_id;
        private String subject_id;
        /**
         * Text only; nothing here checks that it is a well-formed URL or that it is non-empty.
         */
        private String cover_url;
        /**
         * Held as text, like lesson_num and auth_days, so arithmetic or comparison needs parsing.
         * A non-numeric value would make that parse fail in the caller, not in this bean.
         */
        private String hits;
        private String topic_id;
        private String description;
        private String sort_id;
        private String title;
        private String creator;
        /**
         * Raw text; nothing here parses it, so ordering records by it is a string comparison.
         */
        private String create_time;
        private String auth_days;
        private String subtitle;
        private String teacher_id;
        /**
         * Declared Object, so any type can be stored. Callers must check its runtime type before a
         * cast, and a wrong cast fails there, not here.
         */
        private Object duration;
        /**
         * Flag fields such as is_free, is_del, is_review and is_folder are text, so a test on them
         * compares strings rather than numbers or booleans.
         */
        private String is_free;
        private String lesson_num;
        private String is_del;
        private String keywords;
        private String is_review;
        /**
         * parent_id and is_folder repeat the fields of the DirBean and ChildrenBean levels, but
         * nothing links this record's values to those of its dir entries.
         */
        private String parent_id;
        private String is_folder;
        /**
         * The id fields from chapter_id through file_id are independent text values; setting one
         * has no effect on the others.
         */
        private String chapter_id;
        private String book_id;
        private String type_id;
        private String knowledge_id;
        private String edition_id;
        private String question_id;
        private String file_source;
        private String file_id;
        /**
         * setDir keeps the caller's list itself and getDir returns that same list, so edits
         * through either are shared. Null until set.
         */
        private List<DirBean> dir;

        public String getId() {
            return id;
        }

        public int getPlan_num() {
            return plan_num;
        }

        public String getTag_price() {
            return tag_price;
        }

        public String getTmp_price() {
            return tmp_price;
        }

        public boolean isIs_there_a_price() {
            return is_there_a_price;
        }

        public String getPrice() {
            return price;
        }

        public String getTeacher_price() {
            return teacher_price;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getHits() {
            return hits;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getDescription() {
            return description;
        }

        public String getSort_id() {
            return sort_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAuth_days() {
            return auth_days;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        /**
         * The return type is Object and matches whatever setDuration received, including null.
         */
        public Object getDuration() {
            return duration;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getLesson_num() {
            return lesson_num;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getIs_review() {
            return is_review;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getIs_folder() {
            return is_folder;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public String getEdition_id() {
            return edition_id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getFile_source() {
            return file_source;
        }

        public String getFile_id() {
            return file_id;
        }

        public List<DirBean> getDir() {
            return dir;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlan_num(int plan_num) {
            this.plan_num = plan_num;
        }

        public void setTag_price(String tag_price) {
            this.tag_price = tag_price;
        }

        public void setTmp_price(String tmp_price) {
            this.tmp_price = tmp_price;
        }

        public void setIs_there_a_price(boolean is_there_a_price) {
            this.is_there_a_price = is_there_a_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTeacher_price(String teacher_price) {
            this.teacher_price = teacher_price;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setAuth_days(String auth_days) {
            this.auth_days = auth_days;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public void setLesson_num(String lesson_num) {
            this.lesson_num = lesson_num;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setIs_review(String is_review) {
            this.is_review = is_review;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setIs_folder(String is_folder) {
            this.is_folder = is_folder;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public void setEdition_id(String edition_id) {
            this.edition_id = edition_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setFile_source(String file_source) {
            this.file_source = file_source;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setDir(List<DirBean> dir) {
            this.dir = dir;
        }

        /**
         * First level of the dir tree. Each entry has id, parent_id, is_folder, title and is_free
         * text and a typed list of ChildrenBean items, but unlike CourseDetailBean's levels it has
         * no check flag.
         */
        public static class DirBean {

            private String id;
            private String parent_id;
            private String is_folder;
            private String title;
            private String is_free;
            /**
             * Null until setChildren runs. The list is stored and returned by reference, not
             * copied.
             */
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getIs_folder() {
                return is_folder;
            }

            public String getTitle() {
                return title;
            }

            public String getIs_free() {
                return is_free;
            }

            /**
             * Returns the stored list itself, so a caller that adds items grows this entry's
             * children.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setIs_folder(String is_folder) {
                this.is_folder = is_folder;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Second and last typed level, with the same five text fields as DirBean. Its own
             * children list drops the element type.
             */
            public static class ChildrenBean {

                private String id;
                private String parent_id;
                private String is_folder;
                private String title;
                private String is_free;
                /**
                 * Elements of a List<?> read back only as Object, and only null can be added
                 * through this reference, so any deeper level needs a cast by the caller.
                 */
                private List<?> children;

                public String getId() {
                    return id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getIs_folder() {
                    return is_folder;
                }

                public String getTitle() {
                    return title;
                }

                public String getIs_free() {
                    return is_free;
                }

                public List<?> getChildren() {
                    return children;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public void setIs_folder(String is_folder) {
                    this.is_folder = is_folder;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setIs_free(String is_free) {
                    this.is_free = is_free;
                }

                /**
                 * Accepts a list of any element type, since the parameter is List<?>.
                 */
                public void setChildren(List<?> children) {
                    this.children = children;
                }
            }
        }
    }
}
