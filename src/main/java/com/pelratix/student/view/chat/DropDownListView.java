package com.pelratix.student.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 下拉加载历史消息的列表：a small progress header sits above the first row; scrolling to the very
 * top while touching shows it and asks the listener for older messages once, until
 * completeRefresh.
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnDropDownListener {
        void onDropDown();
    }

    public OnDropDownListener dropDownListener;
    public final ProgressBar headerView;
    public boolean refreshing;
    public int offset;
    public int scrollState = SCROLL_STATE_IDLE;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerView = new ProgressBar(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(size, size);
        headerView.setLayoutParams(params);
        headerView.setVisibility(GONE);
        headerView.setForegroundGravity(Gravity.CENTER);
        addHeaderView(headerView, null, false);
        setOnScrollListener(this);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        this.dropDownListener = listener;
    }

    /** Older messages are in: the header hides and a new pull may load more. */
    public void completeRefresh() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    public int getHeaderHeight() {
        return headerView.getVisibility() == VISIBLE ? headerView.getHeight() : 0;
    }

    /** The number of rows the last load put above the old first row. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0 && scrollState != SCROLL_STATE_IDLE && !refreshing && dropDownListener != null
                && getChildCount() > 0 && getChildAt(0).getTop() >= getPaddingTop()) {
            refreshing = true;
            headerView.setVisibility(VISIBLE);
            dropDownListener.onDropDown();
        }
    }
}
