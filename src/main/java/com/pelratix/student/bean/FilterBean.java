/*
 * Holds three option lists, grades, subjects and types, next to code and msg at the top level of
 * the response. Each option has an id, a name and a check flag that can be set per option.
 */
package com.pelratix.student.bean;

import java.util.List;

public class FilterBean {

    private int code;
    /**
     * Each of the three lists is null until set, so callers need a null check before iterating.
     */
    private List<GradesBean> grades;
    private String msg;
    private List<SubjectsBean> subjects;
    /**
     * The types list is named type, so its accessors are getType and setType and it holds TypeBean
     * items.
     */
    private List<TypeBean> type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GradesBean> getGrades() {
        return grades;
    }

    public void setGrades(List<GradesBean> grades) {
        this.grades = grades;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    /**
     * GradesBean, SubjectsBean and TypeBean have the same three fields but are separate classes,
     * so an option from one list cannot be passed where another is expected, and a field change
     * must be repeated in all three.
     */
    public static class GradesBean {

        private String id;
        private String name;
        /**
         * check starts false on every new option.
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

    public static class SubjectsBean {

        private String id;
        private String name;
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

    public static class TypeBean {

        private String id;
        private String name;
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
