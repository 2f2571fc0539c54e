/*
 * Shows a file attachment from a JPush IM message and downloads it while showing progress. The
 * message arrives as a sticky EventBus event, which register delivers straight away and which
 * fills message and fileContent before onCreate reads them for the labels. Tapping download swaps
 * the button for a progress display, attaches a progress callback and starts the download; on
 * completion it stores "isopen" on success or shows the error, and closes either way.
 * progressHandler and progressUpdater post to each other, feeding the shared progress field into
 * the bar.
 */
package com.pelratix.student.activity.chat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.FileContent;

import com.pelratix.student.R;

import com.blankj.utilcode.util.SPStaticUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DownLoadActivity extends Activity{
    public cn.jpush.im.android.api.model.Message message;
    public FileContent fileContent;
    public TextView titleView;
    public TextView nameView;
    public Button downloadButton;
    public ProgressBar progressBar;
    public TextView progressText;
    public ImageView closeButton;
    /**
     * Percent from 0 to 100, written by the download callback and read by progressUpdater.
     */
    public int progress = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_down_load);

        titleView = (TextView)findViewById(R.id.message_title_text);
        progressText = (TextView)findViewById(R.id.progressText);
        progressBar = (ProgressBar)findViewById(R.id.download_progress);
        downloadButton = (Button)findViewById(R.id.download_btn);
        nameView = (TextView)findViewById(R.id.file_name);
        closeButton = (ImageView)findViewById(R.id.message_file_close);

        // Must come before the fileContent reads below, since the sticky message is delivered
        // during register.
        EventBus.getDefault().register(this);

        titleView.setText(fileContent.getFileName());
        nameView.setText(fileContent.getFileName());
        long fileSize = fileContent.getFileSize();
        String showFileSize = formatFileSize(fileSize);
        // Label shows the size from formatFileSize, e.g. "下载(1.5 MB)".
        downloadButton.setText("下载("+ showFileSize+")");
        downloadButton.setTextColor(Color.WHITE);
        downloadButton.setOnClickListener((v)-> startDownload(v));
        closeButton.setOnClickListener((v)-> closeActivity(v));

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void receiveUser(cn.jpush.im.android.api.model.Message message) {
        this.message = message;
        fileContent = (FileContent)message.getContent();
    }

    private void closeActivity(View v) {
        this.finish();
    }

    private void startDownload(View v) {
        downloadButton.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        message.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
            @Override
            public void onProgressUpdate(double v) {
                // v is a fraction, so 0.457 becomes 45 after truncation.
                progress = (int)(v * 100);
                progressText.setText(progress+"%");
                progressHandler.post(progressUpdater);
            }
        });
        fileContent.downloadFile(message, new DownloadCompletionCallback() {
            @Override
            public void onComplete(int responseCode, String responseMessage, File file) {
                // Code 0 means success; any other code shows responseMessage.
                if (responseCode == 0) {
                    // 下载成功
                    SPStaticUtils.put("isopen",true);
                } else {
                    Toast.makeText(getApplicationContext(), "下载失败: " + responseMessage, Toast.LENGTH_SHORT).show();
                }
                DownLoadActivity.this.finish();

            }
        });
    }

    /**
     * Up to 1024 bytes stays in bytes ("1024 B"); 1536 gives "1.5 KB"; 153600 gives "150 KB",
     * since values over 100 drop the decimal; MB works the same way, and GB always keeps one
     * decimal.
     */
    public final String formatFileSize(long fileSize) {
        final long GB = 1024 * 1024 * 1024;
        final long MB = 1024 * 1024;
        final long KB = 1024;
        if (fileSize >= GB) {
            float f = (float) fileSize / GB;
            return String.format("%.1f GB", f);
        }
        if (fileSize >= MB) {
            float f = (float) fileSize / MB;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (fileSize > KB) {
            float f = (float) fileSize / KB;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format("%d B", fileSize);
        }
    }

    /**
     * Each message applies arg1 to the bar and posts progressUpdater again, keeping the refresh
     * loop going.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.arg1);
            progressHandler.post(progressUpdater);
        }
    };

    /**
     * Copies progress into a message for the handler; at 100 it clears every pending callback and
     * message on the handler, which ends the loop.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            Message m = progressHandler.obtainMessage();
            m.arg1 = progress;
            progressHandler.sendMessage(m);
            if (progress == 100) {
                progressHandler.removeCallbacksAndMessages(null);
            }
        }
    };

}
