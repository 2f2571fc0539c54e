/*
 * Lists course section videos with the title, a 1-based index and a play count. All three fields
 * are rebound on every call, and a row is inflated only when no recycled view is passed.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.increase.ImproveBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemImageTextBinding;

public class SectionVideoAdapter extends BaseListAdapter<ImproveBean.DataBean.CoursesBean.SectionsBean> {

    /**
     * Filled from the parent on first inflate; here it is used only for inflation.
     */
    public Context parentContext;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionVideoHolder holder;
        if (convertView == null){

            if (parentContext == null){
                parentContext = parent.getContext();
            }
            ItemImageTextBinding binding = ItemImageTextBinding.inflate(LayoutInflater.from(parentContext), parent, false);
            convertView = binding.getRoot();
            holder = new SectionVideoHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (SectionVideoHolder) convertView.getTag();
        }
        holder.getBinding().timeView.setText(items.get(position).getTitle());
        // The index is the position plus one, so the first row shows "1".
        holder.getBinding().subtitleView.setText(String.valueOf(position + 1));
        // For 250 hits the label reads "播放量：250".
        holder.getBinding().titleView.setText("播放量：" + String.valueOf(items.get(position).getHits()));
        return convertView;
    }



    public static class SectionVideoHolder{
        public ItemImageTextBinding binding;

        public SectionVideoHolder(ItemImageTextBinding binding) {
            this.binding = binding;
        }

        public ItemImageTextBinding getBinding() {
            return binding;
        }
    }

}
