/*
 * Fills seven-label rows for leave entries. The title, teacher name, creation time, subject and
 * type each go to a label, and two badges reflect the type and the read state. A row is inflated
 * once per recycled view, and its binding is kept in a LeaveHolder tag.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.LeaveBean;

import com.blankj.utilcode.util.TimeUtils;
import app.base.BaseListAdapter;
import app.ui.binding.SevenLabelBinding;

public class LeaveAdapter extends BaseListAdapter<LeaveBean.DataBean> {



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveHolder holder;
        if (convertView == null) {
            // Also needed later for the read-state text colors.
            if (context == null) {
                context = parent.getContext();
            }
            SevenLabelBinding binding = SevenLabelBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new LeaveHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (LeaveHolder) convertView.getTag();
        }
        // create_time must be a decimal string. "1500" becomes 1500000 ms and is then formatted in
        // TimeUtils' default pattern, while a non-numeric value throws NumberFormatException.
        LeaveBean.DataBean bean = items.get(position);
        holder.getBinding().labelSix.setText(bean.getTitle());
        holder.getBinding().labelFour.setText(bean.getTeacher_realname());
        // create_time is in seconds
        holder.getBinding().labelFive.setText(TimeUtils.millis2String(Long.parseLong(bean.getCreate_time()) * 1000));
        holder.getBinding().labelTwo.setText(bean.getSubject());
        holder.getBinding().labelThree.setText(bean.getHw_type());

        // Only an exact "作业" gets border_badges_bluea; every other type gets border_badges_blueb.
        if (bean.getHw_type().equals("作业")) {
            holder.getBinding().labelThree.setBackgroundResource(R.drawable.border_badges_bluea);
        } else {
            holder.getBinding().labelThree.setBackgroundResource(R.drawable.border_badges_blueb);
        }

        // Only "0" counts as unread; any other value shows the read badge with color_333333 text.
        // Each branch sets text, background and color, so recycled rows reset.
        if (bean.getHas_read().equals("0")) {
            holder.getBinding().labelOne.setText("未读");
            holder.getBinding().labelOne.setBackgroundResource(R.drawable.border_badges_red);
            holder.getBinding().labelOne.setTextColor(context.getResources().getColor(R.color.color_blue));
        } else {
            holder.getBinding().labelOne.setText("已读");
            holder.getBinding().labelOne.setBackgroundResource(R.drawable.border_badges_blue);
            holder.getBinding().labelOne.setTextColor(context.getResources().getColor(R.color.color_333333));
        }


        return convertView;
    }


    public static class LeaveHolder {

        public SevenLabelBinding binding;

        public LeaveHolder(SevenLabelBinding binding) {
            this.binding = binding;
        }

        public SevenLabelBinding getBinding() {
            return binding;
        }
    }
}
