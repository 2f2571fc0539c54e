/*
 * Shows one class member's profile and lets the viewer open the member's records, ban or unban
 * them, and act on the badge image. initData asks GroupMemberPresenter for the member and the ban
 * state, and the replies arrive in showMember and showBanState. The banDuration stored there
 * decides whether the ban row opens an unban popup or NoSpeakActivity. onManagerSet flips isSpeak
 * and the badge icon each time the presenter calls it.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.group.MemberBean;
import com.pelratix.student.popup.SpeakingPopup;

import app.userdata.UserSession;
import app.ui.binding.RoundedAvatarItemBinding;
import app.presenter.GroupMemberPresenter;
import app.view.callback.GroupMemberView;

public class PersonalDataActivity extends BaseActivity<GroupMemberPresenter, GroupMemberView>
        implements GroupMemberView {
    public RoundedAvatarItemBinding binding;
    public String classId;
    public String userId;
    /**
     * Starts as false and is toggled by every onManagerSet call; it only selects which badge image
     * is shown.
     */
    public boolean isSpeak = false;
    /**
     * Latest ban length from showBanState; a value above 0 means the member is currently banned.
     */
    public long banDuration;
    public String jpushGid;

    @Override
    public GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = RoundedAvatarItemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadGroupMembers(classId, userId);
        mPresenter.updateBanState(classId, userId, "1");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            classId = getIntent().getExtras().getString("class_id");
            userId = getIntent().getExtras().getString("user_id");
            // jpush_gid is kept for the record search opened from the first row.
            jpushGid = getIntent().getExtras().getString("jpush_gid");
            getIntent().getExtras().getString("plate_id");
        }

        binding.headerBinding.titleText.setText("人员信息");
        binding.headerBinding.backImage.setOnClickListener(this::onBackClick);
        addDebouncingViews(binding.badgeImage, binding.firstLayout, binding.secondLayout);
    }

    @Override
    public void showBanState(long duration) {
        banDuration = duration;
        // Any positive duration shows the banned label; 0 or a negative value shows the unset
        // label.
        binding.textView3.setText(duration > 0 ? "禁言中" : "未设置");
    }

    @Override
    public void showMember(MemberBean.DataBean dataBean) {
        UserSession.showDisplayName(binding.textView2, dataBean.getRealname(), dataBean.getNickname(), dataBean.getMember_id());
        binding.textView1.setText("ID：" + dataBean.getMember_id());
        // Glide.with throws for a destroyed activity. A reply that arrives after the screen has
        // closed therefore skips only the avatar, and the name and id are still set.
        if (!isDestroyed()) {
            com.bumptech.glide.Glide.with(this)
                    .load(dataBean.getPhoto())
                    .placeholder(2131231025)
                    .into(binding.avatarImage);
        }
    }

    @Override
    public void onManagerSet() {
        isSpeak = !isSpeak;
        binding.badgeImage.setImageResource(isSpeak ?
                2131231074 : 2131231072);
    }

    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            // Opens the member's record search with the group id from the intent and the member's
            // user id.
            case R.id.linearLayout1_326:
                SearchRecordActivity.launch(jpushGid, userId);
                break;
            case R.id.linearLayout2_338:
                // A member who is already banned gets the unban popup; otherwise the duration
                // screen opens with the same class and user ids.
                if (banDuration > 0) {
                    showSpeakingPopup();
                } else {
                    NoSpeakActivity.start(classId, userId);
                }
                break;
            case R.id.imageView_member:
                mPresenter.quitGroup(classId, userId);
                break;
        }
    }

    /**
     * 展示禁言弹窗
     */
    public final void showSpeakingPopup() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        BasePopupView basePopupView = new SpeakingPopup(this, null, () -> {
                    unbanMember();
                });
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

    /**
     * 解禁
     */
    private void unbanMember() {
        // Sends a duration of 0 for this class and user to lift the ban.
        mPresenter.unbanStudent(classId, userId, 0);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Keys written here must match those read in initView.
     */
    public static void start(String classId, String userId, String jpushGid, String plateId) {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("user_id", userId);
        bundle.putString("jpush_gid", jpushGid);
        bundle.putString("plate_id", plateId);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, PersonalDataActivity.class);
    }

}
