/*
 * Shows per-subject credit progress with two custom horizontal bars, one for question credits and
 * one for video credits, each with a "current/max" caption. bindItem sets each bar's maximum and
 * then its progress, and writes both captions with SpanUtils so that only the current value is
 * colored. The color lookups use the context captured in onCreateViewHolder, which runs before any
 * holder is bound.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.bean.learning.LearningPointBean;
import com.pelratix.student.view.progress.CustomHorizontalProgressBar;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ProgressBarBinding;

public class LearningPointAdapter extends BaseRecyclerAdapter<LearningPointBean.ListBean, LearningPointAdapter.LearningPointViewHolder> {

    public static class LearningPointViewHolder extends RecyclerView.ViewHolder {
        public ProgressBarBinding binding;

        public LearningPointViewHolder(ProgressBarBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public void bindItem(LearningPointAdapter.LearningPointViewHolder holder, int position, LearningPointBean.ListBean item) {
        holder.binding.label.setText(item.getSubject_name());
        CustomHorizontalProgressBar progressBar = holder.binding.progressBar;
        progressBar.setMaxValue(item.getCredits_question_max());
        progressBar.setProgress(item.getCredits_question());

        CustomHorizontalProgressBar progressBar2 = holder.binding.secondaryProgressBar;
        progressBar2.setMaxValue(item.getCredits_video_max());
        progressBar2.setProgress(item.getCredits_video());
        // Example: 12 question credits out of 40 shows "12/40". Only "12" gets the b0afc9 color,
        // because the "/40" segment is appended after the color call and keeps the default color.
        SpanUtils.with(holder.binding.percentText)
                .append(String.valueOf(item.getCredits_question()))
                .setForegroundColor(context.getResources().getColor(R.color.b0afc9))
                .append("/"+item.getCredits_question_max())
                .create();

        // Uses the same layout for video credits, but colors the current value blue3396fa.
        SpanUtils.with(holder.binding.valueText)
                .append(String.valueOf(item.getCredits_video()))
                .setForegroundColor(context.getResources().getColor(R.color.blue3396fa))
                .append("/"+item.getCredits_video_max())
                .create();
    }

    @Override
    public LearningPointAdapter.LearningPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ProgressBarBinding layout = ProgressBarBinding.inflate(LayoutInflater.from(context), parent, false);
        return new LearningPointViewHolder(layout);
    }
}
