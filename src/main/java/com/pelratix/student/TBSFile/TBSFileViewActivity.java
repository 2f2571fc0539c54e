/*
 * Downloads the document at the url passed in the intent into the app's cache folder through
 * FileOpener, showing its name and a progress state, then hands it to a system viewer with an
 * ACTION_VIEW intent. The listener records the finished file in downloadedFile and calls openFile
 * at once; later taps on the status line call openFile again. An empty url closes the screen
 * before anything starts.
 */
package com.pelratix.student.TBSFile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.pelratix.student.R;

import java.io.File;
import java.util.Locale;

import app.util.StorageUtils;
import app.util.download.FileOpener;

/**
 * 文件预览：downloads the document at the url handed in into the cache folder, shows its name and
 * the download state, then opens it with a viewer of the system. A failed download or a file no
 * viewer can open is told on the screen.
 */
public class TBSFileViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "file_url";

    public String fileUrl;
    public File downloadedFile;
    public TextView titleText;
    public TextView statusText;
    public ProgressBar progressBar;

    /**
     * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed to start the
     * screen from it.
     */
    public static void viewFile(Context context, String url) {
        Intent intent = new Intent(context, TBSFileViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_file_view_layout);
        titleText = findViewById(R.id.tbs_title_text);
        statusText = findViewById(R.id.tbs_status_text);
        progressBar = findViewById(R.id.tbs_progress);
        findViewById(R.id.tbs_back_button).setOnClickListener(v -> finish());
        // Tapping the status line tries to open the file again; openFile returns at once until the
        // download has set downloadedFile.
        statusText.setOnClickListener(v -> openFile());

        fileUrl = getIntent().getStringExtra(EXTRA_URL);
        if (fileUrl == null || fileUrl.trim().isEmpty()) {
            AndroidUtils.showToast(this, "文件地址为空");
            finish();
            return;
        }
        String name = fileName(fileUrl);
        titleText.setText(name);
        statusText.setText("正在下载…");
        progressBar.setVisibility(View.VISIBLE);

        // FileOpener posts its listener calls to the main thread, so these callbacks can touch the
        // views directly.
        FileOpener opener = FileOpener.create(this, StorageUtils.getCacheDir(this));
        opener.setListener(new FileOpener.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file, String fileName) {
                downloadedFile = file;
                progressBar.setVisibility(View.GONE);
                statusText.setText("下载完成，点击打开");
                openFile();
            }

            @Override
            public void onDownloadFailed() {
                progressBar.setVisibility(View.GONE);
                statusText.setText("文件下载失败");
            }
        });
        opener.setFileName(name);
        opener.setUrl(fileUrl);
        opener.start();
    }

    /**
     * Drops the query, then keeps what follows the last '/': a path /docs/report.pdf?v=2 gives
     * report.pdf. A url ending in '/' gives an empty name, and FileOpener then names the file
     * itself.
     */
    public static String fileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /**
     * Opens the downloaded file with a viewer that handles its type.
     */
    public void openFile() {
        if (downloadedFile == null || isFinishing()) {
            return;
        }
        String extension = FileUtils.getFileExtension(downloadedFile).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri;
        try {
            // getUriForFile throws IllegalArgumentException when the file is outside the
            // provider's configured paths; the plain file uri is used then.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".utilcode.fileprovider", downloadedFile);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(downloadedFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        // Lets the chosen viewer read the content uri it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            statusText.setText("没有可以打开此文件的应用");
        }
    }
}
