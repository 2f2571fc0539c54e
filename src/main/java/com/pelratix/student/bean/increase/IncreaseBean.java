/*
 * Holds a status code, a message and a two-level tree: a list of top-level entries, each with its
 * own list of child entries. Both levels carry the same id, name, mark, score and check fields, so
 * code that walks the tree can read either level the same way. The two types share no common
 * supertype, though, and need separate handling. Nothing links a parent's values to its
 * children's; each level keeps only what was set on it.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class IncreaseBean {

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
         * children stays null until set, so a walk over the tree has to treat a null list like an
         * empty one to avoid a NullPointerException.
         */
        private List<ChildrenBean> children;
        private String id;
        /**
         * mark is an int that defaults to 0 while score is a String, so an unset mark and an
         * explicit 0 read the same.
         */
        private int mark;
        private String name;
        private String score;
        /**
         * check starts false and changes only through setCheck; it is not computed from the
         * children's check values.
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

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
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

        public static class ChildrenBean {

            private String id;
            private int mark;
            private String name;
            private String score;
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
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
