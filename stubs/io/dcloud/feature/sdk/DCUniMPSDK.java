/*
 * The config passed to initialize is kept but never read, so no capsule button or menu appears,
 * unlike the SDK, whose mini-app pages show them.
 */
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.dcloud.common.DHInterface.ICallBack;

/**
 * Stand-in for the DCloud uniMP SDK (io.dcloud, not served on Maven Central): runs mini-apps packed as .wgt files (zip
 * archives). releaseWgtToRunPathFromePath unpacks one into its run folder
 * (files/apps/APPID/www, APPID being the "id" in the package's manifest.json, else the file name
 * without ".wgt") and calls back with 1, or -1 and the reason. startApp runs nothing: it checks
 * that the app was unpacked and records the launch (getStartedApps).
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK instance = new DCUniMPSDK();

    private Context context;
    private DCSDKInitConfig config;
    private boolean initialized;
    private final List<String> startedApps = new ArrayList<>();
    private final List<JSONObject> startedArguments = new ArrayList<>();

    public static DCUniMPSDK getInstance() {
        return instance;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.initialized = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return initialized;
    }

    /** The run folder of an app (it may not exist yet). */
    public String getAppBasePath(Context context, String appid) {
        return new File(context.getFilesDir(), "apps/" + appid + "/www").getAbsolutePath();
    }

    public void releaseWgtToRunPathFromePath(String wgtPath, ICallBack callBack) {
        int code;
        Object result;
        if (!initialized) {
            code = -1;
            result = "the SDK is not initialized";
        } else {
            try {
                result = unpack(new File(wgtPath));
                code = 1;
            } catch (IOException | RuntimeException e) {
                code = -1;
                result = e.getMessage();
            }
        }
        if (callBack != null) {
            callBack.onCallBack(code, result);
        }
    }

    public void startApp(Context context, String appid, JSONObject arguments) throws Exception {
        if (!initialized) {
            throw new IllegalStateException("the SDK is not initialized");
        }
        File runDir = new File(getAppBasePath(context, appid));
        if (!runDir.isDirectory()) {
            throw new IllegalStateException("mini-app " + appid + " is not released to " + runDir);
        }
        synchronized (startedApps) {
            startedApps.add(appid);
            startedArguments.add(arguments);
        }
    }

    /** The ids of the apps started so far, in order. */
    public List<String> getStartedApps() {
        synchronized (startedApps) {
            return new ArrayList<>(startedApps);
        }
    }

    /** The arguments each start was given, in the order of getStartedApps. */
    public List<JSONObject> getStartedArguments() {
        synchronized (startedApps) {
            return new ArrayList<>(startedArguments);
        }
    }

    private String unpack(File wgt) throws IOException {
        if (!wgt.isFile()) {
            throw new IOException("no such file: " + wgt);
        }
        try (ZipFile zip = new ZipFile(wgt)) {
            String appid = appIdOf(zip, wgt.getName());
            File runDir = new File(getAppBasePath(context, appid));
            deleteTree(runDir);
            if (!runDir.mkdirs()) {
                throw new IOException("cannot create " + runDir);
            }
            String root = runDir.getCanonicalPath() + File.separator;
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(runDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the run folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return runDir.getAbsolutePath();
        }
    }

    private static String appIdOf(ZipFile zip, String fileName) throws IOException {
        ZipEntry manifest = zip.getEntry("manifest.json");
        if (manifest != null) {
            try (InputStream in = zip.getInputStream(manifest)) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                String id = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).optString("id", "");
                if (!id.isEmpty()) {
                    return id;
                }
            } catch (org.json.JSONException ignored) {
                // a manifest that is not JSON: the file name names the app
            }
        }
        return fileName.endsWith(".wgt") ? fileName.substring(0, fileName.length() - 4) : fileName;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }
}
