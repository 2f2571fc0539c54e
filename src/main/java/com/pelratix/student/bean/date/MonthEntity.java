/*
 * Groups a year, a title and a list of DateEntity items, each holding an int date, a String time
 * and an int type; all accessors simply store and return their values.
 */
package com.pelratix.student.bean.date;

import java.util.List;

public class MonthEntity {

    private List<DateEntity> dateEntities;
    private String title;
    /**
     * Primitive int, defaulting to 0 until setYear runs.
     */
    private int year;

    public List<DateEntity> getDateEntities() {
        return dateEntities;
    }

    public void setDateEntities(List<DateEntity> dateEntities) {
        this.dateEntities = dateEntities;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public static class DateEntity {

        private int date;
        private String time;
        /**
         * This class gives it no meaning; it is an int that any caller may set, and it defaults to
         * 0.
         */
        private int type;

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
