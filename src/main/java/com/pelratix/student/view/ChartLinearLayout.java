/*
 * LinearLayout for use in XML layouts: its two-argument constructor is the one the layout inflater
 * calls with the view's attributes, which it hands straight to LinearLayout.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ChartLinearLayout extends LinearLayout {

    public ChartLinearLayout(Context context, AttributeSet attr) {
        super(context, attr);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public void setmXValue(ArrayList<Object> mXValue) {
    }

    public void setmYValue(ArrayList<Object> mYValue) {
    }

    public void setmLineValue(ArrayList<Object> mLineValue) {
    }
}
