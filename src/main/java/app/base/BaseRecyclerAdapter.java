/*
 * Base for RecyclerView adapters that keep rows in a public list and call notifyDataSetChanged
 * after each change. Subclasses implement bindItem and onCreateViewHolder, and onBindViewHolder
 * hands each row's item to bindItem. Items can be added one at a time, appended as a list,
 * replaced wholesale or removed by position.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter() {
        super();
    }

    public void addItem(T item) {
        addItem(item, false);
    }

    /**
     * A null item is ignored entirely, so clear does not happen either.
     */
    public void addItem(T item, boolean clear) {
        if (item != null) {
            if (clear) {
                clearItems();
            }
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored and leaves the current rows in place, whereas BaseListAdapter.setData
     * still clears.
     */
    public void setData(List<T> list) {
        if (list != null) {
            addData(list, true);
        }
    }

    /**
     * list must be non-null, since addAll throws NullPointerException on null, and setData is the
     * only path here that filters null out.
     */
    public void addData(List<T> list, boolean clear) {
        if (clear) {
            clearItems();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * position must be within 0..size-1, otherwise List.remove throws IndexOutOfBoundsException
     * before any notification.
     */
    public void removeItem(int position) {
        if (items != null) {
            items.remove(position);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, position, items.get(position));
    }


    public abstract void bindItem(VH holder, int position, T data);


    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String userId, String userName);
    }


}
