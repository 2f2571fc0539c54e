/*
 * Redeems a code the user types. Tapping the value text trims the input, keeps it and sends it to
 * ExchangePresenter. An error shows its message in the label with a shake. Success hides the label
 * and opens ExchangeServiceActivity with the code and the returned data.
 */
package com.pelratix.student.activity;

import com.pelratix.student.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.ExchangeBean.DataBean;

import app.ui.binding.FormBinding;
import app.presenter.ExchangePresenter;
import app.view.callback.ExchangeView;

public class ExchangeActivity extends BaseActivity<ExchangePresenter, ExchangeView> implements ExchangeView {
    private FormBinding binding;
    private Animation shakeAnimation;
    /**
     * Trimmed code from the latest tap; onExchangeSuccess reads it.
     */
    private String submittedCode;
    @Override
    public ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }
    @Override
    public void initData() {

    }
    @Override
    public void showExchangeError(String errorMessage) {
        binding.labelText.setText(errorMessage);
        binding.labelText.setVisibility(View.VISIBLE);
        // The shake replays on every error, even when the message is the same as before.
        binding.labelText.startAnimation(shakeAnimation);
    }
    @Override
    public View getContentView() {
        binding = FormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        binding.titleBar.title.setText("兑换服务");
        binding.titleBar.back.setOnClickListener(v -> onBackClicked(v));
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        binding.valueText.setOnClickListener(v -> onExchangeClicked(v));
    }
    @Override
    public void onExchangeSuccess(DataBean data) {
        binding.labelText.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, ExchangeServiceActivity.class);
        // The code passed on is the one that was sent for redemption, not the field's current text.
        intent.putExtra("code", submittedCode);
        Bundle bundle = new Bundle();
        // ExchangeServiceActivity must read the "code" string extra and the Serializable "data"
        // extra under these keys.
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    private void onExchangeClicked(View view) {
        // Surrounding whitespace is stripped, so " AB12 " is sent as "AB12"; an empty result is
        // still passed to the presenter.
        submittedCode = binding.input.getText().toString().trim();
        mPresenter.redeemCode(submittedCode);
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }
}
