/*
 * Static instructions page for exchanging study beans. It has no presenter and loads no data; it
 * only sets the status bar colour, the title and a back button.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.view.View;

import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.ui.binding.ActivityExchangeInstructionsBinding;

/**
 * 功 能: 学习豆兑换说明
 */
public class ExchangeInstructionsActivity extends BaseActivity {

    public ActivityExchangeInstructionsBinding binding;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is created because this page makes no requests.
        return null;
    }

    @Override
    public View getContentView() {
        binding = ActivityExchangeInstructionsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        binding.titleBar.titleText.setText("兑换说明");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
    }

}
