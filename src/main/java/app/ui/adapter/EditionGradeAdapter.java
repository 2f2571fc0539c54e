/*
 * Lists edition or grade choices as rows with a title and an icon, marking each item whose
 * isCheck() is true. Each row's binding lives in an EditionGradeHolder kept as the view tag, so
 * recycled rows skip inflation and are only rebound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.increase.SetEditionGradeBean;

import app.base.BaseListAdapter;
import app.ui.binding.ImageTitleBinding;

public class EditionGradeAdapter extends BaseListAdapter<SetEditionGradeBean.DataBean> {

    /**
     * Filled lazily from the parent on first inflate; the color lookups below depend on it.
     */
    public Context parentContext;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EditionGradeHolder holder;
        if (convertView == null){

            if (parentContext == null){
                parentContext = parent.getContext();
            }
            ImageTitleBinding binding = ImageTitleBinding.inflate(LayoutInflater.from(parentContext), parent, false);
            convertView = binding.getRoot();
            holder = new EditionGradeHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (EditionGradeHolder) convertView.getTag();
        }
        holder.getBinding().titleView.setText(items.get(position).getName());
        // Both branches set visibility and color, so a recycled row never keeps the look of a
        // previously selected item.
        if (items.get(position).isCheck()){
            holder.getBinding().iconView.setVisibility(View.VISIBLE);
            holder.getBinding().titleView.setTextColor(parentContext.getResources().getColor(R.color.color_blue));
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the selection changes.
            holder.getBinding().iconView.setVisibility(View.INVISIBLE);
            holder.getBinding().titleView.setTextColor(parentContext.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }


    public static class EditionGradeHolder{
        public ImageTitleBinding binding;

        public EditionGradeHolder(ImageTitleBinding binding) {
            this.binding = binding;
        }

        public ImageTitleBinding getBinding() {
            return binding;
        }
    }
}
