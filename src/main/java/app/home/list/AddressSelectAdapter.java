/*
 * Lists saved addresses in a recycler view, showing receiver, phone, address and a check icon for
 * the active one, and reports row taps to the base adapter's item click listener with the address
 * id and receiver. onCreateViewHolder inflates the address row and keeps its binding in the
 * holder, and bindItem fills that binding for each item.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.intrgral.AddressBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemAddressBinding;

public class AddressSelectAdapter extends BaseRecyclerAdapter<AddressBean.DataBean, AddressSelectAdapter.AddressSelectViewHolder> {
    public static class AddressSelectViewHolder extends RecyclerView.ViewHolder {
        public static ItemAddressBinding getBinding(AddressSelectViewHolder holder) {
            return holder.binding;
        }

        public ItemAddressBinding binding;
        public AddressSelectViewHolder(ItemAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onAddressClick(int position, AddressBean.DataBean data, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, data.getId(), data.getReceiver());
        }
    }

    @Override
    public void bindItem(AddressSelectViewHolder holder, int position, AddressBean.DataBean data) {
        holder.getBinding(holder).nameText.setText(data.getReceiver());
        holder.getBinding(holder).phoneText.setText(data.getPhone());
        holder.getBinding(holder).addressText.setText(data.getAddress());
        // Only an is_active value of exactly 1 shows the checked circle; 0 or any other value
        // shows the unchecked one.
        holder.getBinding(holder).checkImage.setImageResource(data.getIs_active() == 1 ? R.drawable.ico_circle_checked : R.drawable.ico_circle_unchecked);
        // A tap reports the position and item captured at this bind, and is passed on only when an
        // item click listener is set.
        holder.itemView.setOnClickListener(v -> onAddressClick(position, data, v));
    }

    @Override
    public AddressSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inherited context is taken from the first parent only when it is not already set,
        // and is reused for later inflations.
        if (context == null) {
            context = parent.getContext();
        }
        ItemAddressBinding binding = ItemAddressBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AddressSelectViewHolder(binding);
    }
}
