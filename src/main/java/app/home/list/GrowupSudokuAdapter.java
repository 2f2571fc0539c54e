/*
 * Fills a grid of statistic tiles, each showing a count, a fixed label and a
 * change-since-yesterday line. The tile's position, not any bean field, selects its label,
 * background drawable and accent colour. The order of the list supplied by the caller therefore
 * decides what each number means. The compare value is parsed as an integer only to decide whether
 * a plus sign is prefixed. The adapter keeps its own mContext, filled the first time
 * onCreateViewHolder runs and read by every bind.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.bean.learning.GrowupSudokuBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemThreeTextBinding;

public class GrowupSudokuAdapter extends BaseRecyclerAdapter<GrowupSudokuBean, GrowupSudokuAdapter.GrowupSudokuHolder> {
    /**
     * Set from the first parent in onCreateViewHolder; bindItem reads colours from it, which
     * relies on RecyclerView creating a holder before binding it.
     */
    public Context mContext;


    @Override
    public void bindItem(@NonNull GrowupSudokuHolder holder, int position, GrowupSudokuBean growupSudokuBean) {
        holder.binding.subtitleView.setText(growupSudokuBean.getNum());
        // Positions 0 through 8 each map to one tile. The nine cases differ only in label,
        // background resource and colour resource, while the compare formatting is the same in all
        // of them.
        switch (position) {
            case 0:
                // The colour resource chosen for a tile tints both the count and the compare
                // number, so each case uses its colour id in two or three places.
                holder.binding.timeView.setText("累计知识点");
                holder.binding.contentLayout.setBackgroundResource(2131231583);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099790));
                // Integer.parseInt throws NumberFormatException for a non-numeric compare string.
                // Zero and positive values get a "+ " prefix, so "3" is shown as the fixed prefix
                // then "+ 3". Negative values already carry their minus sign, so "-2" is appended
                // unchanged.
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    // The colour call styles only the segment appended just before it, so the
                    // fixed prefix keeps the view's default colour and only the signed number is
                    // tinted.
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099790))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099790))
                            .create();
                }
                break;
            case 1:
                // Position 1 follows the same pattern with its own label, background and colour
                // resources.
                holder.binding.timeView.setText("已过知识点");
                holder.binding.contentLayout.setBackgroundResource(2131231582);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099778));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099778))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099778))
                            .create();
                }
                break;
            case 2:
                // Position 2 follows the same pattern; its blank lines after the positive branch
                // carry no behaviour.
                holder.binding.timeView.setText("未过知识点");
                holder.binding.contentLayout.setBackgroundResource(2131231584);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099781));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099781))
                            .create();


                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099781))
                            .create();
                }
                break;
            case 3:
                // Position 3 uses the same colour resource as position 8 but a different
                // background.
                holder.binding.timeView.setText("累计做题量");
                holder.binding.contentLayout.setBackgroundResource(2131231580);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099771));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099771))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099771))
                            .create();
                }
                break;
            case 4:
                // Positions 4 and 5 keep the shared pattern, each with its own label, background
                // and colour.
                holder.binding.timeView.setText("累计错题量");
                holder.binding.contentLayout.setBackgroundResource(2131231579);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099792));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099792))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099792))
                            .create();
                }
                break;
            case 5:
                holder.binding.timeView.setText("已斩错题量");
                holder.binding.contentLayout.setBackgroundResource(2131231581);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099784));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099784))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099784))
                            .create();
                }
                break;
            case 6:
                // Positions 6 and 7 follow the same pattern with their own resources.
                holder.binding.timeView.setText("累计视频量");
                holder.binding.contentLayout.setBackgroundResource(2131231577);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099773));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099773))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099773))
                            .create();
                }
                break;
            case 7:
                holder.binding.timeView.setText("累计学习豆");
                holder.binding.contentLayout.setBackgroundResource(2131231576);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099789));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099789))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099789))
                            .create();
                }
                break;
            case 8:
                // Position 8 shares position 3's colour resource, so those two tiles differ only
                // in label and background.
                holder.binding.timeView.setText("本校排名");
                holder.binding.contentLayout.setBackgroundResource(2131231578);
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099771));
                if (Integer.parseInt(growupSudokuBean.getCompare()) >= 0) {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099771))
                            .create();
                } else {
                    SpanUtils.with(holder.binding.titleView)
                            .append("较昨日").append(growupSudokuBean.getCompare())
                            .setForegroundColor(mContext.getResources().getColor(2131099771))
                            .create();
                }
                break;
            // Positions past 8 reuse position 0's label and colour and add the plus prefix without
            // parsing compare, so a non-numeric value does not throw on this path.
            default:
                holder.binding.timeView.setText("累计知识点");
                holder.binding.subtitleView.setTextColor(mContext.getResources().getColor(2131099790));
                SpanUtils.with(holder.binding.titleView)
                        .append("较昨日").append("+ " + growupSudokuBean.getCompare())
                        .setForegroundColor(mContext.getResources().getColor(2131099790))
                        .create();
                break;
        }
    }

    @NonNull
    @Override
    public GrowupSudokuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Passing the parent with attachToRoot false resolves the item's XML layout params against
        // the RecyclerView without adding the view; RecyclerView attaches it itself.
        ItemThreeTextBinding binding = ItemThreeTextBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new GrowupSudokuHolder(binding);
    }

    public static class GrowupSudokuHolder extends RecyclerView.ViewHolder {

        public ItemThreeTextBinding binding;

        public GrowupSudokuHolder(@NonNull ItemThreeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
