/*
 * Wraps a response made of a status code, a message and one DataBean payload. The payload holds a
 * total count and a list of HwBean items, each describing an assignment with its dates, status,
 * type, subject, teacher, test id, question count and video count. The accessors store and return
 * values unchanged.
 */
package com.pelratix.student.bean;

import java.util.List;

public class HomeworkBean {
    private int code;
    /**
     * A single object here rather than a list, so the total and the item list are reached through
     * getData().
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

    /**
     * A static nested payload that pairs a count with the list of items.
     */
    public static class DataBean {

        /**
         * Set separately from hw, so it can differ from hw.size(); the class does not tie the two
         * together.
         */
        private int total;
        /**
         * Null until set, so callers must check it before iterating or reading its size.
         */
        private List<HwBean> hw;

        public int getTotal() {
            return total;
        }

        public List<HwBean> getHw() {
            return hw;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setHw(List<HwBean> hw) {
            this.hw = hw;
        }

        /**
         * Nested static class; it holds only String fields apart from video_num.
         */
        public static class HwBean {

            private String chapters;
            private String create_time;
            /**
             * Deadline and start time are unparsed strings; comparing them with compareTo gives
             * time order only when both use the same fixed-width format.
             */
            private String deadline;
            /**
             * hw_status, state and hw_type are separate text codes, each compared with equals,
             * never ==.
             */
            private String hw_status;
            private String hw_type;
            private String id;
            /**
             * The question count is text: Integer.parseInt("12") gives 12, and null or non-numeric
             * text throws NumberFormatException.
             */
            private String ques_num;
            private String second_type;
            private String start_time;
            private String state;
            private String subject_id;
            private String subject_name;
            /**
             * The teacher id and the teacher name are kept independently; nothing here checks that
             * they match.
             */
            private String teacher_id;
            private String teacher_name;
            /**
             * A text id that can be null when absent.
             */
            private String test_id;
            private String title;
            private String type;
            /**
             * The only numeric field in the item; unset, it reads 0, unlike ques_num, which reads
             * null.
             */
            private int video_num;

            public String getChapters() {
                return chapters;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDeadline() {
                return deadline;
            }

            public String getHw_status() {
                return hw_status;
            }

            public String getHw_type() {
                return hw_type;
            }

            public String getId() {
                return id;
            }

            public String getQues_num() {
                return ques_num;
            }

            /**
             * Returns the stored string as is; the getters do no defaulting or formatting.
             */
            public String getSecond_type() {
                return second_type;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getState() {
                return state;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTest_id() {
                return test_id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public int getVideo_num() {
                return video_num;
            }

            public void setChapters(String chapters) {
                this.chapters = chapters;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public void setHw_status(String hw_status) {
                this.hw_status = hw_status;
            }

            public void setHw_type(String hw_type) {
                this.hw_type = hw_type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setQues_num(String ques_num) {
                this.ques_num = ques_num;
            }

            public void setSecond_type(String second_type) {
                this.second_type = second_type;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public void setTest_id(String test_id) {
                this.test_id = test_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Assigns the count with no lower bound, so a negative value is stored unchanged.
             */
            public void setVideo_num(int video_num) {
                this.video_num = video_num;
            }
        }
    }
}
