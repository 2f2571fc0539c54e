/*
 * Holds a course's int code, msg, description and price text, a boolean and an int auth, plus a
 * tree of entries three typed levels deep. DataBean holds ChildrenBeanX items, which hold
 * ChildrenBean items, whose own children list is untyped. Each level repeats the same id,
 * parent_id, is_folder, title and is_free fields, and the top two levels add a boolean check.
 * Every method only reads or writes one field, so the tree's shape is whatever the setters were
 * given, and nothing ties a child's parent_id to its holder's id.
 */
package com.pelratix.student.bean.course;

import java.util.List;

public class CourseDetailBean {

    private int code;
    private String msg;
    private String description;
    /**
     * Primitive boolean, so a bean never given a value reads false. price is separate text and is
     * not derived from it.
     */
    private boolean is_there_a_price;
    private String price;
    /**
     * Defaults to 0 when unset; no method here interprets the value.
     */
    private int auth;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDescription() {
        return description;
    }

    public boolean isIs_there_a_price() {
        return is_there_a_price;
    }

    public String getPrice() {
        return price;
    }

    public int getAuth() {
        return auth;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_there_a_price(boolean is_there_a_price) {
        this.is_there_a_price = is_there_a_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String parent_id;
        /**
         * Kept as text, as is is_free, so a check on it compares strings. An entry may carry a
         * children list whatever this holds, since nothing here links the two.
         */
        private String is_folder;
        private String title;
        /**
         * Not tied to the children: setting it true leaves every ChildrenBeanX check as it was.
         */
        private boolean check;
        private String is_free;
        /**
         * The list given to setChildren is stored itself, not copied. It is null until set, so
         * walking the tree must guard each level.
         */
        private List<ChildrenBeanX> children;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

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

        public List<ChildrenBeanX> getChildren() {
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

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX {

            private String id;
            private String parent_id;
            private String is_folder;
            private String title;
            private String is_free;
            /**
             * Defaults to false. Only this level and the top one have a check flag, so the deepest
             * ChildrenBean items cannot be marked.
             */
            private boolean check;
            private List<ChildrenBean> children;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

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

            public static class ChildrenBean {

                private String id;
                private String parent_id;
                private String is_folder;
                private String title;
                private String is_free;
                /**
                 * Typed as List<?>, so elements read back only as Object and nothing but null can
                 * be added through this reference. Going deeper needs a cast by the caller.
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

                public void setChildren(List<?> children) {
                    this.children = children;
                }
            }
        }
    }
}
