/*
 * Fills each row with an item's title, a bought-or-given label, an in-use or expired badge, and
 * its start and end times. getView inflates a StatsBinding only when no view is offered for reuse
 * and keeps the holder in the view's tag. Because views are reused, both branches of each check
 * must reset every text, background and color they touch.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.AuthReportBean;

import app.base.BaseListAdapter;
import app.ui.binding.StatsBinding;
import com.blankj.utilcode.util.TimeUtils;

public class AuthReportAdapter extends BaseListAdapter<AuthReportBean.DataBean> {
    public static class AuthReportViewHolder {
        public StatsBinding binding;

        public AuthReportViewHolder(StatsBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        AuthReportViewHolder holder;
        if (convertView == null) {
            // The inherited context is taken from the parent only when a row is first inflated;
            // later rows reuse it for colors.
            if (context == null) {
                context = viewgroup.getContext();
            }
            StatsBinding binding = StatsBinding.inflate(LayoutInflater.from(context), viewgroup, false);
            holder = new AuthReportViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (AuthReportViewHolder) convertView.getTag();
        }

        AuthReportBean.DataBean dataBean = items.get(position);
        holder.binding.originalPriceView.setText(dataBean.getTitle());
        // type: 1 购买，其他 赠送
        if (dataBean.getType().equals("1")){
            holder.binding.statusView.setText("类型：购买");
        }else {
            holder.binding.statusView.setText("类型：赠送");
        }
        // expire_time holds seconds, so it is compared with the current time divided by 1000; for
        // example, 500 against a current 400 keeps the row in use. A null or non-numeric value
        // makes parseLong throw.
        if (Long.parseLong(dataBean.getExpire_time())>System.currentTimeMillis()/1000){
            holder.binding.priceView.setText("使用中");
            holder.binding.priceView.setBackgroundResource(R.drawable.btn_radius_using_report);
            holder.binding.priceView.setTextColor(context.getResources().getColor(R.color.app_color_theme));
        }else {
            holder.binding.priceView.setText("已过期");
            holder.binding.priceView.setBackgroundResource(R.drawable.btn_radius_expired_report);
            holder.binding.priceView.setTextColor(context.getResources().getColor(R.color.light_gray));
        }

        // Both stamps are seconds scaled by 1000 to the milliseconds TimeUtils expects; the expiry
        // goes to titleView and the start to subtitleView.
        String startTime = TimeUtils.millis2String(Long.parseLong(dataBean.getStart_time()) * 1000L);
        String endTime = TimeUtils.millis2String(Long.parseLong(dataBean.getExpire_time()) * 1000L);

        holder.binding.subtitleView.setText(startTime);
        holder.binding.titleView.setText(endTime);

        return convertView;
    }
}
