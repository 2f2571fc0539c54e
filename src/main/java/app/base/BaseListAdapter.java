/*
 * Base for ListView adapters that keep rows in a public list and notify observers after each
 * change, leaving getView to subclasses. setData replaces the contents, updateData appends or
 * replaces, and clearData empties the list.
 */
package app.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E> extends BaseAdapter {
    public Context context;

    public List<E> items = new ArrayList<>();


    public void setData(List<E> list) {
        updateData(list, true);
    }

    /**
     * With clear true, old rows are dropped and observers are notified even when list is null. A
     * null list appends nothing and sends no second notification.
     */
    public void updateData(List<E> list, boolean clear) {
        if (clear) {
            clearData();
        }
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift whenever rows are inserted or removed.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String userId, String userName);
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
