/*
 * Binds course entries to rows of an inflated item layout. Each row gets a cover image loaded by
 * Glide, a title, a new-course badge, a lesson and participant line, and a price line whose
 * styling depends on whether a list price exists. onCreateViewHolder fills the inherited context
 * from the parent the first time it runs, and bindItem reads colours from that context; this works
 * because RecyclerView creates a holder before binding it. A row tap hands the bean's auth, id and
 * title to the inherited item listener, if one is set.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.pelratix.student.bean.course.CourseListBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.UserItemBinding;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListBean.DataBean, CourseListAdapter.CourseListHolder> {

    @Override
    public void bindItem(@NonNull CourseListHolder holder, int position, CourseListBean.DataBean dataBean) {
        Glide.with(context)
                .load(dataBean.getCover_url())
                .into(holder.binding.avatarImage);
        holder.binding.contentText.setText(dataBean.getTitle());
        // INVISIBLE rather than GONE, so the badge keeps its space and rows line up whether or not
        // is_new equals 1.
        holder.binding.iconImage.setVisibility(dataBean.getIs_new() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Nothing in this chain is styled, so the line is plain text: the lesson count, a fixed
        // label with spacing, the participant count and a second fixed label.
        SpanUtils.with(holder.binding.nameText)
                .append(dataBean.getLesson_num())
                .append("课时   \t")
                .append(dataBean.getPlan_num())
                .append("人已参加")
                .create();
        // SpanUtils style calls act on the segment appended just before them. So the tag price is
        // struck through at 15dp in one colour, the currency sign is 15dp and the current price
        // 19dp in a second colour; the true flag makes setFontSize use dp.
        if (dataBean.isIs_there_a_price()){
            SpanUtils.with(holder.binding.timeText)
                    .append("￥" + dataBean.getTag_price())
                    .setFontSize(15, true)
                    .setForegroundColor(context.getResources().getColor(2131099745))
                    .setStrikethrough()
                    .append("  \t")
                    .append("￥")
                    .setFontSize(15, true)
                    .setForegroundColor(context.getResources().getColor(2131100049))
                    .append(dataBean.getTmp_price())
                    .setFontSize(19, true)
                    .setForegroundColor(context.getResources().getColor(2131100049))
                    .create();
        }else {
            // Without a list price only the current price is shown, at 15dp in the same colour the
            // discounted price uses above.
            SpanUtils.with(holder.binding.timeText)
                    .append(dataBean.getTmp_price())
                    .setFontSize(15, true)
                    .setForegroundColor(context.getResources().getColor(2131100049))
                    .create();
        }
        // The listener is replaced on every bind, so a recycled row reports the bean it now shows.
        holder.itemView.setOnClickListener(v -> onItemClicked(dataBean, v));
    }

    private void onItemClicked(CourseListBean.DataBean data, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data.getAuth(), data.getId(), data.getTitle());
        }
    }

    @NonNull
    @Override
    public CourseListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        UserItemBinding binding = UserItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CourseListHolder(binding);
    }

    public static class CourseListHolder extends RecyclerView.ViewHolder {
        public UserItemBinding binding;

        public CourseListHolder(@NonNull UserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
