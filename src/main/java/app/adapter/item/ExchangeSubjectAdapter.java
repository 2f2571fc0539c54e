/*
 * Shows subject names as selectable tags. A checked subject gets the study_green background with
 * color_100 text, and any other subject gets the item_icon_gray background with color_51 text.
 * Views are reused through a holder kept in the tag.
 */
package app.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.ExchangeBean.DataBean.SubjectsBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemTitleBinding2;

public class ExchangeSubjectAdapter extends BaseListAdapter<SubjectsBean> {
    /**
     * This is filled from the first parent and reused to inflate rows and to look up text colors.
     */
    public Context itemContext;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExchangeSubjectHolder holder;
        if (convertView == null) {
            if (itemContext == null) {
                itemContext = parent.getContext();
            }
            // The row is inflated without a parent, so the root layout parameters written in the
            // XML are not applied. The list gives the view its own parameters.
            ItemTitleBinding2 binding = ItemTitleBinding2.inflate(LayoutInflater.from(itemContext));
            convertView = binding.getRoot();
            holder = new ExchangeSubjectHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ExchangeSubjectHolder) convertView.getTag();
        }
        SubjectsBean subjectsBean = items.get(position);
        ExchangeSubjectHolder.getBinding(holder).title.setText(subjectsBean.getName());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // look of the subject it showed before.
        if (subjectsBean.isCheck()){
            ExchangeSubjectHolder.getBinding(holder).title.setBackgroundResource(R.drawable.study_green);
            ExchangeSubjectHolder.getBinding(holder).title.setTextColor(itemContext.getResources().getColor(R.color.color_100));
        }else {
            ExchangeSubjectHolder.getBinding(holder).title.setBackgroundResource(R.mipmap.item_icon_gray);
            ExchangeSubjectHolder.getBinding(holder).title.setTextColor(itemContext.getResources().getColor(R.color.color_51));

        }
        return convertView;
    }


    public static class ExchangeSubjectHolder {
        private ItemTitleBinding2 binding;

        ExchangeSubjectHolder(ItemTitleBinding2 c) {
            binding = c;
        }

        static ItemTitleBinding2 getBinding(ExchangeSubjectHolder holder) {
            return holder.binding;
        }
    }
}
