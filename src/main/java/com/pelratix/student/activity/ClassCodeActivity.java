/*
 * Shows a class's name, logo and a QR code rendered locally from a URL, all taken from the extras
 * that newInstance writes. initView reads the three extras, loads the logo with Glide and draws
 * the code bitmap, or, when the URL is empty, shows a confirm dialog whose two buttons both finish
 * the activity. It has no presenter, and initData does nothing.
 */
package com.pelratix.student.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.ui.binding.ClassCodeBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.RequestBuilder;

public class ClassCodeActivity extends BaseActivity {

    // UI Binding
    private ClassCodeBinding binding;

    // Intent Extras
    private String className;
    private String qrUrl;
    private String logoUrl;

    /**
     * The three keys must match the ones initView reads back.
     */
    public static void newInstance(String className, String qrCode, String logo) {
        Bundle args = new Bundle();
        args.putString("class_name", className);
        args.putString("qr_url", qrCode);
        args.putString("logo_url", logo);
        ActivityUtils.startActivity(args, ClassCodeActivity.class);
    }

    @Override
    public View getContentView() {
        binding = ClassCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);

        if (getIntent() != null) {
            className = getIntent().getExtras().getString("class_name");
            qrUrl = getIntent().getExtras().getString("qr_url");
            logoUrl = getIntent().getExtras().getString("logo_url");
        }

        binding.titleBar.backButton.setOnClickListener(v -> onBackPressed());
        binding.titleBar.titleText.setText("班级二维码");
        binding.classNameText.setText(className);

        // Glide refuses to start a load for a destroyed activity, hence the check before
        // Glide.with.
        if (!isDestroyed()) {
            ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(logoUrl)
                    .placeholder(2131230923))
                    .into(binding.logoImage);
        }

        // The code bitmap is 400 by 400 pixels. When StringUtils.isEmpty(qrUrl) holds, a dialog is shown instead,
        // and either choice closes the screen.
        if (!StringUtils.isEmpty(qrUrl)) {
            Bitmap qrCode = com.uuzuche.lib_zxing.activity.CodeUtils.createImage(qrUrl, 400, 400, null);
            binding.qrCodeImage.setImageBitmap(qrCode);
        } else {
            new com.lxj.xpopup.XPopup.Builder(this)
                    .asConfirm(null, "当前班级无法生成二维码",
                            this::onNoQrConfirmed,
                            this::onNoQrCancelled)
                    .show();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    private void onNoQrConfirmed() {
        finish();
    }

    private void onNoQrCancelled() {
        finish();
    }
}
