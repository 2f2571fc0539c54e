package app.widget.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter side of the multi-type list: it owns the context and the inner BaseHolder, whose
 * rows inflate their own layout and bind themselves by position.
 * A row is inflated against the RecyclerView the adapter is attached to, so its layout params
 * are kept.
 */
public abstract class MultiTypeHolder<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;

    public MultiTypeHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    public final View inflateItem(int layoutId) {
        ViewGroup parent = recyclerView;
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder instanceof MultiTypeHolder.BaseHolder) {
            MultiTypeHolder<?>.BaseHolder baseHolder = (MultiTypeHolder<?>.BaseHolder) holder;
            baseHolder.bind(position);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time, so moved rows report where they are now.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(recyclerView, v, current);
                    }
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    /**
     * 列表行：构造时加载布局，bind 时按位置填充。
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(int layoutId) {
            super(MultiTypeHolder.this.inflateItem(layoutId));
        }

        public BaseHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public final <V extends View> V findView(int id) {
            return (V) itemView.findViewById(id);
        }

        public final Context getContext() {
            return itemView.getContext();
        }

        public final String getString(int resId, Object... formatArgs) {
            return itemView.getContext().getString(resId, formatArgs);
        }

        public abstract void bind(int position);
    }
}
