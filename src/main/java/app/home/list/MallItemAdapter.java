/*
 * Shows shop items with a name, a price and a Glide-loaded image, and opens the item's detail
 * screen on tap. It does not use the base adapter's item click listener: each row's click goes
 * straight to MallDetailActivity.start with the item id.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.activity.shopping.MallDetailActivity;
import com.pelratix.student.bean.intrgral.MallItemBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemMessageBinding;
import com.bumptech.glide.Glide;

public class MallItemAdapter extends BaseRecyclerAdapter<MallItemBean.DataBean, MallItemAdapter.MallItemViewHolder> {

    public static class MallItemViewHolder extends RecyclerView.ViewHolder {
        public ItemMessageBinding binding;

        public MallItemViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemMessageBinding getBinding(MallItemViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void bindItem(MallItemAdapter.MallItemViewHolder holder, int position, MallItemBean.DataBean item) {
        // The name goes in the subtitle view and the price in the title view of the shared message
        // layout.
        holder.getBinding(holder).subtitleText.setText(item.getName());
        holder.getBinding(holder).titleText.setText(item.getPrice());

        Glide.with(context)
                .load(item.getImage_url())
                .into(holder.getBinding(holder).iconImage);

        // The lambda captures this bind's item, so a recycled row opens the item it was last bound
        // to.
        holder.itemView.setOnClickListener(v -> {
            MallDetailActivity.start(item.getId());
        });
    }

    @Override
    public MallItemAdapter.MallItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemMessageBinding layout = ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MallItemViewHolder(layout);
    }
}
