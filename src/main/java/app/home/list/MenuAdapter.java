/*
 * Shows menu entries in a recycler view as an icon and a name, with icons loaded by Glide, and
 * reports a tap to the base item click listener with an empty id and the entry's URL.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.increase.MenuBean;

import com.bumptech.glide.Glide;
import app.base.BaseRecyclerAdapter;
import app.ui.binding.IconTextBinding;

public class MenuAdapter extends BaseRecyclerAdapter<MenuBean.DataBean, MenuAdapter.MenuViewHolder> {
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public static IconTextBinding getBinding(MenuViewHolder holder) {
            return holder.binding;
        }

        public IconTextBinding binding;
        public MenuViewHolder(IconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onMenuClick(int position, MenuBean.DataBean dataBean, View view) {
        if (itemClickListener != null) {
            // The URL goes in the second string slot and the first is always empty, so listeners
            // must read the link from the third argument.
            itemClickListener.onItemClick(position,"", dataBean.getUrl());
        }
    }

    @Override
    public void bindItem(MenuViewHolder holder, int position, MenuBean.DataBean data) {
        holder.getBinding(holder).titleText.setText(data.getName());
        // Relies on context, which onCreateViewHolder sets before any row can be bound; a recycled
        // icon view has its earlier Glide load replaced.
        Glide.with(context)
               .load(data.getIcon())
               .into(holder.getBinding(holder).icon);
        holder.itemView.setOnClickListener(v -> onMenuClick(position, data, v));
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        IconTextBinding binding = IconTextBinding.inflate(LayoutInflater.from(context));
        return new MenuViewHolder(binding);
    }
}
