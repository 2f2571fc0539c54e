/*
 * Lists the children of one course directory as single title rows. CourseDirAdapter creates one of
 * these for each directory row and fills it with that directory's children. There is no click
 * handling, and the context comes from the first parent passed to onCreateViewHolder.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.course.CourseInfoBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemCourseChildBinding;

public class CourseChildAdapter extends BaseRecyclerAdapter<CourseInfoBean.DataBean.DirBean.ChildrenBean, CourseChildAdapter.CourseChildViewHolder> {
    public static class CourseChildViewHolder extends RecyclerView.ViewHolder {
        public ItemCourseChildBinding binding;

        public CourseChildViewHolder(ItemCourseChildBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemCourseChildBinding getBinding(CourseChildViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void bindItem(CourseChildAdapter.CourseChildViewHolder holder, int position, CourseInfoBean.DataBean.DirBean.ChildrenBean item) {
        // Only the title is bound, so a recycled row has no other view state that needs resetting.
        holder.getBinding(holder).titleText.setText(item.getTitle());
    }

    @Override
    public CourseChildAdapter.CourseChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemCourseChildBinding layout = ItemCourseChildBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CourseChildViewHolder(layout);
    }
}
