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
import app.student.core.support.picture.PictureConfigs;
import app.util.FeatureGate;
import app.util.LogUtils;
import app.student.core.view.UserInfoView;

import e.b.a.a.t;
import e.b.a.a.x;
import e.l.a.a.e1.i_2;
import e.l.a.a.j0;
import e.l.a.a.k0;
import e.l.a.a.y0.j_2;

import java.io.File;
import java.util.List;

/**
 * Shows and edits avatar, name and sex. Each saved value is also written to UserSession so the
 * next open shows it.
 */
public class UserInfoActivity extends TakePhotoActivity<UserInfoPresenter, UserInfoView>
        implements UserInfoView {

    public UserInfoBinding binding;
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
        // The picker opens at once only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            openAvatarPicker();
        }
        setStatusBarColor(2131100141);
        binding.titleBar.titleText.setText("个人信息");
        compressConfig = FeatureGate.from(getCompressConfigContext());

        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));
        addDebouncingViews(binding.avatarLayout, binding.nameLayout, binding.sexLayout);
        // The cached photo URL loads only while the activity is alive.
        if (!isDestroyed())
            e.c.a.b_2.t(mActivity)
                    .n(UserSession.getInstance().getString("user_photo"))
                    .U(2131231025).u0(binding.avatarImage);
    }

    @Override
    public void initData() {
        UserSession.showUserName(binding.nameText);
        // Sex is stored as "1" or "2". Any other value leaves the label unchanged.
        if (UserSession.getInstance().getString("user_sex").equals("1")) {
            binding.sexText.setText("男");
        } else if (UserSession.getInstance().getString("user_sex").equals("2")) {
            binding.sexText.setText("女");
        }
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297072: {
                j0 model = k0.a(this)
                        .g(e.l.a.a.r0.a_2.p());
                model.c(PictureConfigs.getImageEngine());
                model.h(true);
                model.g(false);
                model.i(1);
                model.f(true);
                model.e(true);
                model.b(true);
                model.forResult(new j_2<LocalMedia>() {
                    @Override
                    public void a(List<LocalMedia> result) {
                        // Each picked item starts an upload. avatarFile ends up holding the last
                        // one.
                        for (LocalMedia media : result) {
                            String path;
                            if (media.B() && !media.A()) {
                                path = media.m();
                            } else if (media.A()) {
                                path = media.l();
                            } else {
                                path = media.u();
                            }
                            avatarFile = new File(path);
                            if (avatarFile != null) {
                                mPresenter.uploadAvatar(avatarFile);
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
                // Request code 4 must match the check in onActivityResult.
                e.b.a.a.a_2.p(this, InputNameActivity.class, 4);
                break;
            case 2131297074: {
                e.m.b.a_2.a_3 builder = new e.m.b.a_2.a_3(this);
                BasePopupView sexPopup = new PopupBottomLayout(this, 2131493305, this::onSexSelected);
                builder.g(sexPopup);
                sexPopup.J();
                break;
            }
            default:
                break;
        }
    }

    /**
     * With write-storage permission the picker opens directly. Otherwise the permission is
     * requested with request code 1.
     */
    public final void openAvatarPicker() {
        if (e.l.a.a.b1.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            i_2.j(UserInfoActivity.this, e.l.a.a.r0.a_2.p());
        } else {
            e.l.a.a.b1.a_2.d(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    private void onSexSelected(int sex) {
        mPresenter.updateSex(sex);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. The new name comes back in the "name" extra.
        if (resultCode == -1 && requestCode == 4) {
            // 改名成功
            if (intent != null) mPresenter.updateName(intent.getStringExtra("name"));
        }
    }

    /**
     * The server copy takes the uploaded URL, while JMessage gets the local avatarFile. A pick
     * made before this callback would send JMessage a different file. The JMessage result is only
     * logged.
     */
    @Override
    public void onAvatarUploaded(UpdateFileBean updateFileBean) {
        mPresenter.updateAvatar(updateFileBean.getFile_url());
        JMessageClient.updateUserAvatar(avatarFile, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.debug("---i = " + i);
            }
        });
    }

    @Override
    public void onTakePhotoSuccess(m.a.a.c.j_2 result) {
        super.onTakePhotoSuccess(result);
        String path;
        if (compressConfig.isEnabled()) {
            if (!t.b(result.a().getCompressPath())) {
                path = result.a().getCompressPath();
            } else {
                path = result.a().getOriginalPath();
            }
        } else {
            path = result.a().getOriginalPath();
        }
        avatarFile = new File(path);
        if (avatarFile != null) {
            mPresenter.uploadAvatar(avatarFile);
        }
    }

    @Override
    public void onNameChanged(String newName) {
        UserSession.getInstance().putString("user_name", newName);
        binding.nameText.setText(newName);
        x.p("修改成功");
    }

    /**
     * Stored as a string so initData's "1"/"2" comparison matches. Any value other than 1 shows
     * "女".
     */
    @Override
    public void onSexChanged(int sex) {
        UserSession.getInstance().putString("user_sex", String.valueOf(sex));
        if (sex == 1) binding.sexText.setText("男");
        else binding.sexText.setText("女");
        x.p("修改成功");
    }

    @Override
    public void showAvatar(String url) {
        // The URL is saved before the destroyed check, so it persists even when the image is not
        // shown.
        UserSession.getInstance().putString("user_photo", url);
        if (!isDestroyed()) {
            e.c.a.b_2.x(UserInfoActivity.this)
                    .n(url)
                    .U(2131231025)
                    .u0(binding.avatarImage);
        }
    }
}
