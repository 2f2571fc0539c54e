/*
 * Shows learning sections by name. The checked section gets the item_green background and any
 * other section gets item_white_selector. Views are reused through a holder stored in the tag.
 */
package app.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.learning.LearningSectionBean.DataBean;

import app.base.BaseListAdapter;
import app.ui.binding.ChildItemBinding;

public class LearningSectionAdapter extends BaseListAdapter<DataBean> {
    /**
     * This comes from the first parent seen and is reused for all later inflations.
     */
    public Context itemContext;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LearningSectionHolder holder;
        // A new row is inflated only when there is no view to recycle; otherwise the tag holder
        // supplies the existing binding.
        if (convertView == null) {
            if (itemContext == null) {
                itemContext = parent.getContext();
            }
            ChildItemBinding binding = ChildItemBinding.inflate(LayoutInflater.from(itemContext), parent, false);
            convertView = binding.getRoot();
            holder = new LearningSectionHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (LearningSectionHolder) convertView.getTag();
        }
        LearningSectionHolder.getBinding(holder).titleView.setText(items.get(position).getName());
        // Both branches set the background, so a recycled row does not keep the previous section's
        // selection look.
        if (items.get(position).isCheck()){
            LearningSectionHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.item_green);
        }else {
            LearningSectionHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.item_white_selector);
        }
        return convertView;
    }


    public static class LearningSectionHolder {
        private ChildItemBinding binding;

        LearningSectionHolder(ChildItemBinding c) {
            binding = c;
        }

        static ChildItemBinding getBinding(LearningSectionHolder holder) {
            return holder.binding;
        }
    }
}
