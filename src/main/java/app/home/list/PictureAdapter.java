/*
 * Shows picture thumbnails loaded by Glide. Tapping a picture opens a detail screen and passes it
 * the file URL, the uploader's photo and real name, and the creation time.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.activity.PictureDetailActivity;
import com.pelratix.student.bean.PictureBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ImageHeaderBinding;
import com.bumptech.glide.Glide;

public class PictureAdapter extends BaseRecyclerAdapter<PictureBean.DataBean, PictureAdapter.PictureViewHolder> {

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageHeaderBinding binding;

        public PictureViewHolder(@NonNull ImageHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }

        ImageHeaderBinding binding = ImageHeaderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new PictureViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull PictureViewHolder viewHolder, int position, PictureBean.DataBean item) {
        // Glide cancels any earlier request on the same view, so a recycled cell does not end up
        // showing the previous picture.
        Glide.with(context).load(item.getFile_url()).into(viewHolder.binding.imageView);

        // getUser() is read when the picture is tapped, so each picture needs a user object by
        // then.
        viewHolder.itemView.setOnClickListener(v -> PictureDetailActivity.start(item.getFile_url(), item.getUser().getPhoto(), item.getUser().getRealname(), item.getCreate_time()));
    }
}
