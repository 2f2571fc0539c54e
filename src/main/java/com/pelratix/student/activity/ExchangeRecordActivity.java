/*
 * Lists the user's redemption records. initView sets up the list and looks up the empty view, and
 * initData asks ExchangeRecordPresenter for the records. showExchangeRecords fills the adapter and
 * shows the empty view only when no records come back.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.ExchangeRecordBean.DataBean;

import app.ui.binding.ActivityExchangeRecordBinding;
import app.home.list.ExchangeRecordAdapter;
import app.presenter.ExchangeRecordPresenter;
import app.view.callback.ExchangeRecordView;

import java.util.List;

public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter, ExchangeRecordView> implements ExchangeRecordView {
    private ExchangeRecordAdapter recordAdapter;
    /**
     * Looked up by ID in initView rather than through the binding, so that ID must exist in the
     * inflated layout.
     */
    private LinearLayout emptyView;
    private ActivityExchangeRecordBinding binding;
    @Override
    public ExchangeRecordPresenter createPresenter() {
        return new ExchangeRecordPresenter(this);
    }
    @Override
    public void showExchangeRecords(List<DataBean> records) {
        recordAdapter.setData(records);
        // An empty list makes the empty view visible, and any record hides it; the list itself
        // stays visible either way.
        emptyView.setVisibility(records.size() > 0 ? View.GONE : View.VISIBLE);

    }
    @Override
    public View getContentView() {
        binding = ActivityExchangeRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initData() {
        // The records come back asynchronously through showExchangeRecords.
        mPresenter.loadExchangeRecords();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        emptyView = findViewById(2131296947);
        binding.titleBar.title.setText("兑换记录");
        binding.titleBar.back.setOnClickListener(v -> onBackClicked(v));
        recordAdapter = new ExchangeRecordAdapter();
        binding.recordList.setAdapter(recordAdapter);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this));
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }

}
