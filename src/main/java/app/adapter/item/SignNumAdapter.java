/*
 * Lists sign-in rewards, showing each entry's day value with "天" and its points with "豆". The
 * first signedCount rows also show an icon. Views are reused through a holder stored in the tag.
 */
package app.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.signin.CheckSigninBean.DataBean.SignNumBean;

import app.base.BaseListAdapter;
import app.ui.binding.SimpleItemBinding;

public class SignNumAdapter extends BaseListAdapter<SignNumBean> {
    public Context itemContext;
    /**
     * This starts at 0, so no icon appears until a value is set. setSignedCount only stores the
     * number; rows already on screen change only when getView runs for them again.
     */
    public int signedCount;

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignNumHolder holder;
        if (convertView == null) {
            if (itemContext == null) {
                itemContext = parent.getContext();
            }
            SimpleItemBinding binding = SimpleItemBinding.inflate(LayoutInflater.from(itemContext), parent, false);
            convertView = binding.getRoot();
            holder = new SignNumHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (SignNumHolder) convertView.getTag();
        }
        SignNumHolder.getBinding(holder).titleView.setText(items.get(position).getData() + "天");
        SignNumHolder.getBinding(holder).subtitleView.setText(items.get(position).getPoint_num() + "豆");
        // For example, a signedCount of 3 marks positions 0, 1 and 2. Zero or a negative value
        // marks none, and a value at or above the list size marks every row.
        if (position < signedCount) {
            // Both branches set visibility, so a recycled row does not keep the previous row's
            // icon.
            SignNumHolder.getBinding(holder).iconView.setVisibility(View.VISIBLE);
        } else {
            SignNumHolder.getBinding(holder).iconView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public static class SignNumHolder {
        private SimpleItemBinding binding;

        SignNumHolder(SimpleItemBinding c) {
            binding = c;
        }

        static SimpleItemBinding getBinding(SignNumHolder holder) {
            return holder.binding;
        }
    }
}
