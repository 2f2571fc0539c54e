/*
 * Builds numbered cells for the questions of a wrong-answer set. Each cell shows its 1-based
 * number, a background for unanswered, right or wrong, and a tick or cross icon once answered.
 * Views are reused through a holder kept in the view's tag, and a tap opens the question in the
 * web view activity through the bundled index.html.
 */
package app.adapter.item;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.CutWrongBean.DataBean.QuestionsBean;

import app.base.BaseListAdapter;
import app.ui.binding.ImageTextBinding;
import app.util.StringUtil;

import com.blankj.utilcode.util.StringUtils;

public class CutWrongAdapter extends BaseListAdapter<QuestionsBean> {
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CutWrongHolder holder;
        // A fresh cell is inflated only when there is no view to recycle, and the holder is kept
        // as its tag for reuse.
        if (convertView == null) {
            if (context == null) {
                context = parent.getContext();
            }
            ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new CutWrongHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (CutWrongHolder) convertView.getTag();
        }
        // The label is position plus one, so the first cell reads "1".
        CutWrongHolder.getBinding(holder).titleView.setText(String.valueOf(position + 1));
        // An is_answerd of 0 means the icon is hidden but keeps its space. Both branches set
        // visibility and background, so recycled cells carry nothing over.
        if (items.get(position).getIs_answerd() == 0) {
            CutWrongHolder.getBinding(holder).iconView.setVisibility(View.INVISIBLE);
            CutWrongHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.signin_question);
        } else {
            CutWrongHolder.getBinding(holder).iconView.setVisibility(View.VISIBLE);
            // Only an is_right of 1 counts as right; any other number, such as 0 or 2, shows the
            // wrong background and the cross icon.
            CutWrongHolder.getBinding(holder).titleView.setBackgroundResource(items.get(position).getIs_right() == 1 ? R.drawable.number_right : R.drawable.number_wrong);
            CutWrongHolder.getBinding(holder).iconView.setImageResource(items.get(position).getIs_right() == 1 ? R.mipmap.icon_dui : R.mipmap.icon_cha);
        }
        // The position is captured per bind, so a reused cell opens the question it currently
        // shows.
        CutWrongHolder.getBinding(holder).container.setOnClickListener(view -> openQuestionDetail(position, view));
        return convertView;
    }

    private void openQuestionDetail(int position, View view) {
        // Opens only when StringUtils.isEmpty returns false for the URL. The bundled page receives the
        // StringUtil.getUrlFragment result as its hash.
        if (!StringUtils.isEmpty(items.get(position).getUrl())) {
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(items.get(position).getUrl()));
        }
    }

    public static class CutWrongHolder {
        private ImageTextBinding binding;

        CutWrongHolder(ImageTextBinding c) {
            binding = c;
        }

        static ImageTextBinding getBinding(CutWrongHolder holder) {
            return holder.binding;
        }

    }
}
