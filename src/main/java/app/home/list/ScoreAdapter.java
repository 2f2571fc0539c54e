/*
 * Renders child beans as rows that pair a name with a progress bar, in one of three styles: not
 * tested, passing score or low score. bindItem picks the style from mark and the parsed score. It
 * reads colours through the base adapter's context field, which onCreateViewHolder fills from the
 * first parent. Row taps are passed to the base adapter's itemClickListener with position, id and
 * name.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.IncreaseBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ProgressItemBinding;

public class ScoreAdapter extends BaseRecyclerAdapter<IncreaseBean.DataBean.ChildrenBean, ScoreAdapter.ScoreHolder> {

    public ScoreAdapter() {
        super();

    }

    @Override
    public void bindItem(final ScoreHolder holder, final int position, final IncreaseBean.DataBean.ChildrenBean data) {
        ScoreHolder.getBinding(holder).valueText.setText(data.getName());

        // A mark of 0 shows "未测", hides titleText and sets progress to 0, whatever the score
        // string holds.
        if(data.getMark()==0){
            ScoreHolder.getBinding(holder).titleText.setVisibility(View.GONE);
            ScoreHolder.getBinding(holder).subtitleText.setText("未测");
            ScoreHolder.getBinding(holder).subtitleText.setTextColor(context.getResources().getColor(2131100094));
            ScoreHolder.getBinding(holder).progressCheck.setProgress(0);
            ScoreHolder.getBinding(holder).progressCheck.setProgressColor(context.getResources().getColor(2131099689));
            ScoreHolder.getBinding(holder).progressCheck.setUnmProgressColor(context.getResources().getColor(2131099745));
        }else{
            ScoreHolder.getBinding(holder).titleText.setVisibility(View.VISIBLE);

            // The score is a String fed to Integer.parseInt, so it must hold an integer, or
            // NumberFormatException is thrown. For example, "85" shows "85分" with progress 85.
            ScoreHolder.getBinding(holder).subtitleText.setText(data.getScore()+"分");
            ScoreHolder.getBinding(holder).progressCheck.setProgress(Integer.parseInt(data.getScore()));
            // The threshold is strict: a score of 60 takes this colour set, and 59 takes the
            // other.
            if(Integer.parseInt(data.getScore())>59){
                ScoreHolder.getBinding(holder).progressCheck.setProgressColor(context.getResources().getColor(2131099876));
                ScoreHolder.getBinding(holder).progressCheck.setUnmProgressColor(context.getResources().getColor(2131100058));
                ScoreHolder.getBinding(holder).subtitleText.setTextColor(context.getResources().getColor(2131099876));
            }else{
                // Every score of 59 or below, including 0 when mark is non-zero, shares this text
                // and progress colour set.
                ScoreHolder.getBinding(holder).subtitleText.setTextColor(context.getResources().getColor(2131099895));
                ScoreHolder.getBinding(holder).progressCheck.setProgressColor(context.getResources().getColor(2131099895));
                ScoreHolder.getBinding(holder).progressCheck.setUnmProgressColor(context.getResources().getColor(2131099886));

            }

        }


        // The listener keeps the position and bean from this bind.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, data, v);
        });
    }

    private void onItemClick(final int position, final IncreaseBean.DataBean.ChildrenBean data, final View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position,data.getId(),data.getName());
        }
    }

    @Override
    public ScoreAdapter.ScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is the field inherited from the base adapter. It is set once and then used by
        // both inflation and bindItem.
        if (context == null) {
            context = parent.getContext();
        }
        ProgressItemBinding binding = ProgressItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ScoreAdapter.ScoreHolder(binding);
    }

    public static class ScoreHolder extends RecyclerView.ViewHolder {

        public ProgressItemBinding binding;

        public ScoreHolder(ProgressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ProgressItemBinding getBinding(ScoreAdapter.ScoreHolder holder) {
            return holder.binding;
        }
    }

}
