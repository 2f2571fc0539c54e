/*
 * Screen for joining a class. start puts the class id into a bundle, initView reads it back from
 * the intent extras, and initData asks the ClassPresenter to load that class. The presenter
 * answers through showClassInfo, which fills the name, the member count and the logo. A click
 * routed to onClickView with the tvFirst id calls joinClass. On success a toast is shown and the
 * screen closes after a delay.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.AddClassBean;

import app.presenter.ClassPresenter;
import app.ui.binding.RoundImageBinding;
import app.view.callback.AddClassView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class AddClassActivity extends BaseActivity<ClassPresenter, AddClassView> implements AddClassView {
    public RoundImageBinding binding;
    public String classId;

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * 启动页面
     * @param classId classId
     */
    public static void start(String classId) {
        // The "class_id" key must match the one initView reads back.
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        ActivityUtils.startActivity(bundle, AddClassActivity.class);
    }

    @Override
    public ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    public void showClassInfo(AddClassBean.DataBean dataBean) {
        binding.levelView.setText(dataBean.getName());
        binding.scoreView.setText("(共" + dataBean.getNum() + "人)");
        // Glide cannot start a load on a destroyed activity, so the logo request is skipped once
        // the screen is gone.
        if(!isDestroyed()){
            ((RequestBuilder) Glide.with(this).load(dataBean.getLogo_url()).placeholder(2131230923)).into(binding.avatarView);
        }
    }

    @Override
    public View getContentView() {
        binding = RoundImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.addClass(classId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            // getExtras() is not null-checked, so this screen expects to be opened with a bundle,
            // as start does.
            classId = getIntent().getExtras().getString("class_id");
        }
        binding.header.title.setText("加入班级");
        binding.header.backButton.setOnClickListener(this::goBack);
        addDebouncingViews(binding.nameView);
    }

    @Override
    public void onClickView(View v) {
        if(R.id.tvFirst == v.getId()){
            mPresenter.joinClass(classId);
        }
    }

    @Override
    public void onJoinClassSuccess() {
        ToastUtils.showShort("加入班级成功");
        // finish is posted 1200 ms later on the main looper, so the success toast appears while
        // the screen is still up.
        new Handler(getMainLooper()).postDelayed(this::finish, 1200);
    }
}
