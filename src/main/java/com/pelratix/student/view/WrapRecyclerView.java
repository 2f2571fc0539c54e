/*
 * A RecyclerView that always installs a WrapRecyclerAdapter, wrapping any other adapter it
 * receives, so that header and footer views can be added through the wrapper. setAdapter moves
 * dataObserver from the previous inner adapter to the new one, and the observer passes each change
 * of the inner adapter on to the wrapper. Header and footer calls made before setAdapter do
 * nothing, because wrapperAdapter is still null then.
 */
package com.pelratix.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.adapter.WrapRecyclerAdapter;

public class WrapRecyclerView extends RecyclerView{
    /**
     * innerAdapter is the adapter exactly as passed in, which may be the wrapper itself.
     */
    public Adapter innerAdapter;
    public WrapRecyclerAdapter wrapperAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view){
        if (wrapperAdapter != null){
            wrapperAdapter.addHeaderView(view);
        }
    }

    /**
     * 用布局id添加头部，返回加载出的头部view；需在setAdapter之后调用
     */
    public View addHeaderView(int layoutId){
        // The layout is inflated with this view as the parent for its layout params but is not
        // attached, because the header is placed through the wrapper.
        View header = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addHeaderView(header);
        return header;
    }

    public void addFooterView(View view){
        if (wrapperAdapter != null){
            wrapperAdapter.addFooterView(view);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering first stops the old adapter's changes from reaching the new wrapper.
        if (innerAdapter != null){
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
            innerAdapter = null;
        }

        innerAdapter = adapter;
        // A WrapRecyclerAdapter that is passed in is used as is, which makes innerAdapter and
        // wrapperAdapter the same object. The observer then skips forwarding, because that
        // adapter's own notifications already reach the RecyclerView, and forwarding them would
        // repeat each one.
        if (adapter instanceof WrapRecyclerAdapter) {
            wrapperAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            wrapperAdapter = new WrapRecyclerAdapter(adapter);
        }

        super.setAdapter(wrapperAdapter);
        wrapperAdapter.bindRecyclerView(this);
        // A null adapter gets no observer.
        if (innerAdapter != null){
            innerAdapter.registerAdapterDataObserver(dataObserver);
        }
    }

    // 将内部适配器的数据变化转发给包装适配器
    public AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Each callback returns early when no inner adapter is set, and it forwards the same
            // positions to the wrapper only when the two adapters are different objects.
            if (innerAdapter == null) return;
            if (wrapperAdapter != innerAdapter){
                wrapperAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (innerAdapter == null) return;
            if (wrapperAdapter != innerAdapter){
                wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (innerAdapter == null) return;
            if (wrapperAdapter != innerAdapter){
                wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (innerAdapter == null) return;
            if (wrapperAdapter != innerAdapter){
                wrapperAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (innerAdapter == null) return;
            if (wrapperAdapter != innerAdapter){
                wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (innerAdapter == null) return;
            if (wrapperAdapter != innerAdapter){
                wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }
        }
    };

}
