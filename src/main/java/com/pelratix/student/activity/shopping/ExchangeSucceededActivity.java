/*
 * Success page after an exchange, with two actions. Continue exchanging returns to the mall, and
 * exchange records opens the record list; both finish this page. It has no presenter.
 */
package com.pelratix.student.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.ui.binding.TwoTextBinding;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 功 能: 兑换成功
 */
public class ExchangeSucceededActivity extends BaseActivity {

    public TwoTextBinding binding;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public View getContentView() {
        binding = TwoTextBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        binding.header.titleText.setText("兑换成功");
        binding.header.backButton.setOnClickListener(this::onBackClick);
        addDebouncingViews(binding.secondView, binding.firstView);
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297586://继续兑换
                Intent intent = new Intent(this, IntegralMallActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing mall instance
                // in the task, rather than stacking a second mall.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityUtils.startActivity(intent);
                finish();
                break;
            case 2131297754://兑换记录
                // The record list opens and this page finishes, so backing out of the records does
                // not return here.
                ActivityUtils.startActivity(MallExchangeRecordActivity.class);
                finish();
                break;
        }
    }


}
