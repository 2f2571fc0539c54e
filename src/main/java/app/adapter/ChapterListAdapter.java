/*
 * Shows chapters as RecyclerView rows using a four-text layout: the name, then either a score or
 * the fixed text "未测评", then two clickable texts. Clicks become chapter ids that go to the single
 * registered ChapterClickListener. The third text is shown only for chapters whose mark is "1", so
 * on other rows only the fourth text can be tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.SubjectBasicBooksBean.DataBean.ChaptersBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.FourTextBinding;

public class ChapterListAdapter extends BaseRecyclerAdapter<ChaptersBean, ChapterListAdapter.ChapterViewHolder> {
    /**
     * This is taken from the first parent seen and reused for every later inflation.
     */
    public Context itemContext;
    public ChapterListAdapter.ChapterClickListener listener;

    /**
     * This replaces any earlier listener, and setting null makes later clicks do nothing.
     */
    public void setOnItemClickListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(ChapterViewHolder holder, int position, ChaptersBean chaptersBean) {
        holder.getBinding(holder).firstText.setText(chaptersBean.getName());
        // Only mark "1" shows the score; for example, a score of 85 shows "85分". Any other mark
        // shows the fixed text and hides the third text with GONE.
        if (chaptersBean.getMark().equals("1")) {
            holder.getBinding(holder).secondText.setText(chaptersBean.getScore() + "分");
            holder.getBinding(holder).thirdText.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding(holder).secondText.setText("未测评");
            holder.getBinding(holder).thirdText.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled row reports the chapter it now
        // shows rather than the one it held before.
        holder.getBinding(holder).thirdText.setOnClickListener(view -> handlePrimaryClick(chaptersBean, view));
        holder.getBinding(holder).fourthText.setOnClickListener(view -> handleSecondaryClick(chaptersBean, view));
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(itemContext == null) {
            itemContext = parent.getContext();
        }
        FourTextBinding binding = FourTextBinding.inflate(LayoutInflater.from(itemContext),parent,false);
        return new ChapterViewHolder(binding);
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        FourTextBinding binding;

        public ChapterViewHolder(FourTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        static FourTextBinding getBinding(ChapterViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * The click is ignored when no listener has been set.
     */
    private void handlePrimaryClick(ChaptersBean chaptersBean, View view) {
        if (listener != null) {
            listener.onPrimaryClick(chaptersBean.getId());
        }
    }

    private void handleSecondaryClick(ChaptersBean chaptersBean, View view) {
        if (listener != null) {
            listener.onSecondaryClick(chaptersBean.getId());
        }
    }

    /**
     * Each callback receives the chapter id: onPrimaryClick comes from the third text and
     * onSecondaryClick from the fourth.
     */
    public interface ChapterClickListener {
        void onSecondaryClick(String chapterId);
        void onPrimaryClick(String chapterId);
    }
}
