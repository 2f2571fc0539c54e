/*
 * Builds numbered question cells for a chapter report. Each cell shows its 1-based number, a
 * background for unanswered, right or wrong, and a tick or cross icon once answered. Views are
 * reused through a holder stored as the view's tag, and tapping a cell opens that question's page
 * in the web view activity through the bundled index.html.
 */
package app.adapter.item;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.increase.ChapterReportBean.DataBean.IsRightBean;

import com.blankj.utilcode.util.StringUtils;
import app.base.BaseListAdapter;
import app.ui.binding.ImageTextBinding;

public class ChapterReportAdapter extends BaseListAdapter<IsRightBean> {
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterReportHolder holder;
        // A new cell is inflated only when the list has no view to recycle. Storing the holder as
        // the tag lets later calls reuse its binding without inflating again.
        if (convertView == null) {
            if (context == null) {
                context = parent.getContext();
            }
            ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new ChapterReportHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ChapterReportHolder) convertView.getTag();
        }
        // The number comes from the position, not the item, so position 0 shows "1" and position 4
        // shows "5".
        ChapterReportHolder.getBinding(holder).titleView.setText(String.valueOf(position + 1));
        // An is_answerd of 0 hides the icon with INVISIBLE, which keeps its space in the layout.
        // Both branches set the visibility and the background, so a recycled cell never keeps the
        // look of its previous question.
        if (items.get(position).getIs_answerd() == 0) {
            ChapterReportHolder.getBinding(holder).iconView.setVisibility(View.INVISIBLE);
            ChapterReportHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.signin_question);
        } else {
            ChapterReportHolder.getBinding(holder).titleView.setBackgroundResource(items.get(position).isIs_right() ? R.drawable.number_right: R.drawable.number_wrong);
            ChapterReportHolder.getBinding(holder).iconView.setImageResource(items.get(position).isIs_right() ? R.mipmap.icon_dui : R.mipmap.icon_cha);
            ChapterReportHolder.getBinding(holder).iconView.setVisibility(View.VISIBLE);
        }
        // The listener captures this call's position, so a recycled cell opens the question it now
        // shows.
        ChapterReportHolder.getBinding(holder).container.setOnClickListener(view -> openQuestionDetail(position, view));
        return convertView;
    }

    private void openQuestionDetail(int position, View view) {
        // Opens only when StringUtils.isEmpty returns false for the URL. Uri.getFragment returns the decoded text
        // after '#', and that text becomes the hash of the bundled page.
        if (!StringUtils.isEmpty(items.get(position).getUrl())) {
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + Uri.parse(items.get(position).getUrl()).getFragment());
        }
    }

    public static class ChapterReportHolder {
        private ImageTextBinding binding;

        ChapterReportHolder(ImageTextBinding c) {
            binding = c;
        }

        static ImageTextBinding getBinding(ChapterReportHolder holder) {
            return holder.binding;
        }
    }
}
