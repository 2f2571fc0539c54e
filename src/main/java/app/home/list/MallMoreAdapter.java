/*
 * Lists entries by name only and reports taps to the base adapter's item click listener with the
 * entry's id and name. The context is taken from the first parent passed to onCreateViewHolder;
 * bindItem itself does not use it.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.intrgral.MallMoreBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemHeaderBinding;

public class MallMoreAdapter extends BaseRecyclerAdapter<MallMoreBean.DataBean, MallMoreAdapter.MallMoreViewHolder> {

    public static class MallMoreViewHolder extends RecyclerView.ViewHolder {
        public ItemHeaderBinding binding;

        public MallMoreViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemHeaderBinding getBinding(MallMoreViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Does nothing while no item click listener is set; the view argument is not used.
     */
    private void onItemClick(int position, MallMoreBean.DataBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item.getId(), item.getName());
        }
    }
    @Override
    public void bindItem(MallMoreViewHolder holder, int position, final MallMoreBean.DataBean item) {
        holder.getBinding(holder).titleText.setText(item.getName());

        // The position captured here is the bind-time position, and that is what the listener
        // receives.
        holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
    }

    @Override
    public MallMoreAdapter.MallMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemHeaderBinding layout = ItemHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MallMoreViewHolder(layout);
    }
}
