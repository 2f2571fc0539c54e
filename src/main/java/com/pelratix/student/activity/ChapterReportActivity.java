/*
 * Shows a chart of a student's chapters and the detailed report for the chapter selected in it.
 * initData asks ChapterPresenter for the chapter list, and showChapters plots each chapter's
 * percent, selects the last chapter and loads its report. The previous and next chapter ids, with
 * "0" meaning none, are kept in step with the selection by updateNeighbourChapters. It is reached
 * from a chart tap, from showChapters, and through selectChapterById when an arrow is clicked.
 * showChapterReport fills in dates, counts and difficulty bars. The submit button asks for a test
 * by chapter or by knowledge point, and showTestId opens it in the web exam page.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.increase.ChapterBean;
import com.pelratix.student.bean.increase.ChapterReportBean;

import app.presenter.ChapterPresenter;
import app.ui.adapter.ChapterReportAdapter;
import app.ui.binding.ReportLayoutBinding;
import app.view.callback.ChapterReportView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChapterReportActivity extends BaseActivity<ChapterPresenter, ChapterReportView> implements ChapterReportView {

    public ReportLayoutBinding binding;
    public ChapterReportAdapter knowledgeAdapter;
    public app.adapter.item.ChapterReportAdapter rightAnswerAdapter;
    public String chapterId;
    public String chapterName;
    public String knowledgeId;
    public String subjectId;
    /**
     * Id of the chapter before the selected one, or "0" when there is none; the top arrow reads
     * it.
     */
    public String prevChapterId;
    /**
     * Id of the chapter after the selected one, or "0" when there is none; the bottom arrow reads
     * it.
     */
    public String nextChapterId;
    /**
     * X-axis labels for the chart, numbered from "1" so that label k is chapterList index k-1.
     */
    public List<String> chapterIndexLabels = new ArrayList<>();
    public List<Integer> chapterProgressValues = new ArrayList<>();
    /**
     * Maps each chart label to that chapter's percent, parsed from the chapter's string value.
     */
    public Map<String, Integer> chapterIndexMap = new HashMap<>();
    public List<ChapterBean.DataBean> chapterList;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // 图表选中章节
    private void onChapterSelected(int position) {
        // 根据选中位置，更新相邻的上、下章的id和图标
        updateNeighbourChapters(position);
        // 加载当前选中章节的章节报告
        mPresenter.loadChapterReport(chapterList.get(position).getId(), subjectId);
    }

    public static void start(String subjectId, String chapterId, String knowledgeId, String chapterName) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("chapter_id", chapterId);
        bundle.putString("knowledge_id", knowledgeId);
        bundle.putString("chapter_name", chapterName);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, ChapterReportActivity.class);
    }

    @Override
    public ChapterPresenter createPresenter() {
        return new ChapterPresenter(this);
    }

    /**
     * 更新上、下一章ID和图标
     */
    public final void updateNeighbourChapters(int position) {
        // Example with three chapters: position 0 gives prev "0" and next id[1], position 1 gives
        // prev id[0] and next id[2], and position 2 gives prev id[1] and next "0". Each missing
        // neighbour gets the same "no chapter" icon.
        if (position == 0) {
            // 在第一章
            if (chapterList.size() > 1) {
                // 有下一章，无上一章
                nextChapterId = chapterList.get(position + 1).getId();
                prevChapterId = "0";
                binding.topImage.setBackgroundResource(2131231609);
                binding.bottomImage.setBackgroundResource(2131231557);
            } else {
                // 无下一章，无上一章
                prevChapterId = "0";
                nextChapterId = "0";
                binding.topImage.setBackgroundResource(2131231609);
                binding.bottomImage.setBackgroundResource(2131231609);
            }
        } else {
            // 非第一章
            int prevIndex = position - 1;
            if (prevIndex >= 0) {
                // 有上一章
                prevChapterId = chapterList.get(prevIndex).getId();
                binding.topImage.setBackgroundResource(2131231557);
            } else {
                // 无上一章
                nextChapterId = chapterList.get(position + 1).getId();
                prevChapterId = "0";
                binding.topImage.setBackgroundResource(2131231609);
            }
            int nextIndex = position + 1;
            if (nextIndex > (chapterList.size() - 1)) {
                // 无下一章
                nextChapterId = "0";
                prevChapterId = chapterList.get(prevIndex).getId();
                binding.bottomImage.setBackgroundResource(2131231609);
            } else {
                // 有下一章
                nextChapterId = chapterList.get(nextIndex).getId();
                binding.bottomImage.setBackgroundResource(2131231557);
            }
        }
    }

    /**
     * 根据上、下一章id在章节集合中选中相应位置，并更新按钮图标
     */
    public final void selectChapterById(String chapterId) {
        // The chart is 1-based, so list index i is selected as i + 1. An id with no match changes
        // nothing, and if an id appears twice the later match decides the final state.
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterId.equals(chapterList.get(i).getId())) {
                updateNeighbourChapters(i);
                // 给自定义view设置选中的位置
                binding.chartReportView.setSelectIndex(i + 1);
            }
        }
    }

    @Override
    public void showTestId(String testId) {
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + "/exam/paper?test_id=" + testId + "&subject_id=" + subjectId);
    }

    @Override
    public View getContentView() {
        binding = ReportLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // 加载章节列表
        mPresenter.loadChapter(knowledgeId, chapterId, subjectId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            // The Objects.requireNonNull call is made only on the first read; the later reads
            // reuse the same extras.
            chapterId = Objects.requireNonNull(getIntent().getExtras()).getString("chapter_id");
            knowledgeId = getIntent().getExtras().getString("knowledge_id");
            subjectId = getIntent().getExtras().getString("subject_id");
            chapterName = getIntent().getExtras().getString("chapter_name");
        }
        // 报告header
        binding.titleBar.backButton.setOnClickListener(this::onBackClicked);
        binding.titleBar.titleText.setText(chapterName);
        // 下面的列表集合
        knowledgeAdapter = new ChapterReportAdapter(subjectId, chapterId);
        binding.listView.setAdapter(knowledgeAdapter);
        rightAnswerAdapter = new app.adapter.item.ChapterReportAdapter();
        binding.gridView.setAdapter(rightAnswerAdapter);
        // 初始化自定义的图表
        binding.chartReportView.setOnSelectedActionClick(this::onChapterSelected);
        // 注册防重复点击的视图
        addDebouncingViews(binding.topImage, binding.bottomImage, binding.labelText);
    }

    @Override
    public void showChapterReport(ChapterReportBean.DataBean report) {
        // 完成时间
        if (!StringUtils.isEmpty(report.getFinish_time()))
            binding.rateText.setText(TimeUtils.millis2String(Long.parseLong(report.getFinish_time()) * 1000L, "yyyy-MM-dd"));
        // 完成率
        binding.valueText.setText(report.getPercent());
        // 已突破知识点个数
        binding.titleText.setText(report.getClearance_know_num());
        // 薄弱知识点
        binding.averageText.setText(report.getWeak_know_num());
        // 测评题量与用时
        SpanUtils.with(binding.countText)
                .append("本次测评共")
                .append(report.getQuestion_num())
                .setForegroundColor(getResources().getColor(2131099701))
                .append("题，用时")
                .append(report.getTotal_time())
                .append("秒")
                .create();
        // 正确题号集合
        rightAnswerAdapter.setData(report.getIs_right());
        // 知识点集合
        knowledgeAdapter.clearData();
        if (report.getAllknowledge() != null && report.getAllknowledge().size() > 0)
            knowledgeAdapter.setData(report.getAllknowledge());
        // Hides the knowledge section when the report has no knowledge items.
        binding.layoutOne.setVisibility(report.getAllknowledge() != null && report.getAllknowledge().size() > 0 ? View.VISIBLE : View.GONE);
        // 简单、一般、困难数量
        binding.layoutTwo.setVisibility(report.getQuestion_simple_num() > 0 ? View.VISIBLE : View.GONE);
        // Medium questions use layoutFour and totalText, and difficult ones use layoutThree and
        // scoreText.
        binding.layoutFour.setVisibility(report.getQuestion_medium_num() > 0 ? View.VISIBLE : View.GONE);
        binding.layoutThree.setVisibility(report.getQuestion_difficult_num() > 0 ? View.VISIBLE : View.GONE);
        binding.unitText.setText("共" + report.getQuestion_simple_num() + "题");
        binding.totalText.setText("共" + report.getQuestion_medium_num() + "题");
        binding.scoreText.setText("共" + report.getQuestion_difficult_num() + "题");
        // 根据数量进度展示百分比
        if (Integer.parseInt(report.getQuestion_num()) > 0) {
            // Each bar shows that difficulty's share of all questions as a percentage. With 3
            // simple questions out of 10 the result is 30, and 1 out of 3 gives 33.33, rounded to
            // 33, so the three bars need not add up to 100.
            float firstProgressMax = (Float.parseFloat(String.valueOf(report.getQuestion_simple_num())) * 100) / Float.parseFloat(report.getQuestion_num());
            float secondProgressMax = (Float.parseFloat(String.valueOf(report.getQuestion_medium_num())) * 100) / Float.parseFloat(report.getQuestion_num());
            float thirdProgressMax = (Float.parseFloat(String.valueOf(report.getQuestion_difficult_num())) * 100) / Float.parseFloat(report.getQuestion_num());
            binding.progressFirst.setProgress(Math.round(firstProgressMax));
            binding.progressSecond.setProgress(Math.round(secondProgressMax));
            binding.progressThird.setProgress(Math.round(thirdProgressMax));
        } else {
            binding.progressFirst.setProgress(0);
            binding.progressSecond.setProgress(0);
            binding.progressThird.setProgress(0);
        }
    }

    @Override
    public void showChapters(List<ChapterBean.DataBean> chapterList) {
        // All three chart collections are cleared, so a repeated callback rebuilds the chart
        // instead of adding to it.
        chapterIndexLabels.clear();
        chapterProgressValues.clear();
        chapterIndexMap.clear();
        this.chapterList = chapterList;
        if (this.chapterList != null && this.chapterList.size() > 0) {
            // 第一步：赋值给自定义图表集合：x轴（章节序号）、y轴刻度
            for (int i = 0; i < this.chapterList.size(); i++) {
                chapterIndexLabels.add((i + 1) + "");
                // 每章的正确率
                chapterIndexMap.put((i + 1) + "", Integer.valueOf(this.chapterList.get(i).getPercent()));
            }
            // Y-axis ticks 0, 50, 100 and 150.
            for (int i = 0; i < 4; i++) {
                chapterProgressValues.add(i * 50);
            }
            // 第二步：初始化
            binding.chartReportView.initChart(chapterIndexMap, chapterIndexLabels, chapterProgressValues);
            // 第三步：默认选中最后一个
            binding.chartReportView.setSelectIndex(this.chapterList.size());
            // 第四步：显示图表
            binding.chartReportView.setVisibility(View.VISIBLE);
            // 第五步：默认展示最后一个章节报告
            mPresenter.loadChapterReport(this.chapterList.get(this.chapterList.size() - 1).getId(), subjectId);
            // 第六步：更新上、下一章
            updateNeighbourChapters(this.chapterList.size() - 1);
        }
    }

    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // 按章节或知识点生成测评
                if (StringUtils.isEmpty(chapterId))
                    mPresenter.loadTestByIds(knowledgeId, subjectId);
                else
                    mPresenter.loadChapterTest(chapterId, subjectId);
                break;
            case R.id.bottomImage:
                // 下一章节
                if (nextChapterId != null && !nextChapterId.equals("0")) {
                    // 根据上、下章id请求数据
                    mPresenter.loadChapterReport(nextChapterId, subjectId);
                    // 更新上、下一章id和图标
                    selectChapterById(nextChapterId);
                }
                break;
            case R.id.topImage:
                // 上一章节
                if (prevChapterId != null && !prevChapterId.equals("0")) {
                    // 根据上、下章id请求数据
                    mPresenter.loadChapterReport(prevChapterId, subjectId);
                    // 更新上、下一章id和图标
                    selectChapterById(prevChapterId);
                }
                break;
        }
    }
}
