/*
 * Shows a list of local file paths as images loaded with Glide, each row with a remove button that
 * deletes its entry from items. removeItem and replaceItem both call notifyDataSetChanged, so
 * every row is rebound after any change. getItems returns the backing list itself, so edits made
 * through it are not followed by a notify call. viewContext is set on the first onCreateViewHolder
 * and then used by bindItem for Glide.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.PhotoItemBinding;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends BaseRecyclerAdapter<String, PhotoAdapter.PhotoHolder> {

    public Context viewContext;

    public PhotoAdapter() {
        super();
    }

    @Override
    public void bindItem(PhotoHolder holder, int position, String data) {

        // Each string is wrapped in a File, so items must hold file-system paths, not URI strings.
        Glide.with(viewContext).load(new File(data)).into(PhotoHolder.getBinding(holder).photoView);


        PhotoHolder.getBinding(holder).removeButton.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    private void onItemClick(int position, View v) {
        removeItem(position);
    }

    @Override
    public void removeItem(int position) {
        // A full refresh rebinds every row, so the remove-button lambdas pick up positions that
        // shifted down after the removal.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removing and then adding at the same index keeps the list size. position must be in
     * 0..size-1, or remove throws IndexOutOfBoundsException.
     */
    public void replaceItem(String path, int position) {
        items.remove(position);
        items.add(position, path);
        notifyDataSetChanged();
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewContext == null) {
            viewContext = parent.getContext();
        }
        PhotoItemBinding binding = app.ui.binding.PhotoItemBinding.inflate(LayoutInflater.from(viewContext), parent, false);
        return new PhotoHolder(binding);
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {

        public PhotoItemBinding binding;

        public PhotoHolder(PhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static PhotoItemBinding getBinding(PhotoHolder holder) {
            return holder.binding;
        }
    }
}
