package app.util;

import android.content.Context;

import app.userdata.CachePaths;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class StorageUtils
{

    /**
     * Returns the audio cache directory under the internal files dir. It creates the directory
     * when the check fails, and the mkdirs result is not checked.
     */
    public static File getDataDir(Context context)
    {
        File audioCache = new File(context.getFilesDir(), CachePaths.audioCacheDir);
        if (!e.b.a.a.h_2.p(audioCache))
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
        if (!e.b.a.a.h_2.p(fileCache))
        {
            fileCache.mkdirs();
        }
        return fileCache;
    }

    /**
     * Examples: "a.tar.gz" gives "gz", "name." gives "", and a name with no dot gives "".
     */
    public static String getExtension(String name)
    {
        String extension = "";

        if (name != null && name.length() > 0)
        {

            int index = name.lastIndexOf('.');

            // The upper bound excludes a dot in last position, so a trailing dot gives no
            // extension.
            if (index > -1 && index < name.length() - 1)
            {

                extension = name.substring(index + 1);
            }
        }

        return extension;
    }

    /**
     * Returns null for anything other than a regular file, or when reading or digesting fails.
     */
    public static String md5Digest(File file, int radix)
    {
        if (!file.isFile())
        {
            return null;
        }

        MessageDigest digest;
        FileInputStream in;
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

            return null;
        }

        // Signum 1 keeps the digest non-negative. BigInteger drops leading zeros, so radix 16 can
        // yield fewer than 32 digits.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(radix);
    }

    public static File getDistDir(Context context)
    {

        File distDir = new File(context.getFilesDir(), "dist");
        if (!e.b.a.a.h_2.p(distDir))
        {
            distDir.mkdirs();
        }
        return distDir;
    }

    public static File getFilesRoot(Context context)
    {
        File root = new File(context.getFilesDir().getPath());
        if (!e.b.a.a.h_2.p(root))
        {
            root.mkdirs();
        }
        return root;
    }

    public static k.w buildFileBody(File srcFile)
    {
        k.w.a_2 builder = new k.w.a_2();
        builder.b("file", srcFile.getName(), k.b0.c(k.v.d("multipart/form-data"), srcFile));

        return builder.e();
    }

    /**
     * Adds the "type" and "class_id" fields before the file part, which carries the file's own
     * name.
     */
    public static k.w buildUploadBody(File srcFile, String type, String classId)
    {
        k.w.a_2 builder = new k.w.a_2();

        builder.a("type", type);
        builder.a("class_id", classId);
        builder.b("file", srcFile.getName(), k.b0.c(k.v.d("multipart/form-data"), srcFile));

        return builder.e();
    }

    public static File getAppletDir(Context context)
    {
        File distDir = new File(context.getFilesDir(), "/Applet/");
        if (!e.b.a.a.h_2.p(distDir))
        {
            distDir.mkdirs();
        }
        return distDir;
    }
}
