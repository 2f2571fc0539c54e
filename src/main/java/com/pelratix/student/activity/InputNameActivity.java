/*
 * Collects a name from the user and returns it to the calling activity as the "name" extra with
 * RESULT_OK. The confirm text in the toolbar checks the input; the back button or an empty field
 * leaves without setting a result.
 */
package com.pelratix.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelratix.student.base.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base.Presenter;
import app.ui.binding.SearchBarBinding;

public class InputNameActivity extends BaseActivity {
    public SearchBarBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public View getContentView() {
        binding = SearchBarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        binding.toolbarBinding.backImage.setOnClickListener(this::onBackClick);
        binding.toolbarBinding.titleText.setText("请输入您的姓名");
        binding.toolbarBinding.rightText.setText("完成");
        binding.toolbarBinding.rightText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.rightText.setOnClickListener(this::onConfirmClick);
        binding.imageView.setOnClickListener(this::onClearClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Empty text closes the screen like back. Text of one to six characters is returned and
     * finishes the activity. Seven or more characters only shows a toast and keeps the screen
     * open, so "abcdefg" (7 characters) is rejected.
     */
    private void onConfirmClick(View view) {
        if (StringUtils.isEmpty(binding.editText.getText().toString())) {
           onBackPressed();
           return;
        }
        if (binding.editText.getText().toString().length() <= 6) {
            Intent intent = new Intent();
            intent.putExtra("name", binding.editText.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showShort("亲，昵称要小于6个字符哟！");
        }
    }

    /**
     * Clears the field so the user can type again; nothing is returned.
     */
    private void onClearClick(View view) {
        binding.editText.setText("");
    }
}
