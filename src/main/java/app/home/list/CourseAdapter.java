/*
 * Lists courses with a title and a hit count, and each row holds a ListView of the course's
 * sections drawn by SectionVideoAdapter. Both a course tap and a section tap go to the base
 * class's item click listener in the same (position, id, title) form. The id and title are the
 * course's for the first and the section's for the second, while position is the course's in both
 * cases.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.ImproveBean;

import app.base.BaseListAdapter;
import app.base.BaseRecyclerAdapter;
import app.ui.adapter.SectionVideoAdapter;
import app.ui.binding.ListPanelBinding;

public class CourseAdapter extends BaseRecyclerAdapter<ImproveBean.DataBean.CoursesBean, CourseAdapter.CourseHolder> {
    public Context itemContext;

    @Override
    public void bindItem(CourseHolder holder, int position, ImproveBean.DataBean.CoursesBean object) {
        CourseHolder.getBinding(holder).valueText.setText(object.getTitle());
        // The label prefix means "play count" and is followed by the raw hit value.
        CourseHolder.getBinding(holder).titleText.setText("播放量：" + object.getHits());
        BaseListAdapter<ImproveBean.DataBean.CoursesBean.SectionsBean> vAdapter = new SectionVideoAdapter();
        CourseHolder.getBinding(holder).listView.setAdapter(vAdapter);

        // Sections are set only when the list is non-empty; a course with none keeps a fresh,
        // empty adapter, so rows left over from a recycled holder are not shown.
        if (object.getSections() != null && object.getSections().size() > 0) {
            vAdapter.setData(object.getSections());
        }

        holder.itemView.setOnClickListener(v -> onItemClick(position, object, v));
        // A new section adapter and click listener are attached on every bind, replacing any left
        // on the recycled ListView.
        CourseHolder.getBinding(holder).listView.setOnItemClickListener((parent, view, subPosition, itemId) -> onSectionItemClick(object, position, parent, view, subPosition, itemId));
    }

    /**
     * subPosition indexes the course's section list. For example, tapping the third section row
     * gives 2 and reports that section's id and title together with the course position. A missing
     * section list or a missing listener makes the tap do nothing.
     */
    private void onSectionItemClick(ImproveBean.DataBean.CoursesBean object, int position, AdapterView parent, View view, int subPosition, long itemId) {
        if (object.getSections() != null && object.getSections().size() > 0) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, object.getSections().get(subPosition).getId(), object.getSections().get(subPosition).getTitle());
            }
        }
    }

    private void onItemClick(int position, ImproveBean.DataBean.CoursesBean object, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, object.getId(), object.getTitle());
        }
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured once and then used for every inflation.
        if (itemContext == null) itemContext = parent.getContext();
        ListPanelBinding binding = ListPanelBinding.inflate(LayoutInflater.from(itemContext), parent, false);
        return new CourseHolder(binding);
    }

    public static class CourseHolder extends RecyclerView.ViewHolder {
        public ListPanelBinding binding;

        public CourseHolder(ListPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ListPanelBinding getBinding(CourseHolder holder) {
            return holder.binding;
        }
    }
}
