/*
 * Displays one picture full-screen with the uploader's avatar, name and time, all passed as string
 * extras by start(). The activity has no presenter, so createPresenter returns null. Glide loads
 * both images only while the activity is not destroyed. Clicks on debounced views reach
 * onClickView, which can save the picture at url through ImageUtils.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.ui.binding.AvatarItemBinding;
import app.util.ImageUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class PictureDetailActivity extends BaseActivity {
    public String url, photo, name, time;
    public AvatarItemBinding binding;

    @Override
    public Presenter createPresenter() {
        // A null presenter is returned because this screen makes no requests of its own.
        return null;
    }

    @Override
    public View getContentView() {
        binding = AvatarItemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(false, true);
        if (getIntent() != null) {
            url = getIntent().getExtras().getString("url");
            photo = getIntent().getExtras().getString("photo");
            name = getIntent().getExtras().getString("name");
            time = getIntent().getExtras().getString("time");
        }
        binding.backBtn.setOnClickListener(view -> onBackPressed());
        // Glide.with on a destroyed activity is avoided by this check.
        if (!isDestroyed()) {
            Glide.with(this).load(url).into(binding.pictureImage);
            ((RequestBuilder) Glide.with(this).load(photo).placeholder(2131231025)).into(binding.avatarImage);
        }
        binding.nameText.setText(name);
        binding.timeText.setText(time);
        // Debounced views deliver their clicks to onClickView rather than to their own listeners.
        addDebouncingViews(binding.saveBtn);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            // A click on the view with id badgeImage saves the picture at the full-size url, not
            // the avatar.
            case R.id.badgeImage:
                ImageUtils.saveImage(this, url);
                break;
        }
    }

    /**
     * Keys written here must match the keys that initView reads back.
     */
    public static void start(String url, String photo, String name, String time) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("photo", photo);
        bundle.putString("name", name);
        bundle.putString("time", time);
        ActivityUtils.startActivity(
                bundle, PictureDetailActivity.class
        );
    }
}
