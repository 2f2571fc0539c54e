/*
 * Lists files with their name, size, modification time and a type icon, and deletes one after a
 * confirm dialog. A row tap goes to confirmDelete, whose confirm action calls deleteFile. That
 * deletes the file, rebuilds the items from the cache directory given by StorageUtils and redraws
 * the list. The Activity passed at construction serves inflation, the dialog and the cache lookup.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import app.base.BaseListAdapter;
import app.ui.binding.ItemRowBinding;
import app.util.StorageUtils;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseListAdapter<File> {

    public Activity activity;

    public FileListAdapter(Activity activity) {
        this.activity = activity;
    }

    private void confirmDelete(File file, View v) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        // Nothing is deleted unless the user confirms in the dialog.
        builder.asConfirm("删除文件", "是否删除缓存文件?", () -> deleteFile(file)).show();
    }

    // Deletes the file and reloads the list from the cache directory
    private void deleteFile(File file) {
        FileUtils.delete(file);
        // The items are rebuilt from every file in the cache directory, replacing whatever set the
        // adapter showed before.
        List<File> arrFiles = FileUtils.listFilesInDir(StorageUtils.getCacheDir(activity));
        clearData();
        // A null or empty listing leaves the items cleared, so the list shows no rows.
        if (arrFiles != null && arrFiles.size() > 0) {
            setData(arrFiles);
        }
        // Runs on both paths so the deleted row disappears even when nothing is left.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileListHolder holder;
        if (convertView == null) {
            ItemRowBinding binding = ItemRowBinding.inflate(LayoutInflater.from(activity), parent, false);
            convertView = binding.getRoot();
            holder = new FileListHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (FileListHolder) convertView.getTag();
        }

        File item = items.get(position);
        holder.getBinding().titleView.setText(item.getName());
        SpanUtils spanUtils = SpanUtils.with(holder.getBinding().subtitleView);
        // Size, then three spaces, then the last-modified time in TimeUtils' default pattern.
        spanUtils.append(FileUtils.getSize(item) + "   ");
        spanUtils.append(TimeUtils.millis2String(item.lastModified()));
        spanUtils.create();
        // Suffix checks are case-sensitive and tried in order. A name such as "Notes.PDF" or
        // "photo.jpeg" matches none of them and falls back to icon_txt.
        if (item.getName().endsWith(".xlsx")) {
            holder.getBinding().icon.setImageResource(R.drawable.icon_xlsx);
        }else if (item.getName().endsWith(".txt")) {
            holder.getBinding().icon.setImageResource(R.drawable.icon_txt);
        }else if (item.getName().endsWith(".pdf")) {
            holder.getBinding().icon.setImageResource(R.drawable.icon_pdf);
        }else if (item.getName().endsWith(".docx")) {
            holder.getBinding().icon.setImageResource(R.drawable.icon_docx);
        }else if (item.getName().endsWith(".pptx")) {
            holder.getBinding().icon.setImageResource(R.drawable.icon_pptx);
        }else if (item.getName().endsWith(".png") || item.getName().endsWith(".jpg")) {
            holder.getBinding().icon.setImageResource(R.drawable.icon_download_image);
        }else {
            holder.getBinding().icon.setImageResource(R.drawable.icon_txt);
        }
        // Re-set on each bind so a recycled row offers to delete the file it now shows.
        holder.getBinding().container.setOnClickListener(v -> confirmDelete(item, v));

        return convertView;
    }

    public static class FileListHolder {

        public ItemRowBinding binding;

        public FileListHolder(ItemRowBinding binding) {
            this.binding = binding;
        }

        public ItemRowBinding getBinding() {
            return binding;
        }
    }
}
