/*
 * Wraps a status code and one data object whose only content is a list of view entries; the view
 * entry type declares no fields, so each element carries nothing but its presence in the list.
 */
package com.pelratix.student.bean.home;

import java.util.List;

public class HomeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ViewsBean> views;

        public List<ViewsBean> getViews() {
            return views;
        }

        public void setViews(List<ViewsBean> views) {
            this.views = views;
        }

        public static class ViewsBean {

        }
    }
}
