/*
 * Starts the system image picker and, once the host activity forwards its onActivityResult here,
 * reports a local file path to the listener, or a cancel or a failure.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for TakePhoto (org.devio.takephoto, not served on Maven Central): onPickFromGallery starts the system image
 * picker (ACTION_GET_CONTENT, image/*); its result is turned into a file (a file: URI is used as
 * it is, other URIs are copied into the cache folder "takephoto") and reported through
 * takeSuccess, or takeCancel / takeFail.
 */
public class TakePhotoImpl implements TakePhoto {
    /** Request code of the picker. */
    public static final int PICK_FROM_GALLERY = 1005;

    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    /**
     * This stub ignores the bundle, unlike TakePhoto, which restores its saved crop options and
     * output URI from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Nothing is saved here, unlike TakePhoto, which writes those settings into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            listener.takeFail(null, "no image was returned");
            return;
        }
        try {
            TResult result = TResult.of(new TImage(toFile(uri).getAbsolutePath()));
            listener.takeSuccess(result);
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    private File toFile(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new IOException("no such file: " + file);
            }
            return file;
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }
}
