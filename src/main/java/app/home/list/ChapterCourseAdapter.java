/*
 * Lists the courses of a chapter in a recycler view, showing each title with its hit count, and
 * forwards a row tap to the base adapter's item click listener as the course id and chapter id.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.IncreaseChapterBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ListPanelBinding;

public class ChapterCourseAdapter extends BaseRecyclerAdapter<IncreaseChapterBean.DataBean.CourseBean, ChapterCourseAdapter.CourseViewHolder> {
    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        public static ListPanelBinding getBinding(CourseViewHolder holder) {
            return holder.binding;
        }

        public ListPanelBinding binding;
        public CourseViewHolder(ListPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Hides the base adapter's context field, so the onCreateViewHolder in this class reads and
     * fills this one.
     */
    public Context context;

    private void onCourseClick(int position, IncreaseChapterBean.DataBean.CourseBean data, View view) {
        if (itemClickListener != null) {
            // Reports the position, then the course id and its chapter id as the two string
            // arguments; nothing happens without a listener.
            itemClickListener.onItemClick(position, data.getId(), data.getChapter_id());
        }
    }

    @Override
    public void bindItem(CourseViewHolder holder, int position, IncreaseChapterBean.DataBean.CourseBean data) {
        holder.getBinding(holder).valueText.setText(data.getTitle());
        // The value text gets the title and the title text gets the play-count label, so 120 hits
        // reads "播放量：120".
        holder.getBinding(holder).titleText.setText("播放量：" + data.getHits());

        holder.itemView.setOnClickListener(v -> onCourseClick(position, data, v));
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ListPanelBinding binding = ListPanelBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CourseViewHolder(binding);
    }
}
