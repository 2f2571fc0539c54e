/*
 * Binds a list of child beans into rows that show a name, a check icon and a text colour that
 * follow each bean's check flag. onCreateViewHolder captures the parent's Context into
 * viewContext, and bindItem needs it for the colour lookups, so inflation must come before any
 * bind. Row taps go to the base adapter's itemClickListener with the bean's id and name.
 * clearChecks resets the flag on every bean in items but makes no notify call, so callers must
 * refresh the list to see the change.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.IncreaseBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ChildCheckItemBinding;

import io.reactivex.Observable;

public class ChildCheckAdapter extends BaseRecyclerAdapter<IncreaseBean.DataBean.ChildrenBean, ChildCheckAdapter.ChildHolder> {

    public Context viewContext;

    public ChildCheckAdapter() {
        super();
    }

    /**
     * A null or empty items list is skipped. Otherwise fromIterable with no scheduler emits on the
     * calling thread, so every flag is false by the time this returns.
     */
    public void clearChecks() {
        if (items != null && items.size() > 0) {
            Observable.fromIterable(items)
                    .subscribe(childrenBean -> childrenBean.setCheck(false));
        }
    }

    @Override
    public void bindItem(final ChildHolder holder, final int position, final IncreaseBean.DataBean.ChildrenBean data) {
        ChildHolder.getBinding(holder).nameText.setText(items.get(position).getName());
        ChildHolder.getBinding(holder).highlightView.setVisibility(View.VISIBLE);

        // A checked bean gets one colour and an unchecked bean the other. viewContext must already
        // hold the Context stored by onCreateViewHolder.
        ChildHolder.getBinding(holder).nameText.setTextColor(data.isCheck() ?
                viewContext.getResources().getColor(2131099701) :
                viewContext.getResources().getColor(2131099751));

        ChildHolder.getBinding(holder).checkIcon.setVisibility(items.get(position).isCheck() ? View.VISIBLE : View.GONE);
        ChildHolder.getBinding(holder).badgeView.setVisibility(View.GONE);

        // The lambda keeps the position and bean from this bind, so a tap reports them as they
        // were when the row was last bound.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, data, v);
        });
    }

    private void onItemClick(final int position, final IncreaseBean.DataBean.ChildrenBean data, final View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, data.getId(), data.getName());
        }
    }

    @Override
    public ChildCheckAdapter.ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept. It is reused for every later inflation and for
        // the colours in bindItem.
        if (viewContext == null) {
            viewContext = parent.getContext();
        }
        ChildCheckItemBinding binding = app.ui.binding.ChildCheckItemBinding.inflate(LayoutInflater.from(viewContext), parent, false);
        return new ChildCheckAdapter.ChildHolder(binding);
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {

        public ChildCheckItemBinding binding;

        public ChildHolder(ChildCheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ChildCheckItemBinding getBinding(ChildCheckAdapter.ChildHolder holder) {
            return holder.binding;
        }
    }
}
