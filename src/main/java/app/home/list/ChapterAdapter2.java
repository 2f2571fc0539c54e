/*
 * Renders a list of chapters, each with a title, an arrow and a nested list of sections that is
 * shown only when the chapter's check flag is set. The nested list is an IncreaseAdapter built
 * anew on every bind, with this adapter as its parent. It takes its rows from the ChapterListener
 * rather than from the chapter itself. Taps go back out through the listener: a chapter tap
 * reports its position and name, and a section pick reports a "chapter/section" path through
 * onNameSelected.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ChapterItemBinding;

import io.reactivex.Observable;

import java.util.List;

public class ChapterAdapter2 extends BaseRecyclerAdapter<SubjectBasicBooksBean.DataBean.ChaptersBean, ChapterAdapter2.ChapterHolder> {
    public Context itemContext;
    public ChapterListener listener;

    /**
     * The host supplies this callback; getItems is the single source of section rows, so every
     * expanded chapter is filled from the same list.
     */
    public interface ChapterListener {
        void onNameSelected(String pNumber);

        List<IncreaseBean.DataBean> getItems();

        void onChapterClicked(int position, String pid);
    }

    public void setOnItemClickLeveListener(ChapterListener listener) {
        this.listener = listener;
    }


    /**
     * IncreaseAdapter calls this to pass a selected name up to the host; when no listener is set,
     * the name is dropped.
     */
    public void notifySelected(String pNumber) {
        if (listener != null) listener.onNameSelected(pNumber);
    }

    @Override
    public void bindItem(ChapterHolder holder, int position, SubjectBasicBooksBean.DataBean.ChaptersBean object) {
        ChapterHolder.getBinding(holder).titleText.setText(items.get(position).getName());

        // A fresh nested adapter is made on each bind, so section check state must live in the
        // beans returned by getItems, not in the adapter.
        IncreaseAdapter iAdapter = new IncreaseAdapter(this);
        ChapterHolder.getBinding(holder).sectionRecyclerView.setLayoutManager(new LinearLayoutManager(itemContext));
        ChapterHolder.getBinding(holder).sectionRecyclerView.setAdapter(iAdapter);

        // The chapter's check flag drives both the arrow direction and the section list's
        // visibility; this adapter never changes that flag itself.
        ChapterHolder.getBinding(holder).arrowIcon.setImageResource(items.get(position).isCheck() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        ChapterHolder.getBinding(holder).sectionRecyclerView.setVisibility(items.get(position).isCheck() ? View.VISIBLE : View.GONE);
        if (items.get(position).isCheck()) {
            if (listener != null) {
                // Sections are loaded only for an expanded chapter and only when getItems returns
                // non-null; a collapsed chapter's nested adapter stays empty.
                if (listener.getItems() != null) iAdapter.setData(listener.getItems());
            }
        }

        //给当前设置点击事件
        holder.itemView.setOnClickListener(v -> onChapterClick(position, object, v));

        //节点点击
        iAdapter.setOnItemClickListener((subPosition, id, title) -> onSectionSelected(object, position, iAdapter, subPosition, id, title));
    }

    /**
     * Clears every section's check, checks the one at subPosition, reports
     * "chapterName/sectionName" and redraws the nested list. For example, chapter "Unit 1" with
     * section "Lesson 2" yields "Unit 1/Lesson 2"; subPosition indexes the getItems list.
     */
    private void onSectionSelected(SubjectBasicBooksBean.DataBean.ChaptersBean object, int position, IncreaseAdapter iAdapter, int subPosition, String id, String title) {
        Observable.fromIterable(listener.getItems())
                .forEach(dataBean -> dataBean.setCheck(false));
        listener.getItems().get(subPosition).setCheck(true);
        //这里是二级
        listener.onNameSelected(object.getName() + "/" + listener.getItems().get(subPosition).getName());
        iAdapter.notifyDataSetChanged();
    }

    /**
     * The chapter name is sent in the pid argument; no id is reported.
     */
    private void onChapterClick(int position, SubjectBasicBooksBean.DataBean.ChaptersBean object, View view) {
        if (listener != null) {
            listener.onChapterClicked(position, object.getName());
        }
    }

    //创建ViewHolder
    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured from the first parent and reused for all later holders and
        // nested layout managers.
        if (itemContext == null) itemContext = parent.getContext();
        ChapterItemBinding binding = ChapterItemBinding.inflate(LayoutInflater.from(itemContext), parent, false);
        return new ChapterHolder(binding);
    }

    public static class ChapterHolder extends RecyclerView.ViewHolder {
        public ChapterItemBinding binding;

        public ChapterHolder(ChapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ChapterItemBinding getBinding(ChapterHolder holder) {
            return holder.binding;
        }
    }

}
