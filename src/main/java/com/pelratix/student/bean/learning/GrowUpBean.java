/*
 * Holds a code, a msg and a DataBean payload that groups four parts: a creditsListView flag, a
 * list of CreditsListBean entries, one SudokuBean and a list of DataNumBean rows keyed by
 * date_time. A reader calls getData() first and then goes to whichever part it needs. Nothing here
 * ties the list contents to the flag, or the SudokuBean values to the DataNumBean rows, so keeping
 * them consistent is up to whoever fills the bean. Apart from code and the flag, every value is a
 * String or a list, so any arithmetic, sorting or comparison is left to callers.
 */
package com.pelratix.student.bean.learning;

import java.util.List;

public class GrowUpBean {

    /**
     * Defaults to 0 while data and msg default to null, so a bean whose setters never ran reads as
     * code 0 with no payload.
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

    /**
     * Only assigns, so any int is accepted, including negative values.
     */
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

    /**
     * Each field is set on its own, so any of the three object fields can be null while the others
     * are filled.
     */
    public static class DataBean {

        /**
         * A primitive boolean reads false when never set, so isCreditsListView() cannot tell an
         * unset flag from one set to false.
         */
        private boolean              creditsListView;
        private List<CreditsListBean> creditsList;
        private SudokuBean            sudoku;
        /**
         * Keeps rows in the order the list was given; this class does not sort them by date_time
         * or reject two rows with the same date.
         */
        private List<DataNumBean>      data_num;

        public List<CreditsListBean> getCreditsList()
        {
            return creditsList;
        }

        public List<DataNumBean> getData_num()
        {
            return data_num;
        }

        public SudokuBean getSudoku()
        {
            return sudoku;
        }

        /**
         * Uses the is- prefix because the field is a boolean, unlike the get- accessors of the
         * three other fields.
         */
        public boolean isCreditsListView()
        {
            return creditsListView;
        }

        /**
         * Keeps the caller's list instance, so the bean and the caller share one list and changes
         * through either are seen by both.
         */
        public void setCreditsList(List<CreditsListBean> creditsList)
        {
            this.creditsList = creditsList;
        }

        public void setCreditsListView(boolean creditsListView)
        {
            this.creditsListView = creditsListView;
        }

        public void setData_num(List<DataNumBean> data_num)
        {
            this.data_num = data_num;
        }

        /**
         * Replaces the whole SudokuBean reference; passing null clears every value reached through
         * getSudoku().
         */
        public void setSudoku(SudokuBean sudoku)
        {
            this.sudoku = sudoku;
        }

        /**
         * Shares its simple name with CreditsBean.DataBean.CreditsListBean but is a separate type
         * with different fields, so code using it must qualify it through GrowUpBean.DataBean.
         */
        public static class CreditsListBean {

            /**
             * id and member_id are both Strings, so comparing entries needs equals() rather than
             * ==, and "01" and "1" count as different values here.
             */
            private String id;
            private String member_id;
            private String nickname;
            private String realname;
            private String photo;
            /**
             * Text rather than a number, so sorting entries by it as Strings puts "100" before
             * "20"; parse it before ranking or summing.
             */
            private String credits_total;

            public String getCredits_total()
            {
                return credits_total;
            }

            public String getId()
            {
                return id;
            }

            public String getMember_id()
            {
                return member_id;
            }

            public String getNickname()
            {
                return nickname;
            }

            public String getPhoto()
            {
                return photo;
            }

            public String getRealname()
            {
                return realname;
            }

            public void setCredits_total(String credits_total)
            {
                this.credits_total = credits_total;
            }

            public void setId(String id)
            {
                this.id = id;
            }

            public void setMember_id(String member_id)
            {
                this.member_id = member_id;
            }

            public void setNickname(String nickname)
            {
                this.nickname = nickname;
            }

            public void setPhoto(String photo)
            {
                this.photo = photo;
            }

            public void setRealname(String realname)
            {
                this.realname = realname;
            }
        }

        /**
         * Holds nine base String fields, each with a partner of the same name plus _compare:
         * credits_total, knowledge_total, video_total, rank, question_total, knowledge_learn,
         * knowledge_pass, question_correct and question_wrong. Adding another base value means
         * adding its _compare partner and both accessor pairs to keep that pairing.
         */
        public static class SudokuBean {

            private String credits_total;
            private String knowledge_total;
            private String video_total;
            /**
             * A String like the rest, so string order puts "10" before "9"; convert it to a number
             * before comparing two ranks.
             */
            private String rank;
            private String question_total;
            private String knowledge_learn;
            private String knowledge_pass;
            private String question_correct;
            private String question_wrong;
            /**
             * The _compare fields are plain Strings as well; nothing here derives them from their
             * base fields or checks that a pair agrees, so each pair must be set separately.
             */
            private String rank_compare;
            private String knowledge_pass_compare;
            private String knowledge_learn_compare;
            private String credits_total_compare;
            private String knowledge_total_compare;
            private String question_correct_compare;
            private String question_wrong_compare;
            private String question_total_compare;
            private String video_total_compare;

            /**
             * Accessors are ordered by name rather than by field order, which places each base
             * getter directly beside its _compare getter.
             */
            public String getCredits_total()
            {
                return credits_total;
            }

            public String getCredits_total_compare()
            {
                return credits_total_compare;
            }

            public String getKnowledge_learn()
            {
                return knowledge_learn;
            }

            public String getKnowledge_learn_compare()
            {
                return knowledge_learn_compare;
            }

            public String getKnowledge_pass()
            {
                return knowledge_pass;
            }

