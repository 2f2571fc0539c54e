/*
 * Base activity that forwards lifecycle and activity-result calls to a TakePhoto helper made on
 * first use, and acts as that helper's result listener. Each forwarding method calls the helper
 * before the superclass, and getTakePhoto creates it on demand, so it exists before super.onCreate
 * runs. A success is handed to onTakePhotoSuccess for subclasses; failure and cancel are only
 * logged.
 */
package com.pelratix.student.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

import app.base.LoadingView;
import app.base.Presenter;
import app.util.LogUtils;

/*
 * 带拍照/选图功能的基类Activity，拍照结果回调 onTakePhotoSuccess
 */
public abstract class TakePhotoActivity<T extends Presenter<V>, V extends LoadingView>
        extends BaseActivity<T, V> implements TakePhoto.TakeResultListener {
    /**
     * Null until the first getTakePhoto call; the forwarding methods all reach it through that
     * getter.
     */
    private TakePhoto takePhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the helper first, whatever its request code, and then the
        // superclass.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The activity is passed as both context and result listener, so outcomes arrive in
            // takeSuccess, takeFail and takeCancel below.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        onTakePhotoSuccess(result);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.log("----takeFail = " + msg);
    }

    @Override
    public void takeCancel() {
        LogUtils.log("----takeCancel");
    }

    /**
     * 拍照或选图成功，子类在这里取图片路径
     */
    public void onTakePhotoSuccess(TResult result) {

    }
}
