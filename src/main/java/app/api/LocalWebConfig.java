/*
 * Holds a file URL to index.html in the app's dist directory, ending in '#' so a fragment can be
 * appended.
 */
package app.api;

import com.pelratix.student.App;

import app.util.StorageUtils;

public class LocalWebConfig {
    public static final String indexUrl = "file://" + StorageUtils.getDistDir(App.getAppContext()).getPath() + "/index.html#";

}