            public String getKnowledge_pass_compare()
            {
                return knowledge_pass_compare;
            }

            public String getKnowledge_total()
            {
                return knowledge_total;
            }

            public String getKnowledge_total_compare()
            {
                return knowledge_total_compare;
            }

            public String getQuestion_correct()
            {
                return question_correct;
            }

            public String getQuestion_correct_compare()
            {
                return question_correct_compare;
            }

            public String getQuestion_total()
            {
                return question_total;
            }

            public String getQuestion_total_compare()
            {
                return question_total_compare;
            }

            public String getQuestion_wrong()
            {
                return question_wrong;
            }

            public String getQuestion_wrong_compare()
            {
                return question_wrong_compare;
            }

            public String getRank()
            {
                return rank;
            }

            public String getRank_compare()
            {
                return rank_compare;
            }

            public String getVideo_total()
            {
                return video_total;
            }

            public String getVideo_total_compare()
            {
                return video_total_compare;
            }

            /**
             * Setters only assign, so a null or empty string is stored as given and later returned
             * unchanged.
             */
            public void setCredits_total(String credits_total)
            {
                this.credits_total = credits_total;
            }

            public void setCredits_total_compare(String credits_total_compare)
            {
                this.credits_total_compare = credits_total_compare;
            }

            public void setKnowledge_learn(String knowledge_learn)
            {
                this.knowledge_learn = knowledge_learn;
            }

            public void setKnowledge_learn_compare(String knowledge_learn_compare)
            {
                this.knowledge_learn_compare = knowledge_learn_compare;
            }

            public void setKnowledge_pass(String knowledge_pass)
            {
                this.knowledge_pass = knowledge_pass;
            }

            public void setKnowledge_pass_compare(String knowledge_pass_compare)
            {
                this.knowledge_pass_compare = knowledge_pass_compare;
            }

            public void setKnowledge_total(String knowledge_total)
            {
                this.knowledge_total = knowledge_total;
            }

            public void setKnowledge_total_compare(String knowledge_total_compare)
            {
                this.knowledge_total_compare = knowledge_total_compare;
            }

            public void setQuestion_correct(String question_correct)
            {
                this.question_correct = question_correct;
            }

            public void setQuestion_correct_compare(String question_correct_compare)
            {
                this.question_correct_compare = question_correct_compare;
            }

            public void setQuestion_total(String question_total)
            {
                this.question_total = question_total;
            }

            public void setQuestion_total_compare(String question_total_compare)
            {
                this.question_total_compare = question_total_compare;
            }

            public void setQuestion_wrong(String question_wrong)
            {
                this.question_wrong = question_wrong;
            }

            public void setQuestion_wrong_compare(String question_wrong_compare)
            {
                this.question_wrong_compare = question_wrong_compare;
            }

            public void setRank(String rank)
            {
                this.rank = rank;
            }

            public void setRank_compare(String rank_compare)
            {
                this.rank_compare = rank_compare;
            }

            public void setVideo_total(String video_total)
            {
                this.video_total = video_total;
            }

            public void setVideo_total_compare(String video_total_compare)
            {
                this.video_total_compare = video_total_compare;
            }
        }

        /**
         * Every per-row value is a String. question_total, knowledge_total, knowledge_learn,
         * knowledge_pass, question_correct and question_wrong share their names with SudokuBean
         * fields. video_today and credits_today differ from SudokuBean's video_total and
         * credits_total, and date_time has no SudokuBean counterpart.
         */
        public static class DataNumBean {

            private String question_total;
            private String video_today;
            private String credits_today;
            private String knowledge_total;
            private String knowledge_learn;
            private String question_correct;
            private String knowledge_pass;
            /**
             * Kept as a String, so ordering rows by date needs parsing unless every value uses one
             * fixed-width year-first format in which text order matches date order.
             */
            private String date_time;
            private String question_wrong;

            /**
             * Like the other getters, this returns the stored reference, or null when its setter
             * never ran.
             */
            public String getCredits_today()
            {
                return credits_today;
            }

            public String getDate_time()
            {
                return date_time;
            }

            public String getKnowledge_learn()
            {
                return knowledge_learn;
            }

            public String getKnowledge_pass()
            {
                return knowledge_pass;
            }

            public String getKnowledge_total()
            {
                return knowledge_total;
            }

            public String getQuestion_correct()
            {
                return question_correct;
            }

            public String getQuestion_total()
            {
                return question_total;
            }

            public String getQuestion_wrong()
            {
                return question_wrong;
            }

            public String getVideo_today()
            {
                return video_today;
            }

            /**
             * Setters assign without checks, so a single row may hold a mix of null and filled
             * values.
             */
            public void setCredits_today(String credits_today)
            {
                this.credits_today = credits_today;
            }

            public void setDate_time(String date_time)
            {
                this.date_time = date_time;
            }

            public void setKnowledge_learn(String knowledge_learn)
            {
                this.knowledge_learn = knowledge_learn;
            }

            public void setKnowledge_pass(String knowledge_pass)
            {
                this.knowledge_pass = knowledge_pass;
            }

            public void setKnowledge_total(String knowledge_total)
            {
                this.knowledge_total = knowledge_total;
            }

            public void setQuestion_correct(String question_correct)
            {
                this.question_correct = question_correct;
            }

            public void setQuestion_total(String question_total)
            {
                this.question_total = question_total;
            }

            public void setQuestion_wrong(String question_wrong)
            {
                this.question_wrong = question_wrong;
            }

            public void setVideo_today(String video_today)
            {
                this.video_today = video_today;
            }
        }
    }
}
