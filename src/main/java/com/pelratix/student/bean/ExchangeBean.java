/*
 * Holds a response whose data has a stage id and name, a day count, a subject count and a list of
 * subjects, each with an id, a name and a check flag. The nested types implement Serializable so a
 * DataBean can be passed around whole.
 */
package com.pelratix.student.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeBean {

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

    /**
     * DataBean and SubjectsBean implement Serializable, and their fields are Strings, a List and a
     * boolean, so a DataBean can go into an Intent or Bundle as a Serializable extra as long as
     * the list instance in subjects is serializable; the outer ExchangeBean is not Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * days and subjects_num are Strings, so counts must be parsed before arithmetic;
         * subjects_num is stored separately and is not derived from the size of subjects.
         */
        private String days;
        private String stage_id;
        private String stage_name;
        private List<SubjectsBean> subjects;
        private String subjects_num;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getStage_id() {
            return stage_id;
        }

        public void setStage_id(String stage_id) {
            this.stage_id = stage_id;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public List<SubjectsBean> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<SubjectsBean> subjects) {
            this.subjects = subjects;
        }

        public String getSubjects_num() {
            return subjects_num;
        }

        public void setSubjects_num(String subjects_num) {
            this.subjects_num = subjects_num;
        }

        public static class SubjectsBean implements Serializable {

            private String id;
            private String name;
            /**
             * check starts false and is carried along through serialization with the rest of the
             * subject.
             */
            private boolean check;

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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
