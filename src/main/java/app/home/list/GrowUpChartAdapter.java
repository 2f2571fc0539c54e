/*
 * Draws one month per row as three coloured bars plus their three numeric values. Each bind scans
 * the whole inherited items list for the largest left, content or right value and scales the bound
 * item's bars against it. All rows therefore share one scale, and a change to any item changes
 * every row's bar heights. Bar colours come from colour strings on the bean, and bar heights are
 * applied as pixel LayoutParams.
 */
package app.home.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.GrowUpChartBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.GrowUpChartItemBinding;

import java.util.ArrayList;
import java.util.List;

public class GrowUpChartAdapter extends BaseRecyclerAdapter<GrowUpChartBean, GrowUpChartAdapter.GrowUpChartHolder> {

    @Override
    public void bindItem(@NonNull GrowUpChartHolder holder, int position, GrowUpChartBean growUpChartBean) {
        holder.binding.leftText.setText(String.valueOf(growUpChartBean.getLeft()));
        holder.binding.contentText.setText(String.valueOf(growUpChartBean.getContent()));
        holder.binding.rightText.setText(String.valueOf(growUpChartBean.getRight()));

        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for a
        // string it cannot parse.
        int brandColor1 = Color.parseColor(growUpChartBean.getLeftColor());
        holder.binding.leftBar.setBackgroundColor(brandColor1);
        int brandColor2 = Color.parseColor(growUpChartBean.getContentColor());
        holder.binding.contentBar.setBackgroundColor(brandColor2);
        int brandColor3 = Color.parseColor(growUpChartBean.getRightColor());
        holder.binding.rightBar.setBackgroundColor(brandColor3);

        // Drops the first five characters of the month string; a string shorter than five throws
        // StringIndexOutOfBoundsException.
        String substring = growUpChartBean.getMonth().substring(5);
        holder.binding.monthText.setText(substring);
        List<Integer> lists = new ArrayList<>();
        int leftMax = 0;
        int contentMax = 0;
        int rightMax = 0;
        // Recomputed on every bind, so each bind costs one pass over all items; the maxima start
        // at 0, so negative values never raise them.
        for (int i = 0; i < items.size(); i++) {
            leftMax = Math.max(items.get(i).getLeft(), leftMax);
            contentMax = Math.max(items.get(i).getContent(), contentMax);
            rightMax = Math.max(items.get(i).getRight(), rightMax);
        }
        lists.add(leftMax);
        lists.add(contentMax);
        lists.add(rightMax);
        int largetValue = 0;
        for (int i = 0; i < lists.size(); i++) {
            largetValue = Math.max(lists.get(i), largetValue);
        }

        // Bar heights scaled against the largest value of the whole list (up to 180), 5 for empty values
        float leftHeight = largetValue != 0 && items.get(position).getLeft() != 0 ? ((float) items.get(position).getLeft() / largetValue) * 180 : 5;
        // Worked example: with a largest value of 40, content 20 gives 20 / 40 * 180 = 90 and
        // content 0 gives 5; right 40 gives the full 180.
        float contentHeight = items.get(position).getContent() == 0 ? 5 : ((float) items.get(position).getContent() / largetValue) * 180;
        float rightHeight = items.get(position).getRight() != 0 ? ((float) items.get(position).getRight() / largetValue) * 180 : 5;
        if (leftHeight == 0) {
            leftHeight = 0;
            contentHeight = 0;
            rightHeight = 0;
        }
        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) leftHeight);
        holder.binding.leftBar.setLayoutParams(leftLayoutParams);

        // Subtracting leftHeight minus contentHeight from the truncated leftHeight yields
        // contentHeight less the fraction of leftHeight. For example, left 90.6 and content 45.3
        // give 90 - 45.3 = 44.7, which is cast to 44.
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((int) leftHeight - (leftHeight - contentHeight)));
        holder.binding.contentBar.setLayoutParams(contentLayoutParams);

        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((int) leftHeight - (leftHeight - rightHeight)));
        holder.binding.rightBar.setLayoutParams(rightLayoutParams);

        // The binding is inflated without a parent, so the root's layout params are assigned here:
        // WRAP_CONTENT width, MATCH_PARENT height and a weight of 1.
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        holder.binding.getRoot().setLayoutParams(rootLayoutParams);
    }

    @NonNull
    @Override
    public GrowUpChartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Inflated without a parent, so the root's XML layout params are not resolved here;
        // bindItem sets them on every bind.
        GrowUpChartItemBinding binding = GrowUpChartItemBinding.inflate(LayoutInflater.from(context));
        return new GrowUpChartHolder(binding);
    }

    public static class GrowUpChartHolder extends RecyclerView.ViewHolder {

        public final GrowUpChartItemBinding binding;

        public GrowUpChartHolder(@NonNull GrowUpChartItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
