/*
 * Renders a course outline as directory rows, each with a nested list of its children. bindItem
 * sets the directory title, then builds a fresh CourseChildAdapter with a vertical
 * LinearLayoutManager for the inner RecyclerView. The layout manager uses the context captured in
 * onCreateViewHolder, which always runs before a holder is bound.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.course.CourseInfoBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemCourseDirBinding;

public class CourseDirAdapter extends BaseRecyclerAdapter<CourseInfoBean.DataBean.DirBean, CourseDirAdapter.CourseDirViewHolder> {
    public static class CourseDirViewHolder extends RecyclerView.ViewHolder {
        public ItemCourseDirBinding binding;

        public CourseDirViewHolder(ItemCourseDirBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemCourseDirBinding getBinding(CourseDirViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void bindItem(CourseDirAdapter.CourseDirViewHolder holder, int position, CourseInfoBean.DataBean.DirBean item) {
        holder.getBinding(holder).titleText.setText(item.getTitle());
        // A new adapter and layout manager are made on every bind, so a recycled row never keeps
        // the previous directory's children. The cost is one allocation of each per bind.
        CourseChildAdapter wordAdapter = new CourseChildAdapter();
        holder.getBinding(holder).childRecycler.setAdapter(wordAdapter);
        holder.getBinding(holder).childRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The children are handed over only after the adapter is attached to the inner
        // RecyclerView.
        wordAdapter.setData(item.getChildren());
    }

    @Override
    public CourseDirAdapter.CourseDirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemCourseDirBinding layout = ItemCourseDirBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CourseDirViewHolder(layout);
    }
}
