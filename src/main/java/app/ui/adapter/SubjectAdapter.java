/*
 * Lists subjects as plain rows showing each item's name, reusing offered views through a holder
 * stored in the view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.learning.SubjectBean;

import app.base.BaseListAdapter;
import app.ui.binding.TitleRowBinding;

public class SubjectAdapter extends BaseListAdapter<SubjectBean.DataBean> {

    public static class SubjectViewHolder {
        public TitleRowBinding binding;

        public SubjectViewHolder(TitleRowBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Own context field, filled from the parent the first time a row is inflated and reused for
     * every later inflation; the inherited context is not touched here.
     */
    public Context viewContext;

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        SubjectViewHolder holder;
        if (convertView == null) {
            if (viewContext == null) {
                viewContext = viewgroup.getContext();
            }
            TitleRowBinding binding = TitleRowBinding.inflate(LayoutInflater.from(viewContext), viewgroup, false);
            convertView = binding.getRoot();
            holder = new SubjectViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (SubjectViewHolder) convertView.getTag();
        }

        // Only the name is shown, so a reused row needs nothing else reset.
        SubjectBean.DataBean dataBean = items.get(position);
        holder.binding.textView1.setText(dataBean.getName());
        return convertView;
    }
}
