/*
 * Holds a three-part result: an int code, a String msg and a DataBean payload, where the payload
 * carries a creditsNum String and a list of CreditsListBean entries. Nothing here computes or
 * checks anything. Each getter returns exactly what its setter last stored, and a reader reaches
 * the entries through getData() and then getCreditsList().
 */
package com.pelratix.student.bean.learning;

import java.util.List;

public class CreditsBean {

    /**
     * Stays 0 until setCode runs, while msg and data stay null, so callers must null-check
     * getData() before going deeper.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode()
    {
        return code;
    }

    public DataBean getData()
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

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Kept as text, so a caller wanting a number must parse it and handle a null or
         * non-numeric value itself.
         */
        private String               creditsNum;
        private List<CreditsListBean> creditsList;

        public List<CreditsListBean> getCreditsList()
        {
            return creditsList;
        }

        public String getCreditsNum()
        {
            return creditsNum;
        }

        /**
         * Stores the caller's list reference rather than a copy, so later changes to that list
         * show through getCreditsList().
         */
        public void setCreditsList(List<CreditsListBean> creditsList)
        {
            this.creditsList = creditsList;
        }

        public void setCreditsNum(String creditsNum)
        {
            this.creditsNum = creditsNum;
        }

        public static class CreditsListBean {

            /**
             * Every field of an entry is a String, including credits_num and the two time fields,
             * and none is parsed or validated here.
             */
            private String name;
            private String credits_num;
            private String create_time;
            private String header_time;

            public String getCreate_time()
            {
                return create_time;
            }

            public String getCredits_num()
            {
                return credits_num;
            }

            public String getHeader_time()
            {
                return header_time;
            }

            public String getName()
            {
                return name;
            }

            public void setCreate_time(String create_time)
            {
                this.create_time = create_time;
            }

            public void setCredits_num(String credits_num)
            {
                this.credits_num = credits_num;
            }

            public void setHeader_time(String header_time)
            {
                this.header_time = header_time;
            }

            public void setName(String name)
            {
                this.name = name;
            }
        }
    }
}
