/*
 * Shows one row per chapter of a diagnose exam, with its name, a count line, a check mark and an
 * expand toggle that reveals a nested list of the chapter's sections drawn by SectionAdapter. The
 * row only reads the item's show and check flags. Taps on the check mark or the toggle are passed
 * by position to the ChapterClickListener, which is where those flags would change. labelMode is
 * read on each bind, so a change shows only in rows bound afterwards.
 */
package app.home.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.DiagnoseExamBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemRecyclerBinding;

public class ChapterAdapter extends BaseRecyclerAdapter<DiagnoseExamBean.DataBean.ChaptersBean, ChapterAdapter.ChapterViewHolder> {

    /**
     * Defaults to 0, so without a call to setLabelMode the rows use the section wording.
     */
    public int labelMode;
    /**
     * May stay null; the click handlers then do nothing.
     */
    public ChapterClickListener itemListener;

    /**
     * Holds the generated binding so bindItem reaches the child views without any lookups.
     */
    public static class ChapterViewHolder extends RecyclerView.ViewHolder {

        public ItemRecyclerBinding binding;

        public ChapterViewHolder(@NonNull ItemRecyclerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        // The first parent supplies the context when the base adapter was not given one. It is
        // then reused for inflation, for resources and for the nested layout manager.
        if (context == null) {
            context = viewGroup.getContext();
        }

        // attachToRoot is false because RecyclerView attaches the row itself later.
        ItemRecyclerBinding binding = ItemRecyclerBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ChapterViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull ChapterViewHolder viewHolder, int position, DiagnoseExamBean.DataBean.ChaptersBean item) {

        // 章节名
        viewHolder.binding.firstText.setText(item.getName());

        // 标签数量（1：知识点，其他：小节）
        if (labelMode == 1) {
            viewHolder.binding.secondText.setText("包含" + item.getNum() + "知识点");
        } else {
            viewHolder.binding.secondText.setText("包含" + item.getNum() + "小节");
        }

        // 展开
        viewHolder.binding.thirdText.setText(item.isShow() ? "收起" : "展开");
        // The arrow points up while the chapter is expanded and down while it is collapsed. It is
        // drawn at the end of the toggle text at its intrinsic size.
        if (item.isShow()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp);
            viewHolder.binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp);
            viewHolder.binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // 选中标识
        viewHolder.binding.imageView.setImageResource(item.isCheck() ? R.drawable.ic_checkbox_marked_circle : R.drawable.ic_checkbox_blank_circle);

        // 条目列表
        SectionAdapter adapter = new SectionAdapter();
        // A new SectionAdapter is made on every bind, so a recycled row does not keep the previous
        // chapter's sections.
        viewHolder.binding.recyclerView.setAdapter(adapter);
        viewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // All sections are loaded even when the chapter is collapsed; the visibility line below
        // only hides the list.
        adapter.setData(item.getSections());

        viewHolder.binding.recyclerView.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);

        // 选中点击
        viewHolder.binding.imageView.setOnClickListener(v -> onCheckClicked(position, v));

        // 展开点击
        viewHolder.binding.thirdText.setOnClickListener(v -> onExpandClicked(position, v));
    }

    /**
     * Forwards the position captured when the row was bound; the clicked view is not used.
     */
    private void onCheckClicked(int position, View view) {
        if (itemListener != null) {
            itemListener.onCheckChanged(position);
        }
    }

    /**
     * Works like onCheckClicked, but for the toggle; the listener decides what expanding changes.
     */
    private void onExpandClicked(int position, View view) {
        if (itemListener != null) {
            itemListener.onExpandChanged(position);
        }
    }

    public void setLabelMode(int labelMode) {
        this.labelMode = labelMode;
    }

    public void setOnItemClickListener(ChapterClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Callbacks receive only the adapter position, so the receiver looks the chapter up in its own
     * data.
     */
    public interface ChapterClickListener {
        void onCheckChanged(int position);
        void onExpandChanged(int position);
    }
}
