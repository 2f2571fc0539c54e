/*
 * Orders class members by their letters string, treating null as "#" and putting every "#" entry
 * after all others; two "#" entries compare equal.
 */
package com.student.app.helper.sort;

import com.pelratix.student.bean.ClassMembersBean;

import java.util.Comparator;

/**
 * 按首字母排序：members by their letters A–Z, "#" (no letter) after all of them.
 */
public class PinyinComparator implements Comparator<ClassMembersBean.DataBean> {

    @Override
    public int compare(ClassMembersBean.DataBean o1, ClassMembersBean.DataBean o2) {
        String l1 = o1.getLetters() == null ? "#" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "#" : o2.getLetters();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 && other2) {
            return 0;
        }
        if (other1) {
            return 1;
        }
        if (other2) {
            return -1;
        }
        // Plain String order, e.g. "A" before "B", and "A" before "AB".
        return l1.compareTo(l2);
    }
}
