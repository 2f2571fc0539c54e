package com.pelratix.student.bean.logid;

/**
 * The reply of leave(); the caller reads nothing from it.
 */
public class ErrorBean {

}
