/*
 * Shows edition names as single text rows, coloring selected items (isCheck() true) with
 * color_blue and the rest with color_333333. A row is inflated once per recycled view, and its
 * binding is kept in an EditionNameHolder tag for later rebinding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.increase.SetEditionGradeBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemEditionNameBinding;

public class EditionNameAdapter extends BaseListAdapter<SetEditionGradeBean.DataBean> {

    /**
     * Filled from the first inflating parent when null; the color lookups rely on it.
     */
    public Context parentContext;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EditionNameHolder holder;
        if (convertView == null){
            if (parentContext == null){
                parentContext = parent.getContext();
            }
            ItemEditionNameBinding binding = ItemEditionNameBinding.inflate(LayoutInflater.from(parentContext), parent, false);
            convertView = binding.getRoot();
            holder = new EditionNameHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (EditionNameHolder) convertView.getTag();
        }
        holder.getBinding().nameText.setText(items.get(position).getName());
        // Each branch sets the color, so a reused row drops the color of whatever item it showed
        // before.
        if (items.get(position).isCheck()){
            holder.getBinding().nameText.setTextColor(parentContext.getResources().getColor(R.color.color_blue));
        }else {
            holder.getBinding().nameText.setTextColor(parentContext.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }



    public static class EditionNameHolder{

        public ItemEditionNameBinding binding;

        public EditionNameHolder(ItemEditionNameBinding binding) {
            this.binding = binding;
        }

        public ItemEditionNameBinding getBinding() {
            return binding;
        }
    }
}
