/*
 * Lists weak knowledge points for one subject page by page, filtered by a time range, search text
 * and one of two tabs that call different presenter queries. Search, tab change, time range change
 * and pull-to-refresh all reset to page 1 and replace the list; load-more raises pageNumber and
 * appends. showPoints receives each page with the isReset flag its request carried and ends the
 * matching refresh or load-more animation.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.error.KnowledgePointBean;

import app.ui.adapter.KnowledgePointAdapter;
import app.student.core.databinding.WeakKnowledgeBinding;
import app.presenter.KnowledgePointPresenter;
import app.view.callback.KnowledgePointView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WeakKnowledgeActivity extends BaseActivity<KnowledgePointPresenter, KnowledgePointView>
        implements KnowledgePointView {

    public WeakKnowledgeBinding binding;
    public KnowledgePointAdapter knowledgeAdapter;
    public String subjectId;
    /**
     * Index into timeRangeLabels, sent to the presenter as a string; picking the third label sends
     * "2".
     */
    public int timeRangeIndex = 0;
    public int pageNumber = 1;
    /**
     * false uses loadKnowledgePoints; true uses loadKnowledgePointsByType.
     */
    public boolean isSecondTab = false;
    public final String[] timeRangeLabels =
            {"全部", "2天内", "3-7天", "7-180天", "180天以上"};

    public static void startWithSubject(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, WeakKnowledgeActivity.class);
    }

    @Override
    public KnowledgePointPresenter createPresenter() {
        return new KnowledgePointPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = WeakKnowledgeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);

        if (getIntent() != null) {
            subjectId = getIntent().getExtras().getString("subject_id");
        }

        addDebouncingViews(binding.searchButton, binding.firstTabLayout, binding.secondTabLayout, binding.timeRangeText);

        binding.titleBar.titleText.setText("薄弱知识点强化");
        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));

        knowledgeAdapter = new KnowledgePointAdapter(subjectId);
        binding.knowledgeList.setAdapter(knowledgeAdapter);
        binding.knowledgeList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so it asks for the next page and appends with
        // isReset false.
        pageNumber++;
        loadKnowledgePoints(timeRangeIndex, false);
    }

    @Override
    public void initData() {
        reloadData();
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297753:
                reloadData();
                break;
            case 2131297034:
                // Switching tabs resets paging because the two tabs query through different
                // presenter methods.
                isSecondTab = false;
                updateTabStyle(1);
                reloadData();
                break;
            case 2131297041:
                isSecondTab = true;
                updateTabStyle(2);
                reloadData();
                break;
            case 2131297633:
                // Picking an entry stores its index and label and reloads from page 1.
                new com.lxj.xpopup.XPopup.Builder(this)
                        .asBottomList(null, timeRangeLabels, (index, label) -> onTimeRangeSelected(index, label))
                        .show();
                break;
            default:
                break;
        }
    }

    private void onTimeRangeSelected(int index, String label) {
        timeRangeIndex = index;
        binding.timeRangeText.setText(label);
        reloadData();
    }

    /**
     * 1 highlights the first tab and hides the second indicator, 2 does the reverse, and other
     * values change nothing.
     */
    public final void updateTabStyle(int selectedTab) {
        switch (selectedTab) {
            case 1:
                binding.firstTabText.setTextColor(getResources().getColor(2131099701));
                binding.firstTabIndicator.setVisibility(View.VISIBLE);
                binding.secondTabText.setTextColor(getResources().getColor(2131099751));
                binding.secondTabIndicator.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.firstTabText.setTextColor(getResources().getColor(2131099751));
                binding.firstTabIndicator.setVisibility(View.INVISIBLE);
                binding.secondTabText.setTextColor(getResources().getColor(2131099701));
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public final void reloadData() {
        pageNumber = 1;
        loadKnowledgePoints(timeRangeIndex, true);
    }

    /**
     * The search text is read at call time, so load-more uses whatever is in the box at that
     * moment.
     */
    public final void loadKnowledgePoints(int timeRangeIndex, boolean isReset) {
        if (isSecondTab) {
            mPresenter.loadKnowledgePointsByType(subjectId, String.valueOf(timeRangeIndex),
                    binding.searchEdit.getText().toString(), pageNumber, isReset);
        } else {
            mPresenter.loadKnowledgePoints(subjectId, String.valueOf(timeRangeIndex),
                    binding.searchEdit.getText().toString(), pageNumber, isReset);
        }
    }

    @Override
    public void showPoints(KnowledgePointBean.DataBean dataBean, boolean isReset) {
        // Non-empty pages and every reset reach the adapter, with isReset passed through.
        if (dataBean.getKnowledgepoints() != null && (isReset || dataBean.getKnowledgepoints().size() > 0)) {
            knowledgeAdapter.addData(dataBean.getKnowledgepoints(), isReset);
        }

        if (isReset) {
            // The empty view can appear only after a reset that returns a null or empty list;
            // load-more pages never change it.
            binding.emptyLayout.getRoot().setVisibility(
                    dataBean.getKnowledgepoints() != null && dataBean.getKnowledgepoints().size() > 0
                            ? View.GONE : View.VISIBLE);
            binding.refreshLayout.finishRefresh(true);
        } else {
            binding.refreshLayout.finishLoadMore(true);
        }
    }
}
