/*
 * Holds a reply whose payload is a two-level list: each DataBean has id, name, a check flag and a
 * list of ChildrenBean entries, each with grade_id, name and its own check flag. The two levels of
 * check flags are independent; nothing here checks or unchecks a parent when its children change,
 * or the reverse.
 */
package com.pelratix.student.bean.learning;

import java.util.List;

public class LearningSectionBean {

    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * children is null until set, so code walking the tree needs a null check at each
         * DataBean.
         */
        private List<ChildrenBean> children;
        private String id;
        private String name;
        /**
         * check starts false on each new entry.
         */
        private boolean check;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class ChildrenBean {

            /**
             * grade_id is a String, as is LoginBean.DataBean's grade_id, so matching the two needs
             * equals rather than ==.
             */
            private String grade_id;
            private boolean check;
            private String name;

            public String getGrade_id() {
                return grade_id;
            }

            public void setGrade_id(String grade_id) {
                this.grade_id = grade_id;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
