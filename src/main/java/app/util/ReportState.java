/*
 * Holds static state for the whole process, shared with the log reporter: a flag that marks an
 * enter request in flight, and the log id the server returned. It also has a helper that checks
 * the screen size class.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;

public class ReportState {
    public static boolean reporting;
    public static String logId;

    public static String getLogId() {
        return logId;
    }

    public static boolean isReporting() {
        return reporting;
    }

    /**
     * 设置上报状态
     *
     * @param reporting
     */
    public static void setReporting(boolean reporting) {
        ReportState.reporting = reporting;
    }

    /**
     * 设置日志id
     *
     * @param logId
     */
    public static void setLogId(String logId) {
        ReportState.logId = logId;
    }

    /**
     * 判断是否是大屏幕
     *
     * @return
     */
    public static boolean isLargeScreen(Context context) {
        // Masks the size bits out of screenLayout; large and xlarge both compare at or above
        // SCREENLAYOUT_SIZE_LARGE, so both return true.
        if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }
        return false;
    }
}
