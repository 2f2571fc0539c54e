/*
 * Shows learning sections as rows holding only each item's name. A row is inflated only when no
 * recycled view comes in. Otherwise its binding is taken back from the LearningSectionHolder
 * stored in the tag, and only the name is rewritten.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.learning.LearningSectionBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemSectionBinding;

public class LearningSectionAdapter extends BaseListAdapter<LearningSectionBean.DataBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LearningSectionHolder holder;
        if (convertView == null){
            // Taken from the parent on the first inflate.
            if (context == null){
                context = parent.getContext();
            }
            ItemSectionBinding binding = ItemSectionBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new LearningSectionHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (LearningSectionHolder) convertView.getTag();
        }
        holder.getBinding().titleText.setText(items.get(position).getName());
        return convertView;
    }

    public static class LearningSectionHolder{

        public ItemSectionBinding binding;

        public LearningSectionHolder(ItemSectionBinding binding) {
            this.binding = binding;
        }

        public ItemSectionBinding getBinding() {
            return binding;
        }
    }


}
