/*
 * Holds one num and one compare String, the same shape as a base field and its _compare partner in
 * GrowUpBean's SudokuBean.
 */
package com.pelratix.student.bean.learning;

public class GrowupSudokuBean {

    private String compare;
    private String num;

    public String getCompare()
    {
        return compare;
    }

    public String getNum()
    {
        return num;
    }

    public void setCompare(String compare)
    {
        this.compare = compare;
    }

    public void setNum(String num)
    {
        this.num = num;
    }
}
