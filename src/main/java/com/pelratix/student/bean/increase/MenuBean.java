/*
 * Holds a status code, a message and a list of menu entries, each an icon, a name and a url, all
 * as Strings.
 */
package com.pelratix.student.bean.increase;

import java.util.List;

public class MenuBean {

    private int code;
    /**
     * Stored by reference and null until set, so the list keeps whatever order the setter's caller
     * supplied; this type neither sorts nor filters it.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String icon;
        private String name;
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
