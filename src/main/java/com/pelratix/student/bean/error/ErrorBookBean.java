/*
 * Wraps a code and message around one DataBean of six String fields. It shares its simple name
 * with com.pelratix.student.bean.home.ErrorBookBean, which has a different shape (a list of id,
 * name and questionNum entries). Code that uses both must fully qualify at least one.
 */
package com.pelratix.student.bean.error;

public class ErrorBookBean {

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

        private String knowledge;
        /**
         * qt_1, qt_2 and qt_3 are three separate String fields, not a list, so adding a fourth
         * means adding a new field and accessor pair.
         */
        private String qt_1;
        private String qt_2;
        private String qt_3;
        /**
         * A String, so any numeric use needs parsing; the mixed-case name carries into the
         * accessor names getQuestionNum_self and setQuestionNum_self.
         */
        private String questionNum_self;
        private String subject_name;

        public String getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public String getQt_1() {
            return qt_1;
        }

        public void setQt_1(String qt_1) {
            this.qt_1 = qt_1;
        }

        public String getQt_2() {
            return qt_2;
        }

        public void setQt_2(String qt_2) {
            this.qt_2 = qt_2;
        }

        public String getQt_3() {
            return qt_3;
        }

        public void setQt_3(String qt_3) {
            this.qt_3 = qt_3;
        }

        public String getQuestionNum_self() {
            return questionNum_self;
        }

        public void setQuestionNum_self(String questionNum_self) {
            this.questionNum_self = questionNum_self;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }
    }
}
