package app.widget.multitype;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-type list adapter holding a list of items; each row is a MultiTypeHolder.BaseHolder.
 */
public abstract class MultiTypeAdapter<T> extends MultiTypeHolder<MultiTypeHolder<?>.BaseHolder> {
    public final List<T> items = new ArrayList<>();

    public MultiTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the items; a null list empties the adapter.
     */
    public void setData(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
