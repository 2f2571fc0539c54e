/*
 * Lists the knowledge points of a chapter in a recycler view with each name, a mastery label and a
 * progress bar, both driven by the item's percent string. Row taps go to the base item click
 * listener with the knowledge id and its chapter id.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.bean.increase.IncreaseChapterBean;

import com.blankj.utilcode.util.StringUtils;
import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemKnowledgeBinding;

public class ChapterKnowledgeAdapter extends BaseRecyclerAdapter<IncreaseChapterBean.DataBean.KnowledgeBean, ChapterKnowledgeAdapter.KnowledgeViewHolder> {
    public static class KnowledgeViewHolder extends RecyclerView.ViewHolder {
        public static ItemKnowledgeBinding getBinding(KnowledgeViewHolder holder) {
            return holder.binding;
        }

        public ItemKnowledgeBinding binding;
        public KnowledgeViewHolder(ItemKnowledgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onKnowledgeClick(int position, IncreaseChapterBean.DataBean.KnowledgeBean data, View view) {
        if (itemClickListener != null) {
            // Reports the position, the knowledge id and its chapter id; skipped when no listener
            // is set.
            itemClickListener.onItemClick(position, data.getId(),data.getChapter_id());
        }
    }

    @Override
    public void bindItem(KnowledgeViewHolder holder, int position, IncreaseChapterBean.DataBean.KnowledgeBean data) {
        holder.getBinding(holder).nameText.setText(data.getName());
        // SpanUtils collects the pieces and writes them into percentText only at create(), so the
        // three appends must come before that call.
        SpanUtils spanUtils = SpanUtils.with(holder.getBinding(holder).percentText);
        spanUtils.append("掌握度：");
        // When StringUtils.isEmpty holds for the percent, "0" is shown instead, so the label reads "掌握度：0%".
        spanUtils.append(!StringUtils.isEmpty(data.getPercent()) ? data.getPercent() : "0");
        spanUtils.append("%");
        spanUtils.create();
        // A null or empty percent gives progress 0; otherwise the string must be a plain integer
        // such as "75", which sets the bar to 75, because Integer.parseInt throws
        // NumberFormatException on text like "75.5".
        holder.getBinding(holder).progressBar.setProgress(!StringUtils.isEmpty(data.getPercent()) ? Integer.parseInt(data.getPercent()) : 0);

        holder.itemView.setOnClickListener(v -> onKnowledgeClick(position, data, v));
    }

    @Override
    public KnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemKnowledgeBinding binding = ItemKnowledgeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new KnowledgeViewHolder(binding);
    }
}
