/*
 * Binds each ranking entry to a row showing its avatar, place, name and total sign-in days.
 * Offered views are reused through a holder kept in the view's tag. Glide loads the photo into the
 * image and shows the default avatar as a placeholder until it arrives.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.signin.CheckSigninBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemCheckRankingBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class CheckRankingAdapter extends BaseListAdapter<CheckSigninBean.DataBean.CheckRankingBean> {
    public static class CheckRankingViewHolder {
        public ItemCheckRankingBinding binding;

        public CheckRankingViewHolder(ItemCheckRankingBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        CheckRankingViewHolder holder;
        if (convertView == null) {
            // The inherited context is set from the parent only on first inflation and is then
            // reused for Glide.
            if (context == null) {
                context = viewgroup.getContext();
            }
            ItemCheckRankingBinding binding = ItemCheckRankingBinding.inflate(LayoutInflater.from(context), viewgroup, false);
            convertView = binding.getRoot();
            holder = new CheckRankingViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (CheckRankingViewHolder) convertView.getTag();
        }

        ((RequestBuilder) Glide.with(context)
                .load(items.get(position).getPhoto())
                .placeholder(R.drawable.default_avatar))
                .into(holder.binding.image);
        // The place comes from the list position, not from the item, so the list must already be
        // in ranking order; position 0 shows "1".
        holder.binding.rankText.setText(String.valueOf(position + 1));
        holder.binding.nameText.setText(items.get(position).getName());
        // The count is joined into the label as it is, between the fixed prefix and suffix.
        holder.binding.daysText.setText("累计签到" + items.get(position).getNum() + "天");

        return convertView;
    }
}
