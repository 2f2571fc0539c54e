/*
 * Shows a course's child lessons as text rows. A checked lesson is drawn in the primary color, and
 * a panel appears only when the lesson's is_free value equals "1". A tap posts a ChildSelectEvent
 * carrying the lesson's id and free flag on the default EventBus instead of calling a listener, so
 * its subscribers decide what happens next.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.course.detail.event.ChildSelectEvent;
import app.ui.binding.LinearItemBinding;

import com.pelratix.student.R;
import com.pelratix.student.bean.course.CourseDetailBean;

import org.greenrobot.eventbus.EventBus;

public class ChildCourseAdapter extends BaseRecyclerAdapter<CourseDetailBean.DataBean.ChildrenBeanX, ChildCourseAdapter.ChildCourseHolder> {

    @Override
    public void bindItem(ChildCourseHolder holder, int position, CourseDetailBean.DataBean.ChildrenBeanX object) {
        ChildCourseHolder.getBinding(holder).labelText.setText(object.getTitle());
        // The check flag is only read here, and the tap handler below does not change it, so the
        // highlight changes only when the data is updated and rebound.
        ChildCourseHolder.getBinding(holder).labelText.setTextColor(context.getResources().getColor(object.isCheck() ? R.color.colorPrimary : R.color.FF51546B));
        ChildCourseHolder.getBinding(holder).contentPanel.setVisibility(object.getIs_free().equals("1") ? View.VISIBLE : View.GONE);

        // Both the id and the raw is_free string are copied into the event at tap time, so the
        // event reflects the bean as it is at that moment.
        holder.itemView.setOnClickListener(v -> {
            ChildSelectEvent event = new ChildSelectEvent();
            event.setId(object.getId());
            event.setFree(object.getIs_free());
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public ChildCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fills the base class's context once, and both the color lookups and the inflater depend
        // on it.
        if (context == null) context = parent.getContext();
        LinearItemBinding binding = LinearItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChildCourseHolder(binding);
    }

    public static class ChildCourseHolder extends RecyclerView.ViewHolder {
        public LinearItemBinding binding;

        public ChildCourseHolder(LinearItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static LinearItemBinding getBinding(ChildCourseHolder holder) {
            return holder.binding;
        }
    }
}
