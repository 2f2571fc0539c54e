/*
 * Builds numbered result cells for the questions of a knowledge test. Each cell shows its 1-based
 * number, a background for unanswered, right or wrong, and a tick or cross icon once answered.
 * Views are reused through a holder in the tag, and a tap opens the question in the web view
 * activity through the bundled index.html.
 */
package app.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.bean.knowledge.XResultBean.DataBean.QuestionsBean;

import com.blankj.utilcode.util.StringUtils;
import app.base.BaseListAdapter;
import app.ui.binding.ImageTextBinding;
import app.util.StringUtil;

public class KnowledgeQuestionAdapter extends BaseListAdapter<QuestionsBean> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnowledgeQuestionHolder holder;
        // A cell is inflated only when the list offers no view to recycle, and its holder is saved
        // as the tag.
        if (convertView == null) {
            if (context == null) {
                context = parent.getContext();
            }
            ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new KnowledgeQuestionHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (KnowledgeQuestionHolder) convertView.getTag();
        }
        // Numbering follows the position, so position 2 shows "3".
        KnowledgeQuestionHolder.getBinding(holder).titleView.setText(String.valueOf(position + 1));
        // Here the flags are strings, and "0" marks unanswered or wrong. Any other string, for
        // example "1" or "2", counts as answered and right, so only an exact "0" shows the cross.
        // equals is called on the value, so it must not be null.
        if (items.get(position).getIs_answerd().equals("0")) {
            KnowledgeQuestionHolder.getBinding(holder).iconView.setVisibility(View.INVISIBLE);
            KnowledgeQuestionHolder.getBinding(holder).titleView.setBackgroundResource(R.drawable.signin_question);
        } else {
            KnowledgeQuestionHolder.getBinding(holder).iconView.setVisibility(View.VISIBLE);
            KnowledgeQuestionHolder.getBinding(holder).titleView.setBackgroundResource(items.get(position).getIs_right().equals("0") ? R.drawable.number_wrong : R.drawable.number_right);
            KnowledgeQuestionHolder.getBinding(holder).iconView.setImageResource(items.get(position).getIs_right().equals("0") ? R.mipmap.icon_cha : R.mipmap.icon_dui);
        }
        // The position is captured on each bind, so a recycled cell opens its current question.
        KnowledgeQuestionHolder.getBinding(holder).container.setOnClickListener(view -> openQuestionDetail(position, view));
        return convertView;
    }

    private void openQuestionDetail(int position, View view) {
        // Opens only when StringUtils.isEmpty returns false for the URL. The bundled page receives the
        // StringUtil.getUrlFragment result as its hash.
        if (!StringUtils.isEmpty(items.get(position).getUrl())) {
            X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(items.get(position).getUrl()));
        }
    }

    public static class KnowledgeQuestionHolder {
        private ImageTextBinding binding;

        KnowledgeQuestionHolder(ImageTextBinding c) {
            binding = c;
        }

        static ImageTextBinding getBinding(KnowledgeQuestionHolder holder) {
            return holder.binding;
        }

    }
}
