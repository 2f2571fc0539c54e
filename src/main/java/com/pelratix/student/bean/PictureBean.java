/*
 * Models three levels: a code and message wrap a list of DataBean entries, and each entry
 * describes one file through String fields plus an optional UserBean. Values pass through
 * unchanged. Getters hand back the stored references, so the list from getData is the same object
 * the bean holds, and edits to it show up in the bean.
 */
package com.pelratix.student.bean;

import java.util.List;

public class PictureBean {

    private int code;
    /**
     * Null until setData is called; setData keeps the caller's list rather than a copy.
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

        private String create_time;
        private String file_ext;
        private String file_name;
        /**
         * Held as text, not a number; nothing here parses it, so any unit or format stays exactly
         * as supplied.
         */
        private String file_size;
        private String file_url;
        /**
         * Can be null independently of the other fields, so a chained call like
         * getUser().getPhoto() needs a null check first.
         */
        private UserBean user;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFile_ext() {
            return file_ext;
        }

        public void setFile_ext(String file_ext) {
            this.file_ext = file_ext;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            private String photo;
            private String realname;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
