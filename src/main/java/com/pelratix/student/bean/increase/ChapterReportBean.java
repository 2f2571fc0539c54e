/*
 * Holds one chapter report: a status code and message that wrap a DataBean with the report's
 * summary values, a per-knowledge-point list and a per-question answer list. Each class only
 * stores values: getters return fields as they are, and setters replace them with no checks or
 * conversion. Gson reads JSON keys into fields by name, and SerializedName renames the one field
 * whose key is a Java keyword. A new instance holds 0, false and null until it is filled, so
 * callers must check data and both lists for null before walking them.
 */
package com.pelratix.student.bean.increase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so a reflective mapper creates the object through the implicit
 * public no-argument constructor and then fills the fields.
 */
public class ChapterReportBean {

    /**
     * This class gives no meaning to any code value and does not check it.
     */
    private int code;
    private String msg;
    /**
     * Null when the payload has no data object, so check the result of getData() before using it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it needs no ChapterReportBean instance to be created, which reflective creation
     * of nested objects requires.
     */
    public static class DataBean {

        private String test_type;
        private String chapter_id;
        private String title;
        /**
         * Counts, score, times and percent in this block are stored as text, so callers that need
         * a number must parse them and handle text that is not numeric. The four difficulty fields
         * below are int instead and read 0 when absent.
         */
        private String question_num;
        private String total_score;
        private String total_time;
        private String finish_time;
        private String percent;
        private String knowledge_id;
        private String clearance_know_num;
        private String weak_know_num;
        private int question_difficult_num;
        private int question_medium_num;
        private int question_simple_num;
        private int avg_difficult;
        /**
         * Both lists are stored and returned by reference, so edits made through a getter's result
         * change this bean. Either list is null when absent from the payload.
         */
        private List<AllknowledgeBean> allknowledge;
        private List<IsRightBean> is_right;

        public String getTest_type() {
            return test_type;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public String getTotal_score() {
            return total_score;
        }

        public String getTotal_time() {
            return total_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getPercent() {
            return percent;
        }

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public String getClearance_know_num() {
            return clearance_know_num;
        }

        public String getWeak_know_num() {
            return weak_know_num;
        }

        public int getQuestion_difficult_num() {
            return question_difficult_num;
        }

        public int getQuestion_medium_num() {
            return question_medium_num;
        }

        public int getQuestion_simple_num() {
            return question_simple_num;
        }

        public int getAvg_difficult() {
            return avg_difficult;
        }

        public List<AllknowledgeBean> getAllknowledge() {
            return allknowledge;
        }

        public List<IsRightBean> getIs_right() {
            return is_right;
        }

        public void setTest_type(String test_type) {
            this.test_type = test_type;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public void setClearance_know_num(String clearance_know_num) {
            this.clearance_know_num = clearance_know_num;
        }

        public void setWeak_know_num(String weak_know_num) {
            this.weak_know_num = weak_know_num;
        }

        public void setQuestion_difficult_num(int question_difficult_num) {
            this.question_difficult_num = question_difficult_num;
        }

        public void setQuestion_medium_num(int question_medium_num) {
            this.question_medium_num = question_medium_num;
        }

        public void setQuestion_simple_num(int question_simple_num) {
            this.question_simple_num = question_simple_num;
        }

        public void setAvg_difficult(int avg_difficult) {
            this.avg_difficult = avg_difficult;
        }

        public void setAllknowledge(List<AllknowledgeBean> allknowledge) {
            this.allknowledge = allknowledge;
        }

        public void setIs_right(List<IsRightBean> is_right) {
            this.is_right = is_right;
        }

        /**
         * One entry of the allknowledge list. Its percent is an int, while the outer DataBean
         * keeps percent as text, so the two percent fields need different handling.
         */
        public static class AllknowledgeBean {

            private String id;
            private String name;

            private int percent;
            private String question_num;
            private int total;
            // The JSON key "true" is a Java keyword, so it is mapped explicitly.
            @SerializedName("true")
            private int trueValue;

            private String video_num;
            private int wrong;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPercent() {
                return percent;
            }

            public String getQuestion_num() {
                return question_num;
            }

            public int getTotal() {
                return total;
            }

            public String getVideo_num() {
                return video_num;
            }

            public int getWrong() {
                return wrong;
            }

            /**
             * Reads the field bound to the "true" key. Gson binds through the field and its
             * annotation, not through this accessor, so the accessor's name has no effect on
             * parsing.
             */
            public int get_$True135() {
                return trueValue;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public void setQuestion_num(String question_num) {
                this.question_num = question_num;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setVideo_num(String video_num) {
                this.video_num = video_num;
            }

            public void setWrong(int wrong) {
                this.wrong = wrong;
            }

            /**
             * Writes the same field, so a value set here is written under the key "true" if the
             * bean is serialized again.
             */
            public void set_$True135(int trueValue) {
                this.trueValue = trueValue;
            }
        }

        /**
         * One entry of the is_right list. is_answerd is an int and is_right is a boolean, so they
         * read 0 and false when absent, and an absent key cannot be told from an explicit 0 or
         * false.
         */
        public static class IsRightBean {

            private int is_answerd;
            private boolean is_right;
            private String label;
            private String url;

            public int getIs_answerd() {
                return is_answerd;
            }

            /**
             * The is prefix for boolean getters is placed before the field name, giving
             * isIs_right. It reads the same is_right field that setIs_right writes.
             */
            public boolean isIs_right() {
                return is_right;
            }

            public String getLabel() {
                return label;
            }

            public String getUrl() {
                return url;
            }

            public void setIs_answerd(int is_answerd) {
                this.is_answerd = is_answerd;
            }

            public void setIs_right(boolean is_right) {
                this.is_right = is_right;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
