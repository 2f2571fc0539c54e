/*
 * Formats a byte count in 1024-based units with rounding half up: whole numbers for K, one decimal
 * for M and two for GB.
 */
package app.util;

import java.math.BigDecimal;

/**
 * 文件大小转换
 * */
public class SizeFormatter
{
    /**
     * 转换文件大小,接收一个long型表示文件大小，返回一个格式化后的文件大小
     */
    public static String formatSize(long size)
    {
        if (size <= 0)
        {
            return "0B";
        }
        if (size < 1024)
        {
            return size + "B";
        }
        // 按原来的1024KB=1M来算
        if ((size >= 1024) && (size < 1048576))
        {
            // For example, 1536 bytes is 1.5, which rounds to "2K".
            return new BigDecimal(1.0 * size / 1024).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "K";
        }
        if ((size >= 1048576) && (size < (1024 * 1024 * 1024)))
        {
            // For example, 1572864 gives "1.5M"; doubleValue prints at least one decimal, so
            // exactly 2 MB gives "2.0M".
            return new BigDecimal(1.0 * size / (1024 * 1024)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "M";
        }
        return new BigDecimal(1.0 * size / (1024 * 1024 * 1024)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
                + "GB";
    }
}
