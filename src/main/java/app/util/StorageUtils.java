/*
 * Helpers for app-private storage under getFilesDir: each directory getter builds a path, creates
 * it if missing and returns it. The class also extracts a file extension, computes a file's MD5 as
 * a string in a chosen radix, and builds okhttp multipart bodies that carry a file in a "file"
 * part.
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.CloseUtils;

import app.userdata.CachePaths;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class StorageUtils
{

    public static File getDataDir(Context context)
    {
        // AudioRecorder takes its save directory from here.
        File audioCache = new File(context.getFilesDir(), CachePaths.audioCacheDir);
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(audioCache))
        {
            audioCache.mkdirs();
        }
        return audioCache;
    }

    /**
     * 文件 cache目录
     * */
    public static File getCacheDir(Context context)
    {

        File fileCache = new File(context.getFilesDir(), CachePaths.fileCacheDir);
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(fileCache))
        {
            fileCache.mkdirs();
        }
        return fileCache;
    }

    public static String getExtension(String name)
    {
        String extension = "";

        // A null or empty name returns an empty extension.
        if (name != null && name.length() > 0)
        {

            int index = name.lastIndexOf('.');

            // The text after the last dot, if any: "a.tar.gz" gives "gz", "a." gives nothing and
            // ".bashrc" gives "bashrc".
            if (index > -1 && index < name.length() - 1)
            {

                extension = name.substring(index + 1);
            }
        }

        return extension;
    }

    /**
     * Returns null for directories, missing files and any read or digest error.
     */
    public static String md5Digest(File file, int radix)
    {
        if (!file.isFile())
        {
            return null;
        }

        MessageDigest digest;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try
        {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1)
            {
                digest.update(buffer, 0, len);
            }
            in.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();

            CloseUtils.closeIOQuietly(in);

            return null;
        }

        // Signum 1 keeps the value non-negative; toString drops leading zeros, so in radix 16 the
        // result can be shorter than 32 characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(radix);
    }

    public static File getDistDir(Context context)
    {

        File distDir = new File(context.getFilesDir(), "dist");
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(distDir))
        {
            distDir.mkdirs();
        }
        return distDir;
    }

    public static File getFilesRoot(Context context)
    {
        // The same directory as getFilesDir, wrapped in a new File.
        File root = new File(context.getFilesDir().getPath());
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(root))
        {
            root.mkdirs();
        }
        return root;
    }

    public static okhttp3.MultipartBody buildFileBody(File srcFile)
    {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        // The part is labeled multipart/form-data, and okhttp reads srcFile when the request body
        // is written.
        builder.addFormDataPart("file", srcFile.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), srcFile));

        return builder.build();
    }

    public static okhttp3.MultipartBody buildUploadBody(File srcFile, String type, String classId)
    {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();

        // The "type" and "class_id" fields come before the file part, in that order.
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("class_id", classId);
        builder.addFormDataPart("file", srcFile.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), srcFile));

        return builder.build();
    }

    public static File getAppletDir(Context context)
    {
        // File(parent, child) resolves the child against the parent, so the leading slash still
        // places Applet inside the files directory.
        File distDir = new File(context.getFilesDir(), "/Applet/");
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(distDir))
        {
            distDir.mkdirs();
        }
        return distDir;
    }
}
