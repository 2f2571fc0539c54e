/*
 * Shows and edits the user's profile: avatar, nickname and sex, read from values kept in
 * UserSession's preferences. Each edit goes through UserInfoPresenter, whose callbacks write the
 * new value back into the preferences and the views. An avatar comes from the gallery picker or
 * the TakePhoto base class and is uploaded. The returned URL is then saved through the presenter
 * and sent to JMessage along with the same local file kept in avatarFile.
 */
package com.pelratix.student.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.base.TakePhotoActivity;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.popup.PopupBottomLayout;

import app.userdata.UserSession;
import app.student.core.databinding.UserInfoBinding;
import app.presenter.UserInfoPresenter;
import app.module.picture.PictureConfigs;
import app.util.FeatureGate;
import app.util.LogUtils;
import app.view.callback.UserInfoView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends TakePhotoActivity<UserInfoPresenter, UserInfoView>
        implements UserInfoView {

    public UserInfoBinding binding;
    /**
     * Local image being uploaded, kept so showPhoto can pass the same file to JMessageClient once
     * the upload returns.
     */
    public File avatarFile;
    public FeatureGate compressConfig;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = UserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        requestPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only on first creation, not after a restore, openAvatarPicker clears the picture
        // selector's image cache or asks for storage permission.
        if (savedInstanceState == null) {
            openAvatarPicker();
        }
        setStatusBarColor(2131100141);
        binding.titleBar.titleText.setText("个人信息");
        compressConfig = FeatureGate.create(getTakePhoto());

        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));
        addDebouncingViews(binding.avatarLayout, binding.nameLayout, binding.sexLayout);
        // Guards against handing Glide a destroyed activity, which Glide rejects.
        if (!isDestroyed())
            com.bumptech.glide.Glide.with(mActivity)
                    .load(UserSession.getUserPrefs().getString("user_photo"))
                    .placeholder(2131231025).into(binding.avatarImage);
    }

    @Override
    public void initData() {
        UserSession.showUserName(binding.nameText);
        // Stored values "1" and "2" select the two labels; any other value leaves the text as it
        // was laid out.
        if (UserSession.getUserPrefs().getString("user_sex").equals("1")) {
            binding.sexText.setText("男");
        } else if (UserSession.getUserPrefs().getString("user_sex").equals("2")) {
            binding.sexText.setText("女");
        }
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297072: {
                PictureSelectionModel model = PictureSelector.create(this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                model.imageEngine(PictureConfigs.getImageEngine());
                model.isWeChatStyle(true);
                model.isGif(false);
                model.selectionMode(1);
                model.isEnableCrop(true);
                model.isCompress(true);
                model.freeStyleCropEnabled(true);
                // Each returned image is uploaded at once. The path prefers the crop, then the
                // compressed file, then the original.
                model.forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String path;
                            if (media.isCut() && !media.isCompressed()) {
                                path = media.getCutPath();
                            } else if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else {
                                path = media.getPath();
                            }
                            avatarFile = new File(path);
                            if (avatarFile != null) {
                                mPresenter.uploadPhoto(avatarFile);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.info("1PictureSelector Cancel");
                    }
                });
                break;
            }
            case 2131297073:
                // onActivityResult matches request code 4 to read the new name.
                com.blankj.utilcode.util.ActivityUtils.startActivityForResult(this, InputNameActivity.class, 4);
                break;
            case 2131297074: {
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                // The popup reports the chosen value to onSexSelected, which passes it to the
                // presenter.
                BasePopupView sexPopup = new PopupBottomLayout(this, 2131493305, this::onSexSelected);
                builder.asCustom(sexPopup);
                sexPopup.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens no picker: with write permission it deletes the picture selector's cached images, and
     * without it it requests that permission with request code 1.
     */
    public final void openAvatarPicker() {
        if (com.luck.picture.lib.permissions.PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(UserInfoActivity.this, com.luck.picture.lib.config.PictureMimeType.ofImage());
        } else {
            com.luck.picture.lib.permissions.PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    private void onSexSelected(int sex) {
        mPresenter.updateSex(sex);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. The "name" extra holds the new nickname, and a null intent is
        // ignored.
        if (resultCode == -1 && requestCode == 4) {
            // 改名成功
            if (intent != null) mPresenter.updateNickname(intent.getStringExtra("name"));
        }
    }

    @Override
    public void showPhoto(UpdateFileBean updateFileBean) {
        // Saves the uploaded URL through the presenter, then updates the JMessage avatar with the
        // local avatarFile; the callback only logs the result code.
        mPresenter.updatePhoto(updateFileBean.getFile_url());
        JMessageClient.updateUserAvatar(avatarFile, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.debug("---i = " + i);
            }
        });
    }

    @Override
    public void onTakePhotoSuccess(org.devio.takephoto.model.TResult result) {
        super.onTakePhotoSuccess(result);
        String path;
        // Same path rule as the upload screen: a non-empty compressed path is used only when the
        // gate is enabled. The chosen file is uploaded directly.
        if (compressConfig.isEnabled()) {
            if (!StringUtils.isEmpty(result.getImage().getCompressPath())) {
                path = result.getImage().getCompressPath();
            } else {
                path = result.getImage().getOriginalPath();
            }
        } else {
            path = result.getImage().getOriginalPath();
        }
        avatarFile = new File(path);
        if (avatarFile != null) {
            mPresenter.uploadPhoto(avatarFile);
        }
    }

    @Override
    public void showNickname(String newName) {
        UserSession.getUserPrefs().put("user_name", newName);
        binding.nameText.setText(newName);
        ToastUtils.showShort("修改成功");
    }

    @Override
    public void showSex(int sex) {
        UserSession.getUserPrefs().put("user_sex", String.valueOf(sex));
        // Any value other than 1 shows the second label.
        if (sex == 1) binding.sexText.setText("男");
        else binding.sexText.setText("女");
        ToastUtils.showShort("修改成功");
    }

    @Override
    public void showPhotoUpdate(String url) {
        // The URL is stored first so initView loads the new avatar on the next visit.
        UserSession.getUserPrefs().put("user_photo", url);
        if (!isDestroyed()) {
            com.bumptech.glide.Glide.with(UserInfoActivity.this)
                    .load(url)
                    .placeholder(2131231025)
                    .into(binding.avatarImage);
        }
    }
}
