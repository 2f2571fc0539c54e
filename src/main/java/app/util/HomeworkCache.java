/*
 * Reads and writes strings in the "student_task" preferences from UserSession, fetching them again
 * on each call; clearing stores an empty string instead of removing the key.
 */
package app.util;

import app.userdata.UserSession;

public class HomeworkCache
{
    /**
     * Resets the three homework selection keys.
     */
    public static void clearHomeworkCache()
    {
        getPrefs().put("HOMEWORK_SELECTED_QUESTION", "");
        getPrefs().put("HOMEWORK_SELECTED_VIDEO", "");
        getPrefs().put("HOMEWORK_USED_HID", "");
    }

    public static com.blankj.utilcode.util.SPUtils getPrefs()
    {
        return UserSession.getPrefs("student_task");
    }

    public static String getValue(String key)
    {
        return getPrefs().getString(key);
    }

    public static void clearKey(String key)
    {
        getPrefs().put(key, "");
    }

    public static void putValue(String key, String value)
    {
        getPrefs().put(key, value);
    }

}
