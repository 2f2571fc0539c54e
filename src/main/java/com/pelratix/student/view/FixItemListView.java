/*
 * A ListView that caps its own height at fixItemCount rows. When the adapter holds more items than
 * that, updateHeight sets a fixed height of fixItemCount times the first row's measured height;
 * otherwise the view wraps its content. The height is recomputed whenever the adapter or the cap
 * changes, so either one can be set first.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class FixItemListView extends ListView {
    public int fixItemCount;
    public FixItemListView(Context context) {
        super(context);
    }

    public FixItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        updateHeight();
    }

    // 条目超过固定数量时，高度限制为固定数量条目的高度
    public final void updateHeight() {
        ListAdapter listAdapter = getAdapter();
        // A cap of 0 means no limit, and the layout params are left untouched.
        if (listAdapter == null || fixItemCount == 0) {
            return ;
        }

        if (listAdapter.getCount() == 0) {
            return;
        }

        // Only the first row is built and measured, with unspecified specs, so every row is
        // assumed to be as tall as it is. For example, 40px rows with a cap of 3 and 10 items give
        // 120px.
        View firstView = listAdapter.getView(0, null, this);
        firstView.measure(0, 0);
        int itemHeight = firstView.getMeasuredHeight();
        LinearLayout.LayoutParams params;
        if (listAdapter.getCount() <= fixItemCount) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * fixItemCount);
        }
        // This replaces any existing layout params with LinearLayout params.
        setLayoutParams(params);
    }

    public void setFixItemCount(int fixItemCount) {
        this.fixItemCount = fixItemCount;
        updateHeight();
    }
}
