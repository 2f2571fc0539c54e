/*
 * Lists purchased courses, each with a cover, title, new badge, lesson and participant counts,
 * expiry date and, when present, the last watched lesson. Tapping the row launches
 * CourseVideoDetailActivity with a null log argument. The continue button launches it with the
 * last watch log id as a string.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.activity.CourseVideoDetailActivity;
import com.pelratix.student.bean.course.PurchasedBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemPurchasedBinding;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;

public class PurchasedAdapter extends BaseRecyclerAdapter<PurchasedBean.DataBean, PurchasedAdapter.PurchasedViewHolder> {

    public static class PurchasedViewHolder extends RecyclerView.ViewHolder {
        public ItemPurchasedBinding binding;

        public PurchasedViewHolder(ItemPurchasedBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemPurchasedBinding getBinding(PurchasedViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void bindItem(PurchasedAdapter.PurchasedViewHolder holder, int position, PurchasedBean.DataBean item) {
        Glide.with(context).load(item.getCover_url()).into(holder.getBinding(holder).coverImage);
        holder.getBinding(holder).titleText.setText(item.getTitle());
        // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not a
        // course is new.
        holder.getBinding(holder).newBadge.setVisibility(item.getIs_new() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Builds text such as "12课时   \t30人已参加" from the lesson count and the plan count.
        SpanUtils.with(holder.getBinding(holder).infoText)
                .append(item.getLesson_num())
                .append("课时   \t")
                .append(item.getPlan_num())
                .append("人已参加")
                .create();
        // expire_time is in seconds and must parse as a long. Times 1000 gives milliseconds, which
        // are formatted with TimeUtils' default pattern.
        SpanUtils.with(holder.getBinding(holder).expireText)
                .append("到期：")
                .append(TimeUtils.millis2String(Long.parseLong(item.getExpire_time()) * 1000))
                .create();
        // Resume needs both a log_name for which StringUtils.isEmpty is false and a nonzero log_id. Otherwise only
        // the continue button is hidden.
        if (!StringUtils.isEmpty(item.getLog_name()) && item.getLog_id() != 0) {
            SpanUtils.with(holder.getBinding(holder).lastWatchText)
                    .append("上次看到：")
                    .setForegroundColor(context.getResources().getColor(R.color.c3c6ee4))
                    .append(item.getLog_name())
                    .create();

            holder.getBinding(holder).continueButton.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text stops a recycled row from showing another course's last watched
            // lesson.
            holder.getBinding(holder).lastWatchText.setText("");
            holder.getBinding(holder).continueButton.setVisibility(View.GONE);
        }

        // Both listeners are set on every bind, replacing those left from the row's previous item.
        holder.itemView.setOnClickListener(v -> {
            CourseVideoDetailActivity.launch(item.getId(), null);
        });

        holder.getBinding(holder).continueButton.setOnClickListener(v -> {
            // Passes the log id as a string, where the row click passes null for the same
            // argument.
            CourseVideoDetailActivity.launch(item.getId(), String.valueOf(item.getLog_id()));
        });
    }

    @Override
    public PurchasedAdapter.PurchasedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemPurchasedBinding layout = ItemPurchasedBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PurchasedViewHolder(layout);
    }
}
