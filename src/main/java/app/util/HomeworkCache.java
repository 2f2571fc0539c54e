package app.util;

import app.userdata.UserSession;

/**
 * All keys live in the "student_task" store of the user session.
 */
public class HomeworkCache
{
    public static void clearHomeworkCache()
    {
        // Clearing writes empty strings rather than removing the keys.
        getPrefs().s("HOMEWORK_SELECTED_QUESTION", "");
        getPrefs().s("HOMEWORK_SELECTED_VIDEO", "");
        getPrefs().s("HOMEWORK_USED_HID", "");
    }

    /**
     * Looked up on every call, so reads and writes follow whichever session is current.
     */
    public static e.b.a.a.q_2 getPrefs()
    {
        return UserSession.getPrefs("student_task");
    }

    public static String getValue(String key)
    {
        return getPrefs().l(key);
    }

    public static void clearKey(String key)
    {
        getPrefs().s(key, "");
    }

    public static void putValue(String key, String value)
    {
        getPrefs().s(key, value);
    }

}
