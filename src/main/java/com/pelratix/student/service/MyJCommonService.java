/*
 * Subclasses JPush's JCommonService without overriding anything, so all behaviour is inherited.
 */
package com.pelratix.student.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
    public MyJCommonService() {
    }

}
