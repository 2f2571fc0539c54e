/*
 * Holds a result record: a code, a message and one DataBean, whose payload mixes scalar fields
 * with two nested lists of IsRightBean and VideoBean entries. Every type is a mutable holder with
 * no logic, so getters return what setters stored. Unset fields read 0, false or null by Java
 * defaults. Nothing ties the fields together: right_question_num and wrong_question_num are
 * independent ints, and neither is checked against the string question_num or against the size of
 * is_right.
 */
package com.pelratix.student.bean.task;

import java.util.List;

public class TaskResultBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before reading any nested field.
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

    /**
     * Payload of the result. question_num, percent and total_time are strings, so a caller wanting
     * numbers must parse them, while the two question counts are already ints.
     */
    public static class DataBean {

        private String preview_answer;
        private String title;
        private String question_num;
        private String percent;
        private String homework_id;
        private String finish_time;
        private int right_question_num;
        private int wrong_question_num;
        private String total_time;
        private List<IsRightBean> is_right;
        private List<VideoBean> video;

        public String getPreview_answer() {
            return preview_answer;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public String getPercent() {
            return percent;
        }

        public String getHomework_id() {
            return homework_id;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public int getRight_question_num() {
            return right_question_num;
        }

        public int getWrong_question_num() {
            return wrong_question_num;
        }

        public String getTotal_time() {
            return total_time;
        }

        /**
         * Returns the stored list reference, or null if setIs_right was never called.
         */
        public List<IsRightBean> getIs_right() {
            return is_right;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setPreview_answer(String preview_answer) {
            this.preview_answer = preview_answer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setHomework_id(String homework_id) {
            this.homework_id = homework_id;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public void setRight_question_num(int right_question_num) {
            this.right_question_num = right_question_num;
        }

        public void setWrong_question_num(int wrong_question_num) {
            this.wrong_question_num = wrong_question_num;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        /**
         * Keeps the caller's list object, not a copy, so edits made to that list later are visible
         * here.
         */
        public void setIs_right(List<IsRightBean> is_right) {
            this.is_right = is_right;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * One is_right entry: url and label strings, an int is_answerd and a boolean is_right.
         * Because is_answerd is an int rather than a boolean, it can hold any value, so code
         * reading it cannot rely on it being only 0 or 1.
         */
        public static class IsRightBean {

            private String url;
            private String label;
            private int is_answerd;
            private boolean is_right;

            public String getUrl() {
                return url;
            }

            public String getLabel() {
                return label;
            }

            public int getIs_answerd() {
                return is_answerd;
            }

            /**
             * The getter is named isIs_right because the boolean is-prefix is applied to the field
             * name is_right.
             */
            public boolean isIs_right() {
                return is_right;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setIs_answerd(int is_answerd) {
                this.is_answerd = is_answerd;
            }

            public void setIs_right(boolean is_right) {
                this.is_right = is_right;
            }
        }

        /**
         * One video entry. time is an int, while id, title and course_id are strings, and no field
         * is checked.
         */
        public static class VideoBean {

            private String id;
            private int time;
            private String title;
            private String course_id;

            public String getId() {
                return id;
            }

            public int getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }
        }
    }
}
