/*
 * Lists the videos of a task result, one row each with the title and the watched duration. Offered
 * views are reused through a holder in the tag, and the inherited context is set from the parent
 * on first inflation.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.task.TaskResultBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemTaskVideoBinding;
import app.util.TimeFormatter;

// 任务结果视频列表适配器
public class TaskVideoAdapter2 extends BaseListAdapter<TaskResultBean.DataBean.VideoBean> {
    public static class TaskVideoViewHolder {
        public ItemTaskVideoBinding binding;

        public TaskVideoViewHolder(ItemTaskVideoBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        TaskVideoViewHolder holder;
        if (convertView == null) {
            if (context == null) {
                context = viewgroup.getContext();
            }
            ItemTaskVideoBinding binding = ItemTaskVideoBinding.inflate(LayoutInflater.from(context), viewgroup, false);
            holder = new TaskVideoViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (TaskVideoViewHolder) convertView.getTag();
        }

        holder.binding.titleText.setText(items.get(position).getTitle());
        // getTime() goes through TimeFormatter.formatSeconds, and its result is appended to the
        // fixed prefix unchanged; the item is read from items at this position on each bind.
        holder.binding.durationText.setText("观看" + TimeFormatter.formatSeconds(items.get(position).getTime()));
        return convertView;
    }

}
