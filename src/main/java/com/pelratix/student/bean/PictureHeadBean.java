/*
 * Pairs one head_time string with a list of PictureBean.DataBean entries, grouping them under that
 * value; both fields stay null until set.
 */
package com.pelratix.student.bean;

import java.util.List;

public class PictureHeadBean {
    private String head_time;
    private List<PictureBean.DataBean> dataBeans;

    public List<PictureBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public String getHead_time() {
        return head_time;
    }

    public void setDataBeans(List<PictureBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public void setHead_time(String head_time) {
        this.head_time = head_time;
    }
}
