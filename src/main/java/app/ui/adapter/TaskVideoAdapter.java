/*
 * Lists task videos with a cover image, title, play count, duration and a selection icon, and
 * hides the divider under the last row. Each row keeps its binding in a TaskVideoHolder tag, and
 * every field is rebound on each call.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.bean.task.TaskVideoBean;

import com.bumptech.glide.Glide;
import app.base.BaseListAdapter;
import app.ui.binding.ItemImageBinding;
import app.util.TimeFormatter;

public class TaskVideoAdapter extends BaseListAdapter<TaskVideoBean.DataBean> {


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskVideoHolder holder;
        if (convertView == null) {
            // Taken from the parent the first time a row is inflated; the Glide request below also
            // uses it.
            if (context == null){
                context = parent.getContext();
            }
            ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new TaskVideoHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (TaskVideoHolder) convertView.getTag();
        }
        TaskVideoBean.DataBean item = items.get(position);
        // INVISIBLE keeps the icon's space, so selected and unselected rows share the same layout.
        holder.getBinding().icon.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // app_logo shows until the cover loads, and a new request on the same view replaces the
        // old one.
        Glide.with(context)
                .load(item.getCover_url())
                .placeholder(R.drawable.app_logo)
                .into(holder.getBinding().image);
        holder.getBinding().firstText.setText(item.getTitle());
        holder.getBinding().secondText.setText("播放量：" + item.getHits());
        holder.getBinding().thirdText.setText("时长：" + TimeFormatter.formatSecondsText(item.getDuration()));
        // With 5 items only position 4 equals size - 1 and loses its divider; every other row
        // shows one.
        holder.getBinding().divider.setVisibility(items.size() - 1 == position ? View.GONE : View.VISIBLE);
        return convertView;
    }


    public static class TaskVideoHolder {
        public ItemImageBinding binding;

        public TaskVideoHolder(ItemImageBinding binding) {
            this.binding = binding;
        }

        public ItemImageBinding getBinding() {
            return binding;
        }
    }
}
