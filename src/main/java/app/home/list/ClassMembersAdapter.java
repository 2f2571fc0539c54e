/*
 * Shows class members as rows with a name, a Glide-loaded avatar and at most one role icon. Row
 * taps go to the base adapter's item click listener with the member's id and real name.
 * onCreateViewHolder captures the parent's context the first time it runs, and bindItem uses that
 * context for Glide. Each holder keeps its inflated binding so views are looked up only once.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.R;
import com.pelratix.student.bean.ClassMembersBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemClassMemberBinding;
import com.bumptech.glide.Glide;

public class ClassMembersAdapter extends BaseRecyclerAdapter<ClassMembersBean.DataBean, ClassMembersAdapter.ClassMemberViewHolder> {
    public static class ClassMemberViewHolder extends RecyclerView.ViewHolder {
        public ItemClassMemberBinding binding;
        public ClassMemberViewHolder(ItemClassMemberBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public static ItemClassMemberBinding getBinding(ClassMemberViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Passes only the id and real name to the listener; the view argument is not used, and nothing
     * happens while no listener is set.
     */
    private void onItemClick(int position, ClassMembersBean.DataBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item.getId(), item.getRealname());
        }
    }
    @Override
    public void bindItem(ClassMemberViewHolder holder, int position, final ClassMembersBean.DataBean item) {
        holder.getBinding(holder).nameText.setText(item.getRealname());
        Glide.with(context)
                .load(item.getPhoto())
                .placeholder(R.drawable.ic_default_avatar)
                .into(holder.getBinding(holder).avatarImage);

        // Clearing first means a recycled row that showed a role does not keep that icon for a
        // member with no role flag.
        holder.getBinding(holder).roleIcon.setImageDrawable(null);
        // The three checks run in this order and each match overwrites the icon, so the last
        // matching flag wins. A member flagged as both manager and master ends with the
        // class-teacher tag. equals is called on each flag, so each getter must return a non-null
        // string.
        if (item.getIs_manager().equals("1")) {
            holder.getBinding(holder).roleIcon.setImageResource(R.drawable.ic_tag_class_leader);
        }
        if (item.getIs_teacher().equals("1")) {
            holder.getBinding(holder).roleIcon.setImageResource(R.drawable.ic_tag_teacher);
        }
        if (item.getIs_master().equals("1")) {
            holder.getBinding(holder).roleIcon.setImageResource(R.drawable.ic_tag_class_teacher);
        }

        // The lambda captures the position and item given at bind time, not a live adapter
        // position.
        holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
    }

    @Override
    public ClassMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemClassMemberBinding layout = ItemClassMemberBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ClassMemberViewHolder(layout);
    }
}
