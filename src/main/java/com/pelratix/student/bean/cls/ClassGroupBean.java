/*
 * Holds an int code, three text values and a two-level tree: a list of DataBean entries, each
 * carrying its own list of GroupBean items. Both levels have a boolean check field read through
 * isCheck. The two flags are independent: setting one on an entry does nothing to its items, or
 * the other way round, so keeping them in step is left to the caller.
 */
package com.pelratix.student.bean.cls;

import java.util.List;

public class ClassGroupBean {

    private int code;
    private String msg;
    private String question;
    private String preview;
    private List<DataBean> data;


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPreview() {
        return preview;
    }

    public String getQuestion() {
        return question;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String plate_id;
        /**
         * Defaults to false. setCheck only stores the value and touches neither the group list nor
         * any item's flag.
         */
        private boolean check;
        /**
         * Stored and returned by reference, so edits to the list or its GroupBean items are
         * visible through every holder of this entry. Null until setGroup runs.
         */
        private List<GroupBean> group;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlate_id() {
            return plate_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlate_id(String plate_id) {
            this.plate_id = plate_id;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {

            private String class_id;
            private boolean check;
            private String id;
            private String name;
            /**
             * Held as text; nothing here parses it into a number.
             */
            private String stu_num;

            public String getClass_id() {
                return class_id;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStu_num() {
                return stu_num;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStu_num(String stu_num) {
                this.stu_num = stu_num;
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
