/*
 * Shows today's learning-bean progress: initView sets up the adapter and a header view, initData
 * asks the presenter for the points, and showLearningPoint writes the total and the rows.
 */
package com.pelratix.student.activity.learning;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.learning.LearningPointBean;

import app.home.list.LearningPointAdapter;
import app.ui.learning.contract.LearningPointView;
import app.student.core.databinding.LearningPointHeaderBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.presenter.learning.LearningPointPresenter;

public class LearningPointProgressActivity extends BaseActivity<LearningPointPresenter, LearningPointView> implements LearningPointView {

    public RecyclerPanelBinding binding;
    public LearningPointAdapter adapter;

    @Override
    public LearningPointPresenter createPresenter() {
        return new LearningPointPresenter(this);
    }

    /**
     * 创建recyclerview头部
     */
    public final View createFooterView() {
        // The inflated root is added as the list header in initView; each call inflates a new
        // view.
        LearningPointHeaderBinding headerBinding = LearningPointHeaderBinding.inflate(getLayoutInflater());
        return headerBinding.getRoot();
    }

    @Override
    public void showLearningPoint(LearningPointBean pointBean) {
        // This is the panel's own titleText, not the one under wrapList that holds the page title.
        binding.titleText.setText(String.valueOf(pointBean.getPoint_num()));

        // A null or empty list leaves the adapter untouched, so rows from an earlier call stay on
        // screen.
        if (pointBean.getList() != null && pointBean.getList().size() > 0){
            adapter.setData(pointBean.getList());
        }
    }

    @Override
    public View getContentView() {
        binding = RecyclerPanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadLearningPoints();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);

        binding.wrapList.titleText.setText("今日学习获取学习豆进度");
        binding.wrapList.backButton.setOnClickListener(this::goBack);

        adapter = new LearningPointAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addHeaderView(createFooterView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base behaviour.
        super.onCreate(savedInstanceState);
    }

    private void goBack(View view) {
        onBackPressed();
    }
}
