/*
 * Holds a code, a msg, an int point_num and a list of ListBean rows. Each row pairs an int id and
 * a subject_name with two value-and-max pairs: credits_video against credits_video_max, and
 * credits_question against credits_question_max. Unlike most of the other beans here, these counts
 * are ints, so unset values read as 0 rather than null.
 */
package com.pelratix.student.bean.learning;

import java.util.List;

public class LearningPointBean {

    private int code;
    private String msg;
    /**
     * An int, so point_num reads 0 both when it was never set and when it was set to 0.
     */
    private int point_num;
    /**
     * Null until setList runs, and setList keeps the caller's list instance rather than a copy.
     */
    private List<ListBean> list;

    public int getCode()
    {
        return code;
    }

    public List<ListBean> getList()
    {
        return list;
    }

    public String getMsg()
    {
        return msg;
    }

    public int getPoint_num()
    {
        return point_num;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setList(List<ListBean> list)
    {
        this.list = list;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setPoint_num(int point_num)
    {
        this.point_num = point_num;
    }

    public static class ListBean {

        private int id;
        private String subject_name;
        /**
         * Nothing keeps credits_video at or below credits_video_max. A ratio such as credits_video
         * / credits_video_max needs a guard for a max of 0, and int division gives 3 / 5 = 0, so
         * cast to double first.
         */
        private int credits_video_max;
        private int credits_video;
        private int credits_question;
        private int credits_question_max;

        public int getCredits_question()
        {
            return credits_question;
        }

        public int getCredits_question_max()
        {
            return credits_question_max;
        }

        public int getCredits_video()
        {
            return credits_video;
        }

        public int getCredits_video_max()
        {
            return credits_video_max;
        }

        public int getId()
        {
            return id;
        }

        public String getSubject_name()
        {
            return subject_name;
        }

        public void setCredits_question(int credits_question)
        {
            this.credits_question = credits_question;
        }

        public void setCredits_question_max(int credits_question_max)
        {
            this.credits_question_max = credits_question_max;
        }

        public void setCredits_video(int credits_video)
        {
            this.credits_video = credits_video;
        }

        public void setCredits_video_max(int credits_video_max)
        {
            this.credits_video_max = credits_video_max;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setSubject_name(String subject_name)
        {
            this.subject_name = subject_name;
        }
    }
}
