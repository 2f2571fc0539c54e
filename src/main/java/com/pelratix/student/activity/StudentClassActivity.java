/*
 * Screen that only inflates its layout and sets a white status bar. createPresenter returns null,
 * and initData loads nothing, so no data reaches this screen.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.ui.binding.ActivityStudentClassBinding;

public class StudentClassActivity extends BaseActivity {

    public ActivityStudentClassBinding binding;

    @Override
    public View getContentView() {
        binding = ActivityStudentClassBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.color_FFFFFF);
    }


    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }
}
