/*
 * Lists the user's permission reports. initData asks AuthReportPresenter to load them, the
 * presenter returns the list through showAuthReport, and the list goes to the adapter shown in the
 * recycler view. The empty_view layout is registered as the recycler view's empty view.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.AuthReportBean;

import app.ui.adapter.AuthReportAdapter;
import app.view.callback.AuthReportView;
import app.ui.binding.ActivityMyPermissionBinding;
import app.presenter.AuthReportPresenter;

import java.util.List;

public class MyPermissionActivity extends BaseActivity<AuthReportPresenter, AuthReportView>
        implements AuthReportView {
    public ActivityMyPermissionBinding binding;
    public AuthReportAdapter adapter;
    public LinearLayout emptyView;

    @Override
    public AuthReportPresenter createPresenter() {
        return new AuthReportPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ActivityMyPermissionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadAuthReport();
    }

    @Override
    public void showAuthReport(List<AuthReportBean.DataBean> dataBeans) {
        // Uses the adapter created in initView, so initView must have run before the presenter
        // replies.
        adapter.setData(dataBeans);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        // emptyView is looked up by id in the activity's content view, not through the binding.
        emptyView = findViewById(R.id.empty_view);
        binding.toolbar.titleText.setText("我的权限");
        binding.toolbar.backImage.setOnClickListener(this::onBackClick);
        adapter = new AuthReportAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(emptyView);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
