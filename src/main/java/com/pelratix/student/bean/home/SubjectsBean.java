/*
 * Holds a status code and a list of subject records, each describing one book by id, name, book
 * name, author, edition id, grade id and grade name. Every record field is a String, so
 * identifiers that look numeric must be parsed before any arithmetic, and an unset field reads as
 * null.
 */
package com.pelratix.student.bean.home;

import java.util.List;

public class SubjectsBean {

    private int code;
    /**
     * The list reference is stored as given, not copied, and is null until set.
     */
    private List<DataBean> data;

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

    public static class DataBean {

        private String auth;
        private String bookName;
        /**
         * editionId and gradeId are kept alongside gradeName, so one record carries both the
         * grade's id and its name.
         */
        private String editionId;
        private String gradeId;
        private String gradeName;
        private String id;
        private String name;

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getEditionId() {
            return editionId;
        }

        public void setEditionId(String editionId) {
            this.editionId = editionId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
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
    }
}
