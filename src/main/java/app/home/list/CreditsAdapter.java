/*
 * Shows a credit history where each entry has a name, a signed credit change and a time of day,
 * with an optional group header above it. An entry that starts a group carries header_time; the
 * others leave it empty. bindItem derives every visibility from the item's fields and its position
 * in the base adapter's items list. Every view state is therefore reset on each bind, which
 * recycled holders need.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.bean.learning.CreditsBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.TextsWithDividersBinding;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

public class CreditsAdapter extends BaseRecyclerAdapter<CreditsBean.DataBean.CreditsListBean, CreditsAdapter.CreditsViewHolder> {
    public static class CreditsViewHolder extends RecyclerView.ViewHolder {
        public TextsWithDividersBinding binding;


        public CreditsViewHolder(TextsWithDividersBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static TextsWithDividersBinding getBinding(CreditsViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void bindItem(CreditsAdapter.CreditsViewHolder holder, int position, CreditsBean.DataBean.CreditsListBean item) {
        // The title and separator are shown only when StringUtils.isEmpty returns false for header_time. Both
        // views are set in each branch so a recycled holder picks up this item's state.
        if (!StringUtils.isEmpty(item.getHeader_time())) {
            holder.getBinding(holder).title.setText(item.getHeader_time());
            holder.getBinding(holder).title.setVisibility(View.VISIBLE);
            holder.getBinding(holder).separator.setVisibility(View.VISIBLE);
        } else{
            holder.getBinding(holder).title.setVisibility(View.GONE);
            holder.getBinding(holder).separator.setVisibility(View.GONE);
        }
        // The first row never shows a separator, even when it starts a group. This check runs
        // after the branch above so that it overrides the VISIBLE set there.
        if (position == 0) {
            holder.getBinding(holder).separator.setVisibility(View.GONE);
        }

        holder.getBinding(holder).value.setText(item.getName());

        // credits_num must parse as an int, or Integer.parseInt throws NumberFormatException
        // during binding. Zero counts as a gain, so "0" shows as "+0".
        int credits = Integer.parseInt(item.getCredits_num());
        // Example: "5" is shown as "+5" in the integral color, while "-3" is shown as "-3" in the
        // start color.
        if (credits >= 0) {
            SpanUtils.with(holder.getBinding(holder).subtitle)
                    .append("+" + credits)
                    .setForegroundColor(context.getResources().getColor(R.color.integral))
                    .create();
        } else {
            holder.getBinding(holder).subtitle.setText(String.valueOf(credits));
            holder.getBinding(holder).subtitle.setTextColor(context.getResources().getColor(R.color.start));
        }

        // create_time is in seconds and must parse as a long. Multiplying by 1000 gives the
        // milliseconds TimeUtils expects, so 1000 becomes 1000000 ms, and only hours and minutes
        // are shown.
        holder.getBinding(holder).label.setText(TimeUtils.millis2String(Long.parseLong(item.getCreate_time()) * 1000, "HH:mm"));

        // Only the last row shows the bottom divider. With 4 items, position 3 shows it and
        // positions 0 to 2 hide it.
        holder.getBinding(holder).divider.setVisibility(items.size()-1 == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public CreditsAdapter.CreditsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        TextsWithDividersBinding layout = TextsWithDividersBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CreditsViewHolder(layout);
    }
}
