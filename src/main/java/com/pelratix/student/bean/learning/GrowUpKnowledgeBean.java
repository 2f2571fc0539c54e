/*
 * Holds a code, a msg and, unlike CreditsBean and GrowUpBean, a data field that is a list of
 * DataBean rows rather than a single object. Each row pairs knowledge_id and knowledge_name with
 * video_num, question_num and percent, all kept as Strings.
 */
package com.pelratix.student.bean.learning;

import java.util.List;

public class GrowUpKnowledgeBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so an unset bean has no list at all rather than an empty one, and
     * loops over getData() need a null check.
     */
    private List<DataBean> data;

    public int getCode()
    {
        return code;
    }

    public List<DataBean> getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public static class DataBean {

        private String video_num;
        /**
         * Stored as given, with no range or format check, so a caller turning it into a number
         * must handle null, non-numeric or out-of-range text.
         */
        private String percent;
        private String knowledge_id;
        private String question_num;
        private String knowledge_name;

        public String getKnowledge_id()
        {
            return knowledge_id;
        }

        public String getKnowledge_name()
        {
            return knowledge_name;
        }

        public String getPercent()
        {
            return percent;
        }

        public String getQuestion_num()
        {
            return question_num;
        }

        public String getVideo_num()
        {
            return video_num;
        }

        public void setKnowledge_id(String knowledge_id)
        {
            this.knowledge_id = knowledge_id;
        }

        public void setKnowledge_name(String knowledge_name)
        {
            this.knowledge_name = knowledge_name;
        }

        public void setPercent(String percent)
        {
            this.percent = percent;
        }

        public void setQuestion_num(String question_num)
        {
            this.question_num = question_num;
        }

        public void setVideo_num(String video_num)
        {
            this.video_num = video_num;
        }
    }
}
