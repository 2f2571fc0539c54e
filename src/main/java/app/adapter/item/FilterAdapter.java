/*
 * A single list adapter serves three filter groups. filterType, fixed at construction, decides
 * which bean class each item is cast to. All three groups render the same way: the item name, a
 * study_green background with white text when checked, and an icon_select_default2 background with
 * black text otherwise. Views are inflated from item_simple2 and reused through a holder kept in
 * the tag.
 */
package app.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.liteav.demo.play.R;
import com.pelratix.student.bean.FilterBean;

import app.base.BaseListAdapter;

public class FilterAdapter<T> extends BaseListAdapter<T> {
    /**
     * Value 1 means subjects, 2 means 学段, and 3 means types. Each item must be of the bean class
     * that matches this value, or the cast in getView throws ClassCastException.
     */
    public int filterType;

    public FilterAdapter(int type) {
        this.filterType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FilterHolder holder;
        if (convertView == null) {
            if (context == null) {
                context = viewGroup.getContext();
            }
            convertView = LayoutInflater.from(context).inflate(com.pelratix.student.R.layout.item_simple2, viewGroup, false);
            holder = new FilterHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }
        // For any value other than 1, 2 or 3, no case matches. The view is then returned with its
        // text and style untouched, which for a recycled view means the previous item's content.
        switch (filterType) {
            case 1:
                // 科目
                FilterBean.SubjectsBean subjectsBean = (FilterBean.SubjectsBean) items.get(position);
                holder.textView.setText(subjectsBean.getName());
                if (subjectsBean.isCheck()) {
                    holder.textView.setBackgroundResource(com.pelratix.student.R.drawable.study_green);
                    // The text colors resolve through the imported R class, while the layout, id
                    // and background resources are named with their fully qualified R.
                    holder.textView.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.textView.setBackgroundResource(com.pelratix.student.R.mipmap.icon_select_default2);
                    holder.textView.setTextColor(context.getResources().getColor(R.color.black));
                }
                break;
            case 2:
                // 学段
                FilterBean.GradesBean gradesBean = (FilterBean.GradesBean) items.get(position);
                holder.textView.setText(gradesBean.getName());
                if (gradesBean.isCheck()) {
                    holder.textView.setBackgroundResource(com.pelratix.student.R.drawable.study_green);
                    holder.textView.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.textView.setBackgroundResource(com.pelratix.student.R.mipmap.icon_select_default2);
                    holder.textView.setTextColor(context.getResources().getColor(R.color.black));
                }
                break;
            case 3:
                // 类型
                FilterBean.TypeBean typeBean = (FilterBean.TypeBean) items.get(position);
                holder.textView.setText(typeBean.getName());
                if (typeBean.isCheck()) {
                    holder.textView.setBackgroundResource(com.pelratix.student.R.drawable.study_green);
                    holder.textView.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.textView.setBackgroundResource(com.pelratix.student.R.mipmap.icon_select_default2);
                    holder.textView.setTextColor(context.getResources().getColor(R.color.black));
                }
                break;
        }
        return convertView;
    }

    public static class FilterHolder {
        public TextView textView;

        /**
         * The lookup runs once per inflated view; after that, the holder stored in the tag
         * provides the TextView.
         */
        public FilterHolder(View view) {
            textView = view.findViewById(com.pelratix.student.R.id.item_title_text_2);
        }

    }
}
