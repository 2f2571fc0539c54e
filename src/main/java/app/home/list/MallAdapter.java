/*
 * Shows hot mall goods in a recycler view with name, price and a Glide-loaded image, and opens the
 * goods detail screen for the tapped item's id.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.activity.shopping.MallDetailActivity;
import com.pelratix.student.bean.intrgral.MallBean;

import com.bumptech.glide.Glide;
import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemMessageBinding;

public class MallAdapter extends BaseRecyclerAdapter<MallBean.DataBean.HotBean, MallAdapter.MallViewHolder> {
    public static class MallViewHolder extends RecyclerView.ViewHolder {
        public static ItemMessageBinding getBinding(MallViewHolder holder) {
            return holder.binding;
        }

        public ItemMessageBinding binding;
        public MallViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void bindItem(MallViewHolder holder, int position, MallBean.DataBean.HotBean data) {
        holder.getBinding(holder).subtitleText.setText(data.getName());
        holder.getBinding(holder).titleText.setText(data.getPrice());
        // Uses the context set in onCreateViewHolder; loading into the holder's image view
        // replaces any request still pending for the item the recycled row showed before.
        Glide.with(context)
                .load(data.getImage_url())
                .into(holder.getBinding(holder).iconImage);
        // The tap bypasses itemClickListener, so a listener set on this adapter never hears of it.
        holder.itemView.setOnClickListener(v -> MallDetailActivity.start(data.getId()));
    }

    @Override
    public MallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemMessageBinding binding = ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MallViewHolder(binding);
    }
}
