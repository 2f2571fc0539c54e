/*
 * Shows class groups as rows of a name and a checkbox, and reports a checkbox tap to a
 * GroupSelectListener with the row position, the item's plate id and its own id. The adapter never
 * writes isCheck. On the next bind each checkbox is reset to whatever item.isCheck() holds, so any
 * change must be made to the items before the list is redrawn.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.bean.cls.ClassGroupBean;

import app.base.BaseListAdapter;
import app.ui.binding.ItemCheckBinding;

public class ClassGroupAdapter extends BaseListAdapter<ClassGroupBean.DataBean> {

    public interface GroupSelectListener {

        void onSelect(int position, String plateId, String groupId);
    }

    /**
     * May be null, in which case taps are ignored.
     */
    public GroupSelectListener listener;

    public ClassGroupAdapter(GroupSelectListener listener) {
        this.listener = listener;
    }

    private void onGroupSelected(int position, ClassGroupBean.DataBean item, View v) {
        if (listener != null) {
            listener.onSelect(position, item.getPlate_id(), item.getId());
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassGroupHolder holder;
        if (convertView == null) {
            // Taken from the parent on the first inflate.
            if (context == null){
                context = parent.getContext();
            }
            ItemCheckBinding binding = ItemCheckBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new ClassGroupHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ClassGroupHolder) convertView.getTag();
        }
        ClassGroupBean.DataBean item = items.get(position);
        holder.getBinding().titleText.setText(item.getName());
        holder.getBinding().checkBox.setChecked(item.isCheck());
        // Re-registered on every bind so a recycled row reports its current position and item.
        holder.getBinding().checkBox.setOnClickListener(v -> onGroupSelected(position, item, v));
        return convertView;
    }


    public static class ClassGroupHolder {

        public ItemCheckBinding binding;

        public ClassGroupHolder(ItemCheckBinding binding) {
            this.binding = binding;
        }

        public ItemCheckBinding getBinding() {
            return binding;
        }
    }
}
