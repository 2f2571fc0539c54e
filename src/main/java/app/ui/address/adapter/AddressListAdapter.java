/*
 * Lists saved addresses in a ListView-style adapter using the same row as the address picker, plus
 * edit, delete and set-default buttons whose taps go to an OnAddressActionListener. getView
 * inflates a row only when no recycled view is given, keeps its binding in a holder stored as the
 * view tag, then refills every field and rebinds the three button handlers for the item at that
 * position.
 */
package app.ui.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.intrgral.AddressBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemAddressBinding;

public class AddressListAdapter extends BaseListAdapter<AddressBean.DataBean> {
    public interface OnAddressActionListener {
        /**
         * Called with the address id, city code, city name, receiver, phone, postcode and address,
         * in that order, so detail receives the postcode and area receives the street address.
         */
        void onEdit(String id, String cityCode, String cityName, String name, String phoneNum, String detail, String area);

        void onDelete(String id);

        void onSetDefault(String id);
    }

    /**
     * While null, all three button taps are ignored.
     */
    public OnAddressActionListener listener;

    public void setOnEventClickListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    private void onSetDefaultClick(AddressBean.DataBean data, View view) {
        if (listener != null) {
            listener.onSetDefault(data.getId());
        }
    }

    private void onEditClick(AddressBean.DataBean data, View view) {
        if (listener != null) {
            listener.onEdit(data.getId(),
                            data.getCitycode(),
                            data.getCityname(),
                            data.getReceiver(),
                            data.getPhone(),
                            data.getPostcode(),
                            data.getAddress());
        }
    }

    private void onDeleteClick(AddressBean.DataBean data, View view) {
        if (listener != null) {
            listener.onDelete(data.getId());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if (context == null) {
                context = parent.getContext();
            }
            ItemAddressBinding binding = ItemAddressBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // Storing the holder as the view tag lets a recycled convertView skip inflation and
            // reuse its binding below.
            convertView.setTag(new AddressViewHolder(binding));
        }

        AddressViewHolder holder = (AddressViewHolder) convertView.getTag();
        AddressBean.DataBean data = items.get(position);
        holder.getBinding(holder).nameText.setText(data.getReceiver());
        holder.getBinding(holder).phoneText.setText(data.getPhone());
        holder.getBinding(holder).addressText.setText(data.getAddress());
        holder.getBinding(holder).checkImage.setImageResource(data.getIs_active() == 1 ? R.drawable.ico_circle_checked : R.drawable.ico_circle_unchecked);
        // Made visible on every bind, so the action buttons show whatever visibility the row
        // layout starts with.
        holder.getBinding(holder).actionLayout.setVisibility(View.VISIBLE);

        // Handlers are reset on each call so a recycled row acts on its current item, not the one
        // it showed before.
        holder.getBinding(holder).deleteButton.setOnClickListener(v -> onDeleteClick(data, v));

        holder.getBinding(holder).editButton.setOnClickListener(v -> onEditClick(data, v));

        holder.getBinding(holder).defaultButton.setOnClickListener(v -> onSetDefaultClick(data, v));
        return convertView;
    }

    public static class AddressViewHolder {
        public static ItemAddressBinding getBinding(AddressViewHolder holder) {
            return holder.binding;
        }

        public ItemAddressBinding binding;
        public AddressViewHolder(ItemAddressBinding binding) {
            this.binding = binding;
        }
    }
}
