/*
 * Lists uploaded files in a recycler view with name, size, uploader, upload time and an icon
 * chosen by extension, and opens a file when its row is tapped. A tap hands the file's name and
 * URL to a FileOpener given the app cache directory, which reports back through a download
 * listener: onPictureReady opens a picture viewer with the uploader's photo, name and upload time,
 * and onFileReady opens the document viewer on the URL.
 */
package app.home.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.TBSFile.TBSFileViewActivity;
import com.pelratix.student.activity.PictureDetailActivity;
import com.pelratix.student.bean.PictureBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemDetailBinding;
import app.util.FileHelper;
import app.util.StorageUtils;
import app.util.download.FileOpener;

import java.io.File;

public class FileListAdapter extends BaseRecyclerAdapter<PictureBean.DataBean, FileListAdapter.FileViewHolder> {
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public static ItemDetailBinding getBinding(FileViewHolder holder) {
            return holder.binding;
        }

        public ItemDetailBinding binding;
        public FileViewHolder(ItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Passed to FileOpener and to the cache directory lookup; the viewer launch in onFileReady
     * uses the inherited context instead.
     */
    public Activity activity;

    public FileListAdapter(Activity activity) {
        this.activity = activity;
    }

    private void onFileClick(PictureBean.DataBean data, View view) {
        FileOpener fileOpener = FileOpener.with(activity, StorageUtils.getCacheDir(activity));
        fileOpener.setDownloadListener(new FileOpener.DownloadListener() {
            @Override
            public void onDownloadFailed() {

            }

            @Override
            public void onFileReady(File file, String url) {
                // Opens the viewer by URL, not by the File handed to the callback.
                TBSFileViewActivity.viewFile(context, url);
            }

            @Override
            public void onPictureReady(String url) {
                // Reads the item captured when the row was tapped, so the viewer shows that file's
                // uploader and time.
                PictureDetailActivity.start(url, data.getUser().getPhoto(), data.getUser().getRealname(), data.getCreate_time());
            }
        });
        fileOpener.setFileName(data.getFile_name());
        fileOpener.setFileUrl(data.getFile_url());
        fileOpener.start();
    }

    @Override
    public void bindItem(FileViewHolder holder, int position, PictureBean.DataBean data) {
        holder.getBinding(holder).titleText.setText(data.getFile_name());
        SpanUtils spanUtils = SpanUtils.with(holder.getBinding(holder).valueText);
        // file_size must be a decimal integer string for Long.parseLong; any other text, including
        // null or empty, throws NumberFormatException while binding.
        spanUtils.append(FileHelper.formatFileSize(Long.parseLong(data.getFile_size())));
        // Three spaces separate size, uploader name and upload time on the one line.
        spanUtils.append("   " + data.getUser().getRealname());
        spanUtils.append("   " + data.getCreate_time());
        spanUtils.create();
        // Matching is exact and case sensitive, so "JPG" or "doc" fall to the default icon, and a
        // null extension throws NullPointerException from the string switch.
        switch (data.getFile_ext()) {
            case "jpg":
            case "png": {
                holder.getBinding(holder).iconImage.setImageResource(R.drawable.ico_img_select);
            } break;
            case "xlsx": {
                holder.getBinding(holder).iconImage.setImageResource(R.drawable.ico_xls_file);
            } break;
            case "docx": {
                holder.getBinding(holder).iconImage.setImageResource(R.drawable.ico_word_select);
            } break;
            case "pptx": {
                holder.getBinding(holder).iconImage.setImageResource(R.drawable.ico_ppt_file);
            } break;
            case "pdf": {
                holder.getBinding(holder).iconImage.setImageResource(R.drawable.ico_pdf_file);
            } break;
            // txt uses the same icon as the default branch.
            case "txt": {
                holder.getBinding(holder).iconImage.setImageResource(R.drawable.ico_base_view);
            } break;
            default:
                holder.getBinding(holder).iconImage.setImageResource(R.drawable.ico_base_view);
        }

        holder.itemView.setOnClickListener(v -> onFileClick(data, v));
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemDetailBinding binding = ItemDetailBinding.inflate(LayoutInflater.from(context), parent, false);
        return new FileViewHolder(binding);
    }
}
