/*
 * Shows knowledge points with a name, a percentage and a progress bar. A tap on a row's practice
 * button goes to the inherited itemClickListener with the position, knowledge id and video count.
 * A row is inflated once per recycled view, and its binding is held in a GrowUpKnowledgeHolder
 * tag.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;

import com.blankj.utilcode.util.StringUtils;
import app.base.BaseListAdapter;
import app.ui.binding.ItemGrowUpKnowledgeBinding;

public class GrowUpKnowledgeAdapter extends BaseListAdapter<GrowUpKnowledgeBean.DataBean> {


    /**
     * Does nothing when no itemClickListener has been set.
     */
    private void onPracticeClick(int position, GrowUpKnowledgeBean.DataBean item, View v) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position, item.getKnowledge_id(), item.getVideo_num());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GrowUpKnowledgeHolder holder;
        if (convertView == null){
            // Taken from the parent on the first inflate.
            if (context == null){
                context = parent.getContext();
            }
            ItemGrowUpKnowledgeBinding binding = ItemGrowUpKnowledgeBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new GrowUpKnowledgeHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (GrowUpKnowledgeHolder) convertView.getTag();
        }
        GrowUpKnowledgeBean.DataBean item = items.get(position);
        // When StringUtils.isEmpty holds for the percent the bar shows 0. Otherwise the string is parsed, so "45"
        // gives 45 and "45.5" throws NumberFormatException.
        holder.getBinding().progressBar.setProgress(StringUtils.isEmpty(item.getPercent()) ? 0 :
                Integer.parseInt(item.getPercent()));
        holder.getBinding().knowledgeNameText.setText(item.getKnowledge_name());
        // The raw string is shown, so an empty percent gives "%" while the bar sits at 0.
        holder.getBinding().percentText.setText(item.getPercent() + "%");
        // Set anew on each bind so the callback carries this row's current position and item.
        holder.getBinding().practiceButton.setOnClickListener(v -> onPracticeClick(position, item, v));
        return convertView;
    }


    public static class GrowUpKnowledgeHolder{
        public ItemGrowUpKnowledgeBinding binding;

        public GrowUpKnowledgeHolder(ItemGrowUpKnowledgeBinding binding) {
            this.binding = binding;
        }

        public ItemGrowUpKnowledgeBinding getBinding() {
            return binding;
        }
    }
}
