/*
 * Lists knowledge points, each with a name, a mastery percentage and a progress bar. The percent
 * string fills both the mastery label and the bar, and falls back to 0 when StringUtil reports it
 * empty. A tap reports the position, the row id and the knowledge_id to the base listener.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.bean.increase.ImproveBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemKnowledgeBinding;

import app.util.StringUtil;

public class KnowledgeAdapter extends BaseRecyclerAdapter<ImproveBean.DataBean.KnowledgesBean, KnowledgeAdapter.KnowledgeHolder> {

    @Override
    public void bindItem(KnowledgeHolder holder, int position, ImproveBean.DataBean.KnowledgesBean object) {

        KnowledgeHolder.getBinding(holder).nameText.setText(object.getName());
        // The label reads "mastery: N%"; for example, percent "75" shows 75% and sets progress to
        // 75, and an empty value shows 0% with progress 0.
        SpanUtils.with(KnowledgeHolder.getBinding(holder).percentText)
                .append("掌握度：")
                .append(!StringUtil.isEmpty(object.getPercent()) ? object.getPercent() : "0")
                .append("%")
                .create();
        // Integer.parseInt is used, so a non-empty percent must be integer text.
        KnowledgeHolder.getBinding(holder).progressBar.setProgress(!StringUtil.isEmpty(object.getPercent()) ? Integer.parseInt(object.getPercent()) : 0);
        holder.itemView.setOnClickListener(v -> onItemClick(position, object, v));
    }

    private void onItemClick(int position, ImproveBean.DataBean.KnowledgesBean object, View view) {
        if (itemClickListener != null) {
            // knowledge_id is passed in the third argument, the slot other adapters use for a
            // title.
            itemClickListener.onItemClick(position, object.getId(), object.getKnowledge_id());
        }
    }

    @Override
    public KnowledgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class's context is filled once and used for inflation.
        if (context == null) context = parent.getContext();
        ItemKnowledgeBinding binding = ItemKnowledgeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new KnowledgeHolder(binding);
    }

    public static class KnowledgeHolder extends RecyclerView.ViewHolder {
        public ItemKnowledgeBinding binding;

        public KnowledgeHolder(ItemKnowledgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemKnowledgeBinding getBinding(KnowledgeHolder holder) {
            return holder.binding;
        }
    }
}
