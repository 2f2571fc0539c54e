/*
 * Shows each video item as a row with its cover, title, play count and duration, plus a check icon
 * and a divider. Views offered for reuse are recycled through a holder in the tag. The inherited
 * context is set from the parent on first inflation and is used later for Glide.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.knowledge.KnowledgeBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemImageBinding;
import app.util.TimeFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

// 知识视频adapter
public class KnowledgeVideoAdapter2 extends BaseListAdapter<KnowledgeBean.MoreBean> {
    public static class KnowledgeVideoViewHolder {
        public ItemImageBinding binding;

        public KnowledgeVideoViewHolder(ItemImageBinding binding) {
            this.binding = binding;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        KnowledgeVideoViewHolder holder;
        if (convertView == null) {
            if (context == null) {
                context = viewgroup.getContext();
            }
            ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(context), viewgroup, false);
            convertView = binding.getRoot();
            holder = new KnowledgeVideoViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (KnowledgeVideoViewHolder) convertView.getTag();
        }

        KnowledgeBean.MoreBean bean = items.get(position);

        // INVISIBLE rather than GONE keeps the icon's space, so unchecked rows keep the same
        // layout as checked ones.
        holder.binding.icon.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
        ((RequestBuilder) Glide.with(context)
                .load(bean.getCover_url())
                .placeholder(R.drawable.default_image))
                .into(holder.binding.image);

        holder.binding.firstText.setText(bean.getTitle());
        holder.binding.secondText.setText("播放量：" + bean.getHits());
        holder.binding.thirdText.setText("时长：" + TimeFormatter.formatSecondsText(bean.getDuration()));

        // Only the last row drops its divider: with 3 items, position 2 hides it and positions 0
        // and 1 show it. Setting it on every bind restores it when a former last row is reused
        // elsewhere.
        holder.binding.divider.setVisibility(items.size() - 1 == position ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
