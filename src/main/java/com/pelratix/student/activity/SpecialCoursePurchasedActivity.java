/*
 * Lists the courses the user has bought. initData asks PurchasedPresenter for them, and
 * showPurchasedCourses fills the adapter. It toggles the empty layout so that it shows only when
 * the list has no items. There is no paging or refresh on this screen.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.course.PurchasedBean;

import app.home.list.PurchasedAdapter;
import app.view.callback.PurchasedView;
import app.ui.binding.ActivitySpecialCoursePurchasedBinding;
import app.presenter.PurchasedPresenter;

import java.util.List;

public class SpecialCoursePurchasedActivity extends BaseActivity<PurchasedPresenter, PurchasedView>implements PurchasedView {

    public ActivitySpecialCoursePurchasedBinding binding;
    public PurchasedAdapter purchasedAdapter;

    @Override
    public PurchasedPresenter createPresenter() {
        return new PurchasedPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ActivitySpecialCoursePurchasedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.color_FFFFFF);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("已购特色课");
        purchasedAdapter = new PurchasedAdapter();
        binding.recyclerView.setAdapter(purchasedAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        mPresenter.loadPurchased();
    }

    @Override
    public void showPurchasedCourses(List<PurchasedBean.DataBean> dataBeans) {
        purchasedAdapter.setData(dataBeans);
        // Zero items shows the empty layout; any items hide it.
        binding.emptyLayout.getRoot().setVisibility(dataBeans.size() > 0 ? View.GONE : View.VISIBLE);
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

}
