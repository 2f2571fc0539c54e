/*
 * Lists knowledge search results by name in a recycler view and reports taps on each row's icon,
 * not the whole row, to the base item click listener with only the position.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.error.SearchKnowledgeBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemIconBinding2;

public class SearchKnowledgeAdapter extends BaseRecyclerAdapter<SearchKnowledgeBean.DataBean, SearchKnowledgeAdapter.SearchKnowledgeViewHolder> {
    public static class SearchKnowledgeViewHolder extends RecyclerView.ViewHolder {
        public static ItemIconBinding2 getBinding(SearchKnowledgeViewHolder holder) {
            return holder.binding;
        }

        public ItemIconBinding2 binding;
        public SearchKnowledgeViewHolder(ItemIconBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Hides the base adapter's context field, so the onCreateViewHolder in this class reads and
     * fills this one.
     */
    public Context context;

    private void onSearchClick(int position, View view) {
        if (itemClickListener != null) {
            // Both strings are empty, so the listener must look the item up by position.
            itemClickListener.onItemClick(position, "", "");
        }
    }

    @Override
    public void bindItem(SearchKnowledgeViewHolder holder, int position, SearchKnowledgeBean.DataBean data) {
        holder.getBinding(holder).titleText.setText(data.getName());

        // Only the icon is clickable, and the lambda keeps the position from this bind.
        holder.getBinding(holder).iconImage.setOnClickListener(v -> onSearchClick(position, v));
    }

    @Override
    public SearchKnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemIconBinding2 binding = ItemIconBinding2.inflate(LayoutInflater.from(context));
        return new SearchKnowledgeViewHolder(binding);
    }
}
