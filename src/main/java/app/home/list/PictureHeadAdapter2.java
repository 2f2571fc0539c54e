/*
 * Renders grouped lists: each outer row shows a group's head_time text and hosts its own inner
 * RecyclerView. That inner list is fed the group's entries through a FileListAdapter. The activity
 * given to the constructor is passed on to every inner adapter.
 */
package app.home.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.PictureBean;
import com.pelratix.student.bean.PictureHeadBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.EmptyRecyclerBinding;

public class PictureHeadAdapter2 extends BaseRecyclerAdapter<PictureHeadBean, PictureHeadAdapter2.PictureHeadHolder> {
    /**
     * Handed to each FileListAdapter created in bindItem.
     */
    public Activity activity;

    public PictureHeadAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bindItem(@NonNull PictureHeadHolder holder, int position, PictureHeadBean pictureHeadBean) {
        holder.binding.emptyText.setText(pictureHeadBean.getHead_time());
        // A new inner adapter and LinearLayoutManager are made on every bind, so a recycled row
        // drops the previous group's adapter and scroll position rather than reusing them.
        BaseRecyclerAdapter<PictureBean.DataBean, FileListAdapter.FileViewHolder> fileListAdapter = new FileListAdapter(activity);
        holder.binding.recyclerView.setAdapter(fileListAdapter);
        // Uses the inherited context, which onCreateViewHolder sets from the parent before any
        // bind.
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        fileListAdapter.setData(pictureHeadBean.getDataBeans());
    }


    @NonNull
    @Override
    public PictureHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        EmptyRecyclerBinding binding = EmptyRecyclerBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PictureHeadHolder(binding);
    }

    public static class PictureHeadHolder extends RecyclerView.ViewHolder {

        public EmptyRecyclerBinding binding;

        public PictureHeadHolder(@NonNull EmptyRecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
