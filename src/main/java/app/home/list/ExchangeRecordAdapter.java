/*
 * Lists exchange records, each with a serial line and a one-line description built from the title
 * and the day count. Each record also shows its exchange and expiry dates and its overdue text
 * exactly as the record gives it. Only the first row shows a badge.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.bean.ExchangeRecordBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ExchangeRecordItemBinding;
import com.blankj.utilcode.util.TimeUtils;

public class ExchangeRecordAdapter extends BaseRecyclerAdapter<ExchangeRecordBean.DataBean, ExchangeRecordAdapter.ExchangeRecordViewHolder> {

    public static class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {

        public ExchangeRecordItemBinding binding;

        public ExchangeRecordViewHolder(@NonNull ExchangeRecordItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public ExchangeRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }

        ExchangeRecordItemBinding binding = ExchangeRecordItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ExchangeRecordViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull ExchangeRecordViewHolder viewHolder, int position, ExchangeRecordBean.DataBean item) {

        // Only position 0 shows the badge, so it marks whichever record the list holds first.
        // Setting GONE on every other row clears the badge from recycled rows.
        viewHolder.binding.badge.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        viewHolder.binding.serialText.setText("序列号：" + item.getChannel_id());

        // 兑换
        SpanUtils spanUtils = SpanUtils.with(viewHolder.binding.contentText);
        // The pieces are appended in order and create() writes the joined text into contentText,
        // e.g. title A and 30 days give 兑换：A/30天.
        spanUtils.append("兑换：");
        spanUtils.append(item.getTitle());
        spanUtils.append("/");
        spanUtils.append(item.getDays() + "天");
        spanUtils.create();


        // Both times are numeric strings of seconds, scaled by 1000 to milliseconds before
        // formatting; a non-numeric value makes parseLong throw.
        String createDate = TimeUtils.millis2String(Long.parseLong(item.getCreate_time()) * 1000L);


        String expireDate = TimeUtils.millis2String(Long.parseLong(item.getExpire_time()) * 1000L);
        viewHolder.binding.exchangeDateText.setText("兑换日期：" + createDate);
        viewHolder.binding.expireText.setText("到期时间：" + expireDate);
        // is_overdue is shown verbatim, so its wording comes from the data.
        viewHolder.binding.overdueText.setText(item.getIs_overdue());
    }
}
