/*
 * Holds a code, a msg and a list of DataBean rows, each with title, id, point_num and action_url
 * Strings and two int fields, is_done and is_fetched. point_num here is a String while
 * LearningPointBean's point_num is an int, so code moving values between the two must convert
 * them.
 */
package com.pelratix.student.bean.learning;

import java.util.List;

public class NewTaskBean {

    private int code;
    private String msg;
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

        private String title;
        private String id;
        private String point_num;
        /**
         * is_done and is_fetched are ints, not booleans, and any value is accepted, so a test such
         * as is_done == 1 treats 2 the same as 0.
         */
        private int is_done;
        /**
         * Stored as given, with no URL check, so an empty or null value must be handled by whoever
         * opens it.
         */
        private String action_url;
        private int is_fetched;

        public String getAction_url()
        {
            return action_url;
        }

        public String getId()
        {
            return id;
        }

        public int getIs_done()
        {
            return is_done;
        }

        public int getIs_fetched()
        {
            return is_fetched;
        }

        public String getPoint_num()
        {
            return point_num;
        }

        public String getTitle()
        {
            return title;
        }

        public void setAction_url(String action_url)
        {
            this.action_url = action_url;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setIs_done(int is_done)
        {
            this.is_done = is_done;
        }

        public void setIs_fetched(int is_fetched)
        {
            this.is_fetched = is_fetched;
        }

        public void setPoint_num(String point_num)
        {
            this.point_num = point_num;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }
    }
}
