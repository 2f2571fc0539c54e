/*
 * Builds numbered answer cells for a task result. Each cell shows its 1-based number, a background
 * for unanswered, right or wrong, and a tick or cross icon once answered. Views are reused through
 * a holder kept in the tag, and a tap opens the question in the web view activity through the
 * bundled index.html.
 */
package app.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.task.TaskResultBean.DataBean.IsRightBean;

import com.blankj.utilcode.util.StringUtils;
import app.base.BaseListAdapter;
import app.ui.binding.ImageTextBinding;
import app.util.StringUtil;

public class TaskResultAdapter extends BaseListAdapter<IsRightBean> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskResultHolder holder;
        // Inflation happens only when no view is available for recycling, and the holder is kept
        // in the tag for reuse.
        if (convertView == null) {
            if (context == null) {
                context = parent.getContext();
            }
            ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new TaskResultHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (TaskResultHolder) convertView.getTag();
        }
        // The label is the position plus one, so position 0 reads "1".
        TaskResultHolder.getBinding(holder).titleView.setText(String.valueOf(position + 1));
        // An is_answerd of 0 hides the icon with INVISIBLE, which keeps its space. Both branches
        // set visibility and background, so reused cells start clean.
        if (items.get(position).getIs_answerd() == 0) {
            TaskResultHolder.getBinding(holder).iconView.setVisibility(View.INVISIBLE);
            TaskResultHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.signin_question);
        } else {
            TaskResultHolder.getBinding(holder).iconView.setVisibility(View.VISIBLE);
            // is_right is a boolean here, and true selects both the number_right background and
            // the tick icon.
            TaskResultHolder.getBinding(holder).titleView.setBackgroundResource(items.get(position).isIs_right() ? R.drawable.number_right : R.drawable.number_wrong);
            TaskResultHolder.getBinding(holder).iconView.setImageResource(items.get(position).isIs_right() ? R.mipmap.icon_dui : R.mipmap.icon_cha);
        }
        // The position is captured on each bind, so a recycled cell opens the question it now
        // shows.
        TaskResultHolder.getBinding(holder).container.setOnClickListener(view -> openQuestionDetail(position, view));
        return convertView;
    }

    private void openQuestionDetail(int position, View view) {
        // Opens only when StringUtils.isEmpty returns false for the URL. The bundled page receives the
        // StringUtil.getUrlFragment result as its hash.
        if (!StringUtils.isEmpty(items.get(position).getUrl())) {
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(items.get(position).getUrl()));
        }
    }

    public static class TaskResultHolder {
        private ImageTextBinding binding;

        TaskResultHolder(ImageTextBinding c) {
            binding = c;
        }

        static ImageTextBinding getBinding(TaskResultHolder holder) {
            return holder.binding;
        }

    }
}
