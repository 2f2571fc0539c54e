/*
 * Groups pictures under headings. Each row shows the group's heading time and a four-column grid
 * of its pictures, drawn by a nested PictureAdapter.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.PictureHeadBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.EmptyRecyclerBinding;

public class PictureHeadAdapter extends BaseRecyclerAdapter<PictureHeadBean, PictureHeadAdapter.PictureHeadViewHolder> {

    public static class PictureHeadViewHolder extends RecyclerView.ViewHolder {

        public EmptyRecyclerBinding binding;

        public PictureHeadViewHolder(@NonNull EmptyRecyclerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public PictureHeadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }

        EmptyRecyclerBinding binding = EmptyRecyclerBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new PictureHeadViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull PictureHeadViewHolder viewHolder, int position, PictureHeadBean pictureHeadBean) {

        viewHolder.binding.emptyText.setText(pictureHeadBean.getHead_time());

        // A new nested adapter on every bind keeps a recycled group row from showing another
        // group's pictures.
        PictureAdapter adapter = new PictureAdapter();
        viewHolder.binding.recyclerView.setAdapter(adapter);
        // Four columns, so a group of 9 pictures fills rows of 4, 4 and 1.
        viewHolder.binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.setData(pictureHeadBean.getDataBeans());
    }
}
