package app.util.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import app.net.RetrofitClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载并打开文件：a picture (by its name or url) is not downloaded, the listener gets its url to
 * show it; any other file is downloaded into the folder under the file name, and the listener
 * gets the file. Every listener call comes on the main thread.
 */
public class FileOpener {
    public static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    // the app's own client, so downloads take the same way as its other requests
    private static final OkHttpClient client = RetrofitClient.getInstance().okHttpClient;

    public final Activity activity;
    public final File dir;
    public String url;
    public String fileName;
    public DownloadListener listener = new DownloadListener() {
    };
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileOpener(Activity activity, File dir) {
        this.activity = activity;
        this.dir = dir;
    }

    public static FileOpener create(Activity activity, File dir) {
        return new FileOpener(activity, dir);
    }

    public static FileOpener with(Activity activity, File dir) {
        return create(activity, dir);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileUrl(String url) {
        setUrl(url);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener != null ? listener : new DownloadListener() {
        };
    }

    public void setDownloadListener(DownloadListener listener) {
        setListener(listener);
    }

    public static boolean isImage(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        for (String type : IMAGE_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    public void start() {
        if (url == null || url.trim().isEmpty()) {
            failed();
            return;
        }
        if (isImage(fileName) || isImage(url)) {
            final String imageUrl = url;
            mainHandler.post(() -> {
                listener.onImage(imageUrl);
                listener.onPictureReady(imageUrl);
            });
            return;
        }
        final String downloadUrl = url;
        final String name = fileName != null && !fileName.isEmpty()
                ? new File(fileName).getName() : UrlNames.lastSegment(downloadUrl);
        new Thread(() -> download(downloadUrl, name), "file-download").start();
    }

    private void download(String downloadUrl, String name) {
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            failed();
            return;
        }
        File target = new File(dir, name);
        File part = new File(dir, name + ".part");
        Request request = new Request.Builder().url(downloadUrl).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                failed();
                return;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    final String currentLength = String.valueOf(current);
                    mainHandler.post(() -> listener.onDownloadProgress(currentLength));
                }
            }
            if (target.exists() && !target.delete()) {
                failed();
                return;
            }
            if (!part.renameTo(target)) {
                failed();
                return;
            }
            mainHandler.post(() -> {
                listener.onDownloadSuccess(target, name);
                listener.onFinish(target, name);
                listener.onFileReady(target, downloadUrl);
            });
        } catch (IOException | IllegalArgumentException e) {
            part.delete();
            failed();
        }
    }

    private void failed() {
        mainHandler.post(() -> {
            listener.onDownloadFailed();
            listener.onError();
        });
    }

    /** The last path segment of a url, without its query. */
    private static final class UrlNames {
        static String lastSegment(String url) {
            String path = url;
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            int slash = path.lastIndexOf('/');
            String name = slash >= 0 ? path.substring(slash + 1) : path;
            return name.isEmpty() ? "download_" + System.currentTimeMillis() : name;
        }
    }

    /**
     * 下载回调：override only what is needed, the rest do nothing.
     */
    public abstract static class DownloadListener {
        /** The file is downloaded; fileName is its name in the folder. */
        public void onDownloadSuccess(File file, String fileName) {
        }

        /** Same moment as onDownloadSuccess. */
        public void onFinish(File file, String fileName) {
        }

        /** Same moment as onDownloadSuccess, with the url it came from. */
        public void onFileReady(File file, String url) {
        }

        public void onDownloadFailed() {
        }

        /** Same moment as onDownloadFailed. */
        public void onError() {
        }

        /** Bytes written so far. */
        public void onDownloadProgress(String currentLength) {
        }

        /** The url is a picture and was not downloaded. */
        public void onImage(String imageUrl) {
        }

        /** Same moment as onImage. */
        public void onPictureReady(String url) {
        }
    }
}
