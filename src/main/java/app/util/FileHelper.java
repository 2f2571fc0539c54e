/*
 * Static file helpers: two size formatters that differ in units and rounding, a MIME lookup by
 * file name, and ZIP extraction. unzip maps each entry to a path under destDir with resolveFile.
 * Before writing, it checks with isInsideDir that the entry's canonical path lies within destDir.
 * It returns false at the first failed check or I/O error, closing the archive and, on copy
 * errors, deleting the partly written file.
 */
package app.util;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileHelper
{
    /**
     * Uses 1024-based steps chosen by strict upper bounds; for example, 1536 becomes 1.5 and
     * prints "1.50KB", and 512 prints "512.00B".
     */
    public static String formatFileSize(long size)
    {
        DecimalFormat format = new DecimalFormat("#.00");
        String result = "";
        // Zero is handled separately because the "#.00" pattern would print it as ".00".
        if (size == 0L)
        {
            return "0B";
        }
        else
        {
            if (size < 1024L)
            {
                result = format.format((double) size) + "B";
            }
            else if (size < 1048576L)
            {
                result = format.format((double) size / 1024.0D) + "KB";
            }
            else if (size < 1073741824L)
            {
                result = format.format((double) size / 1048576.0D) + "MB";
            }
            else
            {
                // 1.073741824E9 is 1024³, the gigabyte divisor.
                result = format.format((double) size / 1.073741824E9D) + "GB";
            }

            return result;
        }
    }

    /**
     * Unlike formatFileSize, the thresholds are exclusive, there is no GB step, and the output
     * uses the default locale's grouping, at most two decimals and a space before the unit; for
     * example, 1536 gives "1.5 KB" and 1024 stays in bytes.
     */
    public static String formatBytes(Number number)
    {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        double value = number.doubleValue();
        if (value > 1048576.0D)
        {
            return format.format(value / 1048576.0D) + " MB";
        }
        else
        {
            return value > 1024.0D ? format.format(value / 1024.0D) + " KB" : format.format(value) + " B";
        }
    }

    /**
     * Looks up the type from the name's extension in the JDK file-name map, which returns null for
     * unknown extensions.
     */
    public static String getMimeType(File file)
    {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(file.getName());
    }

    /**
     * Nests every "/"-separated part except the last as directories under baseDir and creates them
     * if missing; for example, "a/b/c.txt" under /out gives /out/a/b/c.txt and creates /out/a/b. A
     * name without "/" resolves directly under baseDir and creates nothing.
     */
    public static File resolveFile(String baseDir, String entryName)
    {
        String[] parts = entryName.split("/");
        File dir = new File(baseDir);
        if (parts.length > 1)
        {
            for (int i = 0; i < parts.length - 1; ++i)
            {
                String part = parts[i];
                dir = new File(dir, part);
            }

            if (!dir.exists())
            {
                dir.mkdirs();
            }

            entryName = parts[parts.length - 1];
            return new File(dir, entryName);
        }
        else
        {
            return new File(dir, entryName);
        }
    }

    /**
     * Compares canonical paths so ".." segments are resolved first; for example, entry "../x"
     * under /out becomes /x and fails. Appending the separator keeps /outer from matching base
     * /out.
     */
    private static boolean isInsideDir(String baseDir, File file)
    {
        try
        {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        }
        catch (IOException e)
        {
            // If canonicalizing fails, the file counts as outside, so unzip stops.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean unzip(File zipFile, String destDir)
    {
        ZipFile zip = null;

        try
        {
            zip = new ZipFile(zipFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }

        // Entries come in archive order, and a file may appear before its directory entry, which
        // is why resolveFile also creates parent directories.
        Enumeration entries = zip.entries();

        ZipEntry entry;
        FileOutputStream fileOut;
        while (entries.hasMoreElements())
        {
            entry = (ZipEntry) entries.nextElement();
            if (entry.isDirectory())
            {
                // Plain concatenation, so destDir needs a trailing separator: with "/out" and
                // entry "sub/", this gives /outsub/, the check below fails and unzip returns
                // false.
                String dirPath = destDir + entry.getName();
                dirPath.trim();
                File dir = new File(dirPath);
                if (!isInsideDir(destDir, dir))
                {
                    CloseUtils.closeIO(zip);
                    return false;
                }
                // mkdir creates only the last level, so nested directory entries depend on their
                // parents already existing.
                dir.mkdir();
            }
            else
            {
                // The raw entry path is checked before resolveFile creates any parent directories,
                // and the resolved file is checked again afterwards.
                if (!isInsideDir(destDir, new File(destDir, entry.getName())))
                {
                    CloseUtils.closeIO(zip);
                    return false;
                }
                File outFile = resolveFile(destDir, entry.getName());
                if (!isInsideDir(destDir, outFile))
                {
                    CloseUtils.closeIO(zip);
                    return false;
                }

                try
                {
                    // Any existing file at this path is overwritten.
                    fileOut = new FileOutputStream(outFile);
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                    CloseUtils.closeIO(zip);
                    return false;
                }

                BufferedOutputStream out = new BufferedOutputStream(fileOut);
                BufferedInputStream in = null;

                try
                {
                    in = new BufferedInputStream(zip.getInputStream(entry));
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CloseUtils.closeIO(out);
                    outFile.delete();
                    CloseUtils.closeIO(zip);
                    return false;
                }

                int len = 0;
                byte[] buffer = new byte[1024];

                try
                {
                    // Copies in 1 KB chunks through the buffered streams until read returns -1.
                    while ((len = in.read(buffer, 0, 1024)) != -1)
                    {
                        out.write(buffer, 0, len);
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CloseUtils.closeIO(in);
                    CloseUtils.closeIO(out);
                    outFile.delete();
                    CloseUtils.closeIO(zip);
                    return false;
                }

                // A failure while closing returns false but keeps the file already written.
                try
                {
                    in.close();
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CloseUtils.closeIO(out);
                    CloseUtils.closeIO(zip);
                    return false;
                }
            }
        }

        try
        {
            // True only when every entry was extracted and the archive also closes without error.
            zip.close();
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
