/*
 * Serves the picture selector's ImageEngine calls by handing each URL to Glide with the given
 * context. Plain, grid and folder loads go straight into the ImageView, the last two decoded at a
 * fixed pixel size and center-cropped; the long-image load sends the bitmap to a
 * SubsamplingScaleImageView and reports start and end through the optional callback.
 */
package com.pelratix.student.module.chat.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片加载引擎：loads the picker's pictures with Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A long picture goes into the subsampling view, which shows it tiled; the callback hears when
     * loading starts and ends.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (longImageView == null) {
            loadImage(context, url, imageView);
            return;
        }
        // The target wraps imageView only so Glide has a view to tie the request to; the decoded
        // bitmap itself goes to longImageView in onResourceReady.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // cachedBitmap tells the subsampling view not to recycle the bitmap, which stays
                // owned by Glide.
                longImageView.setImage(ImageSource.cachedBitmap(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load only hides the loading state; longImageView is left as it was.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Left empty because CustomViewTarget requires it and longImageView, not this target,
            // holds the bitmap.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap decodes a still frame and override(180, 180) sizes it in pixels before
        // centerCrop, so a 900x450 picture ends as a 180x180 square from its middle.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
