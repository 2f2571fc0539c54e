/*
 * A ListView that measures itself to its full content height, so all of its rows show inside a
 * scrolling parent instead of scrolling on their own.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {
    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 以极大的 AT_MOST 高度测量，使全部条目在 ScrollView 中展开显示
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for the size, because the
       // top two bits hold the mode.
       int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
       super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
