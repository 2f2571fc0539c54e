/*
 * Lists course units, each with a title, a plus or minus icon and a nested RecyclerView of its
 * child lessons drawn by ChildCourseAdapter. The unit's check flag decides whether the icon shows
 * minus and whether the nested list is visible. A tap only reports position, id and title to the
 * base class's listener and does not change the flag.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.RecyclerRowBinding;

import com.pelratix.student.R;
import com.pelratix.student.bean.course.CourseDetailBean;

public class CourseDetailAdapter extends BaseRecyclerAdapter<CourseDetailBean.DataBean, CourseDetailAdapter.CourseDetailHolder> {

    @Override
    public void bindItem(CourseDetailHolder holder, int position, CourseDetailBean.DataBean object) {

        CourseDetailHolder.getBinding(holder).titleText.setText(object.getTitle());

        // The nested adapter is rebuilt and fed the unit's children on every bind, even while
        // collapsed, so expanding only needs the flag set and a rebind.
        ChildCourseAdapter childCourseAdapter = new ChildCourseAdapter();
        CourseDetailHolder.getBinding(holder).recyclerView.setAdapter(childCourseAdapter);
        // Uses the base context, which onCreateViewHolder sets before any bind runs.
        CourseDetailHolder.getBinding(holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        childCourseAdapter.setData(object.getChildren());

        // The icon and the list visibility come from the same flag: minus means the list is
        // showing, plus means it is gone.
        CourseDetailHolder.getBinding(holder).icon.setImageResource(object.isCheck() ? R.drawable.ic_minus : R.drawable.ic_plus);
        CourseDetailHolder.getBinding(holder).recyclerView.setVisibility(object.isCheck() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> onItemClick(position, object, v));
    }

    private void onItemClick(int position, CourseDetailBean.DataBean object, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, object.getId(), object.getTitle());
        }
    }

    @Override
    public CourseDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class's context is filled once from the first parent and shared by this
        // adapter's inflations.
        if (context == null) context = parent.getContext();
        RecyclerRowBinding binding = RecyclerRowBinding.inflate(LayoutInflater.from(context), parent, false);

        return new CourseDetailHolder(binding);
    }

    public static class CourseDetailHolder extends RecyclerView.ViewHolder {
        public RecyclerRowBinding binding;

        public CourseDetailHolder(RecyclerRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static RecyclerRowBinding getBinding(CourseDetailHolder holder) {
            return holder.binding;
        }
    }
}
