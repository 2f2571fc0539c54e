package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for JMessage IM (cn.jpush.im, not served on Maven Central): a file sent in a conversation. The
 * service keeps the sender's file where it is; downloadFile copies it into the receiver's cache
 * folder (jmessage/files), reporting progress to the message's progress callback.
 */
public class FileContent extends MessageContent {
    private final String fileName;
    private final long fileSize;
    private final String sourcePath;
    private String localPath;

    public FileContent(File file) throws FileNotFoundException {
        super(ContentType.file);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        this.fileName = file.getName();
        this.fileSize = file.length();
        this.sourcePath = file.getAbsolutePath();
        this.localPath = sourcePath;
    }

    FileContent(String fileName, long fileSize, String sourcePath) {
        super(ContentType.file);
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.sourcePath = sourcePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    /** The downloaded (or, for the sender, the original) file's path; null before a download. */
    public String getLocalPath() {
        return localPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void downloadFile(Message message, DownloadCompletionCallback callback) {
        File source = sourcePath == null ? null : new File(sourcePath);
        if (source == null || !source.isFile()) {
            JMessageClient.runOnMain(() -> callback.onComplete(1, "file not found: " + sourcePath, null));
            return;
        }
        try {
            File dir = new File(JMessageClient.getCacheDir(), "jmessage/files");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, fileName);
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            localPath = target.getAbsolutePath();
            ProgressUpdateCallback progress = message == null ? null : message.getOnContentDownloadProgressCallback();
            JMessageClient.runOnMain(() -> {
                if (progress != null) {
                    progress.onProgressUpdate(1.0);
                }
                callback.onComplete(0, "Success", target);
            });
        } catch (IOException e) {
            JMessageClient.runOnMain(() -> callback.onComplete(1, e.getMessage(), null));
        }
    }

    /** Rebuilds a file content from its stored fields (see Message.fromJson). */
    public static FileContent restore(String fileName, long fileSize, String sourcePath, String localPath) {
        FileContent content = new FileContent(fileName, fileSize, sourcePath);
        content.localPath = localPath;
        return content;
    }
}
