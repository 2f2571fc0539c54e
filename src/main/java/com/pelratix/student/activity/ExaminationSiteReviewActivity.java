/*
 * Inflates a checkable item layout, sets the status bar color, and supplies no presenter and no
 * data loading.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.ui.binding.ItemCheckableBinding;

public class ExaminationSiteReviewActivity extends BaseActivity {
    private ItemCheckableBinding binding;
    @Override
    public View getContentView() {
        binding = ItemCheckableBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
    }
    @Override
    public Presenter createPresenter() {
        return null;
    }
    @Override
    public void initData() {

    }
}
