/*
 * Shows mall record entries in a ListView-style adapter, each row with the item name, price and a
 * Glide-loaded image; rows are recycled through convertView with the binding kept in a holder
 * stored as the view tag.
 */
package app.ui.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.intrgral.MallRecordBean;

import com.bumptech.glide.Glide;
import app.base.BaseListAdapter;
import app.ui.binding.ItemImageTextBinding2;

public class MallRecordAdapter extends BaseListAdapter<MallRecordBean.DataBean> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if (context == null) {
                context = parent.getContext();
            }
            // The holder set as the tag here is what the cast below expects whenever a recycled
            // view comes back.
            ItemImageTextBinding2 binding = ItemImageTextBinding2.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(new MallRecordViewHolder(binding));
        }

        MallRecordViewHolder holder = (MallRecordViewHolder) convertView.getTag();
        holder.getBinding(holder).subtitle.setText(items.get(position).getItem_name());
        holder.getBinding(holder).title.setText(items.get(position).getPrice());
        // context was set when the first row was inflated; loading into a recycled ImageView
        // replaces its earlier request, so an old image does not land on the new item.
        Glide.with(context)
                .load(items.get(position).getImage_url())
                .into(holder.getBinding(holder).image);
        return convertView;
    }

    public static class MallRecordViewHolder {
        public static ItemImageTextBinding2 getBinding(MallRecordViewHolder holder) {
            return holder.binding;
        }

        public ItemImageTextBinding2 binding;

        public MallRecordViewHolder(ItemImageTextBinding2 binding) {
            this.binding = binding;
        }
    }
}
