/*
 * Shows a fixed set of learning entries, each with an icon resource, a title and a content line.
 * Taps go to the base adapter's item click listener. Unlike the other adapters, it inflates with
 * its own inflaterContext, captured from the first parent, rather than the base class context.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.learning.LearningBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemStatusBinding;

public class LearningAdapter extends BaseRecyclerAdapter<LearningBean, LearningAdapter.LearningViewHolder> {
    /**
     * Set on the first onCreateViewHolder call and reused for every later inflation. Because it is
     * public, it can also be assigned beforehand.
     */
    public Context inflaterContext;

    public static class LearningViewHolder extends RecyclerView.ViewHolder {
        public ItemStatusBinding binding;


        public LearningViewHolder(ItemStatusBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    private void onItemClick(int position, LearningBean item, View view) {
        if (itemClickListener != null) {
            // The id argument is always an empty string here, so a listener must tell entries
            // apart by position or title.
            itemClickListener.onItemClick(position, "", item.getTitle());
        }
    }
    @Override
    public void bindItem(LearningAdapter.LearningViewHolder holder, int position, final LearningBean item) {
        // Each entry supplies a drawable resource id directly, so no image loading is involved.
        holder.binding.iconImage.setImageResource(item.getImageRes());
        holder.binding.valueText.setText(item.getTitle());
        holder.binding.titleText.setText(item.getContent());

        holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
    }

    @Override
    public LearningAdapter.LearningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflaterContext == null) {
            inflaterContext = parent.getContext();
        }
        ItemStatusBinding layout = ItemStatusBinding.inflate(LayoutInflater.from(inflaterContext), parent, false);
        return new LearningAdapter.LearningViewHolder(layout);
    }
}
