/*
 * Holds a status code, a message and one data object describing a book: its id, its subject,
 * edition and grade names, two view strings, and a list of chapters. Each chapter has an id, name,
 * mark and score, all Strings, plus a check flag. The book-level fields and the chapter list are
 * independent, and nothing derives one from the other.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class SubjectBasicBooksBean {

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

        private List<ChaptersBean> chapters;
        /**
         * edition_name and grade_name hold names only; unlike SubjectsBean records, no edition or
         * grade id is stored here.
         */
        private String edition_name;
        private String grade_name;
        private String id;
        private String subject_name;
        /**
         * view and view_mode are both free text, with no set of allowed values checked here, and
         * either one reads null until set.
         */
        private String view;
        private String view_mode;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public String getEdition_name() {
            return edition_name;
        }

        public void setEdition_name(String edition_name) {
            this.edition_name = edition_name;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public static class ChaptersBean {

            private String id;
            /**
             * mark is a String here, whereas the entries in IncreaseBean keep mark as an int, so
             * values moved between the two types need converting; for example,
             * Integer.parseInt("3") gives 3.
             */
            private String mark;
            private String name;
            private String score;
            /**
             * check defaults to false and is independent of mark and score.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
