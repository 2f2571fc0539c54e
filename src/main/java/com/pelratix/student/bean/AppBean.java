/*
 * Holds an icon resource id and a function name, both set through the constructor; id has no
 * setter here and reads 0.
 */
package com.pelratix.student.bean;

public class AppBean {

    private int id;
    private int icon;
    private String funcName;
    public AppBean(int icon,String funcName){
        this.icon=icon;
        this.funcName=funcName;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }
}
