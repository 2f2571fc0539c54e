/*
 * Holds a response whose data is an exam_mode number and a list of chapters, each with a name, a
 * number and its sections. Each chapter also carries check and show flags, set through their
 * setters, so selection and open state can be kept on the chapter object itself.
 */
package com.pelratix.student.bean;

import java.util.List;

public class DiagnoseExamBean {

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

        private List<ChaptersBean> chapters;
        /**
         * exam_mode is an int and reads 0 when never set.
         */
        private int exam_mode;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public int getExam_mode() {
            return exam_mode;
        }

        public void setExam_mode(int exam_mode) {
            this.exam_mode = exam_mode;
        }

        public static class ChaptersBean {

            private String name;
            /**
             * num is an int here, unlike the text counts in several other beans, and defaults to
             * 0.
             */
            private int num;
            private List<SectionsBean> sections;
            /**
             * check and show start false on every new ChaptersBean; code that reuses the same
             * objects must reset them itself.
             */
            private boolean check;
            private boolean show;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            /**
             * A section holds only its name.
             */
            public static class SectionsBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
