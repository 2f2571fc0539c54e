/*
 * Lists subjects with a score bar and a nested list of child rows drawn by ScoreAdapter. A mark of
 * 0 means the subject is untested: the score label is hidden, the subtitle shows "未测" (untested)
 * and the bar is set to 0 in a neutral color. Otherwise the score string is parsed, shown as "N分"
 * (N points), drives the bar, and picks one color set above 59 and another at 59 or below. Taps on
 * the subject panel or on any child row each report a single id to the SubjectListener.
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

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ProgressPanelBinding;

public class SubjectAdapter2 extends BaseRecyclerAdapter<IncreaseBean.DataBean, SubjectAdapter2.SubjectHolder> {
    public Context itemContext;
    public SubjectListener listener;

    /**
     * The only callback is a single id string, so the receiver gets the same shape for subject and
     * child taps.
     */
    public interface SubjectListener {
        void onItemSelected(String pid);
    }

    public void setOnItemNextClickListener(SubjectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(SubjectHolder holder, int position, IncreaseBean.DataBean object) {
        SubjectHolder.getBinding(holder).valueText.setText(object.getName());
        // A raw BaseRecyclerAdapter type lets the subject's children be passed to setData without
        // generic checks.
        BaseRecyclerAdapter childAdapter = new ScoreAdapter();
        SubjectHolder.getBinding(holder).recyclerView.setAdapter(childAdapter);
        SubjectHolder.getBinding(holder).recyclerView.setLayoutManager(new LinearLayoutManager(itemContext));
        // Exactly one of the child list and the divider is visible: the list when children exist,
        // the divider when none do.
        if (object.getChildren() != null && object.getChildren().size() > 0) {
            childAdapter.setData(object.getChildren());
            SubjectHolder.getBinding(holder).recyclerView.setVisibility(View.VISIBLE);
            SubjectHolder.getBinding(holder).divider.setVisibility(View.GONE);
        } else {
            SubjectHolder.getBinding(holder).recyclerView.setVisibility(View.GONE);
            SubjectHolder.getBinding(holder).divider.setVisibility(View.VISIBLE);
        }

        // The mark decides tested versus untested; the score string is read only in the tested
        // branch.
        if (object.getMark() == 0) {
            SubjectHolder.getBinding(holder).titleText.setVisibility(View.GONE);
            SubjectHolder.getBinding(holder).subtitleText.setText("未测");
            SubjectHolder.getBinding(holder).subtitleText.setTextColor(itemContext.getResources().getColor(R.color.FF8488A2));

            //进度条置为0
            SubjectHolder.getBinding(holder).progressView.setProgress(0);
            SubjectHolder.getBinding(holder).progressView.setProgressColor(itemContext.getResources().getColor(R.color.FFC5CEED));
            SubjectHolder.getBinding(holder).progressView.setUnmProgressColor(itemContext.getResources().getColor(R.color.FFEFF1F7));
        } else {
            SubjectHolder.getBinding(holder).titleText.setVisibility(View.VISIBLE);
            SubjectHolder.getBinding(holder).subtitleText.setText(object.getScore() + "分");

            // The score must parse as an integer, and the same number is used as the bar's
            // progress; for example, "72" sets progress to 72.
            SubjectHolder.getBinding(holder).progressView.setProgress(Integer.parseInt(object.getScore()));

            // Strictly above 59 takes the first color set, so 60 uses it and 59 falls to the
            // second.
            if (Integer.parseInt(object.getScore()) > 59) {
                SubjectHolder.getBinding(holder).progressView.setProgressColor(itemContext.getResources().getColor(R.color.FF68DCD3));
                SubjectHolder.getBinding(holder).progressView.setUnmProgressColor(itemContext.getResources().getColor(R.color.FFE2FCFA));
                SubjectHolder.getBinding(holder).subtitleText.setTextColor(itemContext.getResources().getColor(R.color.FF68DCD3));
            } else {
                SubjectHolder.getBinding(holder).subtitleText.setTextColor(itemContext.getResources().getColor(R.color.FFFFA72F));
                SubjectHolder.getBinding(holder).progressView.setProgressColor(itemContext.getResources().getColor(R.color.FFFFA72F));
                SubjectHolder.getBinding(holder).progressView.setUnmProgressColor(itemContext.getResources().getColor(R.color.FFFFECC8));
            }
        }

        // A child tap forwards only the child's id; its position and title are dropped.
        childAdapter.setOnItemClickListener((subPosition, id, title) -> onSubItemClick(subPosition, id, title));
        // The click is bound to contentPanel rather than to itemView, so taps outside that panel
        // do not report the subject.
        SubjectHolder.getBinding(holder).contentPanel.setOnClickListener(v -> onSelectClick(object, v));
    }

    private void onSelectClick(IncreaseBean.DataBean object, View view) {
        if (listener != null) {
            listener.onItemSelected(object.getId());
        }
    }

    /**
     * Reports the child row's id through the same callback as a subject tap, so the receiver
     * cannot tell the two apart from the call alone.
     */
    private void onSubItemClick(int subPosition, String id, String title) {
        listener.onItemSelected(id);
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // itemContext is captured once here, and bindItem needs it for every color lookup and
        // layout manager.
        if (itemContext == null) itemContext = parent.getContext();
        ProgressPanelBinding binding = ProgressPanelBinding.inflate(LayoutInflater.from(itemContext), parent, false);
        return new SubjectHolder(binding);
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public ProgressPanelBinding binding;

        public SubjectHolder(ProgressPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ProgressPanelBinding getBinding(SubjectHolder holder) {
            return holder.binding;
        }
    }
}
