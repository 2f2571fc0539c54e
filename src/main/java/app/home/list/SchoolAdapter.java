/*
 * Lists schools from the login data by name. Tapping a row sends its position, id and name to the
 * base adapter's item click listener, which may be left unset.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.login.LoginBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemHeaderBinding;

public class SchoolAdapter extends BaseRecyclerAdapter<LoginBean.DataBean.SchoolIdBean, SchoolAdapter.SchoolViewHolder> {

    public static class SchoolViewHolder extends RecyclerView.ViewHolder {

        public ItemHeaderBinding binding;

        public SchoolViewHolder(@NonNull ItemHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }

        ItemHeaderBinding binding = ItemHeaderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new SchoolViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull SchoolViewHolder viewHolder, int position, LoginBean.DataBean.SchoolIdBean item) {

        viewHolder.binding.titleText.setText(item.getName());

        // The position is captured at bind time, together with the item itself.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(position, item, v));
    }

    /**
     * The view argument is not used; the id and the name come from the item captured when the row
     * was bound.
     */
    private void onItemClicked(int position, LoginBean.DataBean.SchoolIdBean item, View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item.getId(), item.getName());
        }
    }
}
