/*
 * Defines cache directory paths under the app's external cache directory, computed once when each
 * class initializes. The paths are only built as strings here; nothing creates the directories.
 */
package app.userdata;

import com.pelratix.student.App;

import java.util.HashMap;

public class CachePaths {
    /**
     * Concatenating a File into a String uses its path, giving for example "<cacheDir>/file/".
     */
    public static final String fileCacheDir = App.getAppContext().getExternalCacheDir() + "/file/";
    public static final String audioCacheDir = App.getAppContext().getExternalCacheDir() + "/audio/";

    public static class JChatPaths {
        public static String jChatDir = App.getAppContext().getExternalCacheDir().getAbsolutePath() + "/JChatDemo";
        /**
         * Relative path that does not start with the cache directory, unlike jChatDir.
         */
        public static String recvFilesDir = "/JChatDemo/recvFiles/";

        static {
            new HashMap<>();
            new HashMap<>();
        }
    }



}
