/*
 * Holds one point of chart data: a month label, left and right integer scores each with its own
 * line color, and a content value with its text color. All fields are read and written through
 * plain accessors with no checks.
 */
package com.pelratix.student.bean;

//图表数据
public class GrowUpChartBean {
    /**
     * The month is a text label rather than a date, so sorting by it is alphabetical.
     */
    private String month;
    private String leftColor;//折线颜色
    private int left;//左边分数
    private String rightColor;//折线颜色
    private int right;//右边分数
    private String contentColor;//文本颜色
    /**
     * Integer value that is shown with contentColor; an unset value reads 0, as left and right do.
     */
    private int content;

    public int getContent() {
        return content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public int getLeft() {
        return left;
    }

    public String getLeftColor() {
        return leftColor;
    }

    public String getMonth() {
        return month;
    }

    public int getRight() {
        return right;
    }

    public String getRightColor() {
        return rightColor;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLeftColor(String leftColor) {
        this.leftColor = leftColor;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setRightColor(String rightColor) {
        this.rightColor = rightColor;
    }
}
