/*
 * Shows the child items of a learning section by name. The checked child gets the item_green
 * background and any other child gets item_white_selector. Views are reused through a holder
 * stored in the tag.
 */
package app.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.learning.LearningSectionBean.DataBean.ChildrenBean;

import app.base.BaseListAdapter;
import app.ui.binding.ChildItemBinding;

public class LearningChildAdapter extends BaseListAdapter<ChildrenBean> {
    /**
     * This comes from the first parent seen and is reused for all later inflations.
     */
    public Context itemContext;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LearningChildHolder holder;
        // A new row is inflated only when there is no view to recycle; otherwise the tag holder
        // supplies the existing binding.
        if (convertView == null) {
            if (itemContext == null) {
                itemContext = parent.getContext();
            }
            ChildItemBinding binding = ChildItemBinding.inflate(LayoutInflater.from(itemContext), parent, false);
            convertView = binding.getRoot();
            holder = new LearningChildHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (LearningChildHolder) convertView.getTag();
        }
        LearningChildHolder.getBinding(holder).titleView.setText(items.get(position).getName());
        // Both branches set the background, so a recycled row does not keep the previous child's
        // selection look.
        if (items.get(position).isCheck()){
            LearningChildHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.item_green);
        }else {
            LearningChildHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.item_white_selector);
        }
        return convertView;
    }


    public static class LearningChildHolder {
        private ChildItemBinding binding;

        LearningChildHolder(ChildItemBinding c) {
            binding = c;
        }

        static ChildItemBinding getBinding(LearningChildHolder holder) {
            return holder.binding;
        }
    }
}
