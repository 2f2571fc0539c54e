/*
 * Wraps another RecyclerView adapter and puts fixed header views before its rows and footer views
 * after them. Each added view gets its own view type key from a counter, getItemViewType maps a
 * position to that key, and onCreateViewHolder looks the key up again to wrap the stored view.
 * Every other position goes to the inner adapter shifted by the header count. bindRecyclerView
 * makes headers and footers fill a whole grid row.
 */
package app.core.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 包装适配器：在内部适配器的行前后加上头部和尾部 View。
 * Header and footer rows get view types of their own (below any type the inner adapter uses);
 * every other row is the inner adapter's row at position - header count.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys count up from each base, so header keys and footer keys stay apart while fewer than
     * 1,000,000 footers are added.
     */
    public static final int BASE_HEADER_TYPE = -1000000;
    public static final int BASE_FOOTER_TYPE = -2000000;

    public final RecyclerView.Adapter adapter;
    public final SparseArray<View> headerViews = new SparseArray<>();
    public final SparseArray<View> footerViews = new SparseArray<>();
    /**
     * Only ever grows, since nothing removes a header; the next header gets this key.
     */
    public int headerKey = BASE_HEADER_TYPE;
    public int footerKey = BASE_FOOTER_TYPE;

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void addHeaderView(View view) {
        // SparseArray.indexOfValue compares by identity, so the same view instance is added once,
        // while an equal but different instance is added again.
        if (headerViews.indexOfValue(view) < 0) {
            headerViews.put(headerKey++, view);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (footerViews.indexOfValue(view) < 0) {
            footerViews.put(footerKey++, view);
            notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    public int getInnerCount() {
        // With no inner adapter this is 0, so every position is a header or footer and the inner
        // calls below are never reached.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public final boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    public final boolean isFooterPosition(int position) {
        // Example: 2 headers and 5 inner rows make positions 0–1 headers, 2–6 inner rows and 7 on
        // footers.
        return position >= getHeadersCount() + getInnerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // SparseArray keeps keys sorted and keys rise with each add, so keyAt(position) gives
            // the headers in the order they were added.
            return headerViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // Example: 2 headers, 5 inner rows, position 8 gives footer index 8 − 2 − 5 = 1.
            return footerViews.keyAt(position - getHeadersCount() - getInnerCount());
        }
        return adapter.getItemViewType(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder wraps the same stored view, so a header or footer is created once for its
        // type.
        View header = headerViews.get(viewType);
        if (header != null) {
            return new FixedViewHolder(header);
        }
        View footer = footerViews.get(viewType);
        if (footer != null) {
            return new FixedViewHolder(footer);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            // Fixed views have nothing to bind.
            return;
        }
        // Example: with 2 headers, position 4 binds inner row 2.
        adapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getInnerCount() + getFootersCount();
    }

    /**
     * 在网格布局中让头部和尾部占满一行
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        // Must run after the layout manager is set; with any manager that is not a
        // GridLayoutManager nothing changes.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept and asked with the inner position, so the inner
            // adapter's span sizes still apply.
            final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderPosition(position) || isFooterPosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return lookup == null ? 1 : lookup.getSpanSize(position - getHeadersCount());
                }
            });
        }
    }

    /**
     * Holds a header or footer view; it exists only to satisfy the ViewHolder type.
     */
    public static class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
