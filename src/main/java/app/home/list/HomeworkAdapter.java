/*
 * Shows homework cards with subject, type tag, title, teacher, question count, video count, status
 * badge, and assigned and deadline times. The status text chooses the badge styling. At tap time,
 * the status and the video count decide the destination: a completed task opens
 * TaskResultActivity, an unfinished one with videos opens HomeworkVideoActivity, and otherwise the
 * base click listener gets the homework id and title. The source string given at construction is
 * passed to both activities.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.HomeworkItemBinding;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.activity.HomeworkVideoActivity;
import com.pelratix.student.activity.TaskResultActivity;
import com.pelratix.student.bean.HomeworkBean;

import app.util.TimeFormatter;

public class HomeworkAdapter extends BaseRecyclerAdapter<HomeworkBean.DataBean.HwBean, HomeworkAdapter.HomeworkHolder> {
    /**
     * Passed unchanged to whichever activity a tap launches.
     */
    public String source;

    public HomeworkAdapter(String source) {
        this.source = source;
    }

    @Override
    public void bindItem(HomeworkHolder holder, int position, HomeworkBean.DataBean.HwBean object) {
        HomeworkHolder.getBinding(holder).subjectText.setText(object.getSubject_name());
        HomeworkHolder.getBinding(holder).typeText.setText(object.getHw_type());
        // Only the exact type "课堂" (classroom) gets the first outlined background; any other type
        // gets the second.
        if (object.getHw_type().equals("课堂")) {
            HomeworkHolder.getBinding(holder).typeText.setBackgroundResource(R.drawable.bg_stroke_corner1dp);
        } else {
            HomeworkHolder.getBinding(holder).typeText.setBackgroundResource(R.drawable.bg_stroke3dp__corner1dp);
        }
        HomeworkHolder.getBinding(holder).titleText.setText(object.getTitle());
        HomeworkHolder.getBinding(holder).teacherText.setText(object.getTeacher_name());
        // For example, 5 questions display as "X5".
        HomeworkHolder.getBinding(holder).quesNumText.setText("X" + object.getQues_num());

        //视频楼层
        HomeworkHolder.getBinding(holder).videoLayout.setVisibility(object.getVideo_num() == 0 ? View.INVISIBLE : View.VISIBLE);
        HomeworkHolder.getBinding(holder).videoNumText.setText(String.valueOf(object.getVideo_num()));

        HomeworkHolder.getBinding(holder).statusText.setText(object.getHw_status());
        // Completed, in progress, and the shared not-started or ended case each set a background
        // and text color; any other status leaves whatever styling the recycled view last had.
        switch (object.getHw_status()) {
            case "已完成":
                HomeworkHolder.getBinding(holder).statusText.setBackgroundResource(R.drawable.bg20_corner5dp);
                HomeworkHolder.getBinding(holder).statusText.setTextColor(context.getResources().getColor(R.color.FF2D99D5));
                break;
            case "进行中":
                HomeworkHolder.getBinding(holder).statusText.setBackgroundResource(R.drawable.bg16_corner5dp);
                HomeworkHolder.getBinding(holder).statusText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            case "未开始":
            case "已结束":
                HomeworkHolder.getBinding(holder).statusText.setBackgroundResource(R.drawable.bg1c_corner5dp);
                HomeworkHolder.getBinding(holder).statusText.setTextColor(context.getResources().getColor(R.color.FF8488A2));
                break;
        }
        // Times arrive as strings of seconds and are multiplied by 1000 to get milliseconds before
        // formatting; for example, "60" becomes 60000.
        String start = TimeFormatter.format(Long.parseLong(object.getStart_time()) * 1000);
        String end = TimeFormatter.format(Long.parseLong(object.getDeadline()) * 1000);

        // Builds a single line of the form "assigned: start   deadline: end" with the literal
        // spacing shown.
        SpanUtils.with(HomeworkHolder.getBinding(holder).timeText)
                .append("布置：")
                .append(start)
                .append("   ")
                .append(" 截止：")
                .append(end)
                .create();

        holder.itemView.setOnClickListener(v -> onItemClick(object, position, v));
    }

    /**
     * The status is checked before the video count, so a completed homework always opens the
     * result screen even when it has videos.
     */
    private void onItemClick(HomeworkBean.DataBean.HwBean object, int position, View view) {
        if (object.getHw_status().equals("已完成")) {
            //跳转
            TaskResultActivity.newInstance(object.getTest_id(), object.getSubject_id(), source);
        } else {
            //当存在视频就播放视频
            if (object.getVideo_num() > 0) {
                HomeworkVideoActivity.launch(object.getId(), source, false);
            } else {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, object.getId(), object.getTitle());
                }
            }
        }
    }

    @Override
    public HomeworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class's context is filled once, and the color lookups in bindItem depend on it.
        if (context == null) context = parent.getContext();
        HomeworkItemBinding binding = HomeworkItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeworkHolder(binding);
    }

    public static class HomeworkHolder extends RecyclerView.ViewHolder {
        public HomeworkItemBinding binding;

        public HomeworkHolder(HomeworkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static HomeworkItemBinding getBinding(HomeworkHolder holder) {
            return holder.binding;
        }
    }
}
