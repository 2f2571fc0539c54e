/*
 * Lists the videos of a knowledge point, each title on two lines. Items whose isCheck() is true
 * get a visible image and color_blue text, while other rows show a 1-based number. Row bindings
 * are kept in KnowledgeVideoHolder tags, so recycled views are only rebound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.knowledge.KnowledgeVideoBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemImageTextBinding;

public class KnowledgeVideoAdapter extends BaseListAdapter<KnowledgeVideoBean.DataBean> {

    /**
     * Filled from the first inflating parent when null; the color lookups depend on it.
     */
    public Context parentContext;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnowledgeVideoHolder holder;
        if (convertView == null){
            if (parentContext == null){
                parentContext = parent.getContext();
            }
            ItemImageTextBinding binding = ItemImageTextBinding.inflate(LayoutInflater.from(parentContext), parent, false);
            convertView = binding.getRoot();
            holder = new KnowledgeVideoHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (KnowledgeVideoHolder) convertView.getTag();
        }
        holder.getBinding().timeView.setText(items.get(position).getTitle());
        // Applied on every bind, so every row is exactly two lines tall.
        holder.getBinding().timeView.setLines(2);
        if (items.get(position).isCheck()){
            holder.getBinding().imageView.setVisibility(View.VISIBLE);
            // The number is cleared for the selected row, where the image shows instead.
            holder.getBinding().subtitleView.setText("");
            holder.getBinding().timeView.setTextColor(parentContext.getResources().getColor(R.color.color_blue));
        }else {
            holder.getBinding().imageView.setVisibility(View.INVISIBLE);
            // Position 0 shows "1" and position 4 shows "5". Both branches set image, number and
            // color, so recycled rows reset fully.
            holder.getBinding().subtitleView.setText(String.valueOf(position + 1));
            holder.getBinding().timeView.setTextColor(parentContext.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }


    public static class KnowledgeVideoHolder{
        public ItemImageTextBinding binding;

        public KnowledgeVideoHolder(ItemImageTextBinding binding) {
            this.binding = binding;
        }

        public ItemImageTextBinding getBinding() {
            return binding;
        }
    }
}
