/*
 * Lists the files in the app's cache directory and deletes them all after confirmation. initData
 * fills FileListAdapter from StorageUtils.getCacheDir, with a loading popup shown around the scan.
 * When nothing is listed, the tip view set as the empty view appears. Tapping the clear control
 * opens a confirm popup whose action runs clearCache.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.ui.adapter.FileListAdapter;
import app.ui.binding.ListLayoutBinding;
import app.ui.dialog.LoadPopupManager;
import app.util.StorageUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * 清理缓存文件
 */

public class ClearCacheFileActivity extends BaseActivity {

    public ListLayoutBinding binding;
    public FileListAdapter adapter;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void showClearDialog(View view) {
        new com.lxj.xpopup.XPopup.Builder(this)
                .asConfirm("全部清理", "是否清理全部缓存文件?", this::clearCache).show();
    }

    /**
     * Deletes on the calling thread between showing and dismissing the loading popup. Clearing the
     * adapter afterwards lets the list fall back to the empty view without rescanning.
     */
    private void clearCache() {
        LoadPopupManager.getInstance().show(this);
        FileUtils.deleteAllInDir(StorageUtils.getCacheDir(this));
        LoadPopupManager.getInstance().dismiss();
        adapter.clearData();
    }

    @Override
    public View getContentView() {
        binding = ListLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        binding.footer.titleText.setText("清理缓存文件");
        binding.titleBar.cleanTip.setText("很干净，不需要清理哦！");
        binding.footer.backButton.setOnClickListener(this::onBackClicked);
        adapter = new FileListAdapter(this);
        binding.list.setAdapter(adapter);
        // The title bar root, holding the "nothing to clean" tip, is shown whenever the adapter is
        // empty.
        binding.list.setEmptyView(binding.titleBar.getRoot());
        binding.emptyText.setOnClickListener(this::showClearDialog);
    }

    @Override
    public void initData() {
        LoadPopupManager.getInstance().show(this);
        adapter.clearData();
        List<File> files = FileUtils.listFilesInDir(StorageUtils.getCacheDir(this));
        // A null or empty listing leaves the adapter cleared, so the empty view shows.
        if (files != null && files.size() > 0) {
            adapter.updateData(files, false);
        }
        LoadPopupManager.getInstance().dismiss();
    }
}
