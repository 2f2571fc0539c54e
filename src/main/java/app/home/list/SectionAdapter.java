/*
 * Shows the section names of one chapter, one per row. ChapterAdapter creates one instance per
 * chapter row and fills it with that chapter's sections.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.DiagnoseExamBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.SectionItemBinding;

public class SectionAdapter extends BaseRecyclerAdapter<DiagnoseExamBean.DataBean.ChaptersBean.SectionsBean, SectionAdapter.SectionViewHolder> {

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public SectionItemBinding binding;

        public SectionViewHolder(@NonNull SectionItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        // When the base adapter has no context, the parent of the nested list supplies one on the
        // first row.
        if (context == null) {
            context = viewGroup.getContext();
        }

        SectionItemBinding binding = SectionItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new SectionViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull SectionViewHolder viewHolder, int position, DiagnoseExamBean.DataBean.ChaptersBean.SectionsBean item) {
        // Only the name is bound; sections have no click handling here.
        viewHolder.binding.titleText.setText(item.getName());
    }
}
