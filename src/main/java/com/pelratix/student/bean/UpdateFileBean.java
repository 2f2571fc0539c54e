/*
 * Keeps the code, message and file details in one flat class with no nested data object, unlike
 * most sibling beans; every accessor just stores or returns its field.
 */
package com.pelratix.student.bean;

public class UpdateFileBean {

    private int code;
    private String file_ext;
    private String file_name;
    /**
     * Text rather than a number, so any arithmetic on the size needs parsing and a guard for null
     * or non-numeric values.
     */
    private String file_size;
    private String file_url;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
