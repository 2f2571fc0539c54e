package org.devio.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

/**
 * Stand-in for TakePhoto (org.devio.takephoto, not served on Maven Central): picks an image file for an activity and
 * reports it to a TakeResultListener. The activity forwards its onCreate, onSaveInstanceState and
 * onActivityResult.
 */
public interface TakePhoto {
    /** Opens the system picker for one image. */
    void onPickFromGallery();

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
