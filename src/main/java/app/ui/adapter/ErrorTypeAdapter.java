/*
 * Adapts error types to single-text rows showing each item's name. A row is inflated only when no
 * recycled view is given; otherwise its binding is found again through the ErrorTypeHolder stored
 * as the view tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.error.ErrorTypeBean;

import app.base.BaseListAdapter;
import app.ui.binding.TitleRowBinding;

public class ErrorTypeAdapter extends BaseListAdapter<ErrorTypeBean.DataBean> {

    public Context parentContext;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ErrorTypeHolder holder;
        if (convertView == null){
            // Kept from the first parent that inflates a row.
            if (parentContext == null){
                parentContext = parent.getContext();
            }
            TitleRowBinding binding = TitleRowBinding.inflate(LayoutInflater.from(parentContext), parent, false);
            convertView = binding.getRoot();
            holder = new ErrorTypeHolder(binding);
            convertView.setTag(holder);
        }else {
            holder = (ErrorTypeHolder) convertView.getTag();
        }
        // Only the name is bound; nothing else on the row changes per item.
        holder.getBinding().textView1.setText(items.get(position).getName());
        return convertView;
    }


    public static class ErrorTypeHolder{

        public TitleRowBinding binding;

        public ErrorTypeHolder(TitleRowBinding binding) {
            this.binding = binding;
        }

        public TitleRowBinding getBinding() {
            return binding;
        }
    }
}
