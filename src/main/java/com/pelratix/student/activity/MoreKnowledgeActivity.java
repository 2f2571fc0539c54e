/*
 * Shows a paged list of knowledge items for one subject, fetched through GrowUpPresenter ten at a
 * time. pageNum holds the last requested page. The initial load and pull-to-refresh reset it to 1
 * and pass true, while load-more increments it and passes false. The presenter answers through
 * showGrowUpKnowledge, which hands the list and the flag to the adapter. Tapping an item opens a
 * popup for choosing a video.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;
import com.pelratix.student.popup.ChoosePointVideoPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.adapter.GrowUpKnowledgeAdapter;
import app.view.callback.GrowUpView;
import app.ui.binding.ActivityMoreKnowledgeBinding;
import app.presenter.GrowUpPresenter;

import java.util.List;

public class MoreKnowledgeActivity extends BaseActivity<GrowUpPresenter, GrowUpView>
        implements GrowUpView {
    public LinearLayout emptyView;
    public String subjectId;

    /**
     * Last page requested. initData, onRefresh and onLoadMore all share it, so it must be reset
     * before a refresh and advanced before a load-more.
     */
    public int pageNum = 1;
    public GrowUpKnowledgeAdapter adapter;
    public ActivityMoreKnowledgeBinding binding;

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public GrowUpPresenter createPresenter() {
        return new GrowUpPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ActivityMoreKnowledgeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        pageNum = 1;
        // subjectId and adapter come from initView, so this request and its reply through
        // showGrowUpKnowledge depend on initView having run first.
        mPresenter.loadGrowUpKnowledge(subjectId, String.valueOf(pageNum), "10", true);
    }

    @Override
    public void showGrowUpKnowledge(List<GrowUpKnowledgeBean.DataBean> dataBeans, boolean isRefresh) {
        adapter.updateData(dataBeans, isRefresh);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        emptyView = findViewById(R.id.empty_view);
        if (getIntent() != null) {
            subjectId = getIntent().getExtras().getString("subject_id");
        }
        binding.toolbar.titleText.setText("更多");
        binding.toolbar.backImage.setOnClickListener(this::onBackClick);
        adapter = new GrowUpKnowledgeAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(emptyView);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setOnItemClickListener((position, studyId, videoId) -> {
            showChoosePointVideo(position, studyId, videoId);
        });

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mPresenter.loadGrowUpKnowledge(subjectId, String.valueOf(pageNum), "10", true);
        // The refresh indicator is closed after 500 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(500);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment means the request uses the new value. After a refresh pageNum is 1, so
        // the next two load-mores ask for pages 2 and 3.
        mPresenter.loadGrowUpKnowledge(subjectId, String.valueOf(++pageNum), "10", false);
        refreshLayout.finishLoadMore(500);
    }

    private void showChoosePointVideo(int position, String studyId, String videoId) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        // The popup gets the screen's subjectId, an empty string, and the tapped item's studyId
        // and videoId.
        BasePopupView basePopupView = new ChoosePointVideoPopup(this, subjectId, "", studyId, videoId);
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

    public static void start(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, MoreKnowledgeActivity.class);
    }
}
