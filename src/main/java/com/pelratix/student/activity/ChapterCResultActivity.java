/*
 * Shows the score report for one finished test and lets the student start a follow-up test.
 * initView reads the test, subject and chapter ids from the launch bundle and sets up both
 * adapters, and initData passes the test id and subject id to ReportPresenter to load the report.
 * showChapterReport fills the screen and stores the report's test type and matching id. The retake
 * click then uses that type to pick a presenter call, and the presenter's test-id callbacks open
 * the bundled web exam page.
 */
package com.pelratix.student.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.increase.ChapterReportBean;
import com.pelratix.student.popup.PointNumPopup;

import app.presenter.ReportPresenter;
import app.ui.adapter.ChapterReportAdapter;
import app.ui.binding.ProfileGridBinding;
import app.util.TimeFormatter;
import app.view.callback.ChapterCResultView;

import java.util.List;

public class ChapterCResultActivity extends BaseActivity<ReportPresenter, ChapterCResultView> implements ChapterCResultView {

    public ProfileGridBinding binding;
    public ChapterReportAdapter knowledgeAdapter;
    public app.adapter.item.ChapterReportAdapter rightAnswerAdapter;
    public List<ChapterReportBean.DataBean.IsRightBean> rightList;
    public List<ChapterReportBean.DataBean.AllknowledgeBean> knowledgeList;
    /**
     * Holds the "test_id" extra, despite its name, and is the first argument of loadChapterReport
     * in initData.
     */
    public String pointNumSubject;
    /**
     * Set from the report: the chapter id for test type "c" and the knowledge id for "f"; any
     * other type leaves the earlier value.
     */
    public String knowledgeId;
    public String chapterId;
    /**
     * Default until a report arrives; showChapterReport replaces it with the report's own test
     * type.
     */
    public String testType = "f";
    public String subjectId;


    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The bundle keys here must match the ones initView reads back from the intent extras.
     */
    public static void newInstance(String testId, String subjectId, String chapterId) {
        Bundle bundle = new Bundle();
        bundle.putString("test_id", testId);
        bundle.putString("subject_id", subjectId);
        bundle.putString("chapter_id", chapterId);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, ChapterCResultActivity.class);
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void showPointNum(String pointNum) {
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(this);
        BasePopupView pointNumPopup = new PointNumPopup(this, pointNum);
        popupBuilder.asCustom(pointNumPopup);
        pointNumPopup.show();
    }

    @Override
    public void assessMakeTestC(String testId) {
        // Points the local index page at the exam route with the new test id and the current
        // subjectId; showMakeTestId builds the same URL.
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + "/exam/paper?test_id=" + testId + "&subject_id=" + subjectId);
    }

    @Override
    public void showMakeTestId(String testId) {
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + "/exam/paper?test_id=" + testId + "&subject_id=" + subjectId);
    }

    @Override
    public View getContentView() {
        binding = ProfileGridBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadChapterReport(pointNumSubject, subjectId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            pointNumSubject = getIntent().getExtras().getString("test_id");
            subjectId = getIntent().getExtras().getString("subject_id");
            chapterId = getIntent().getExtras().getString("chapter_id");
        }
        binding.headerBinding.backButton.setOnClickListener(this::onBackClicked);
        binding.headerBinding.titleText.setText("成绩报告");
        // Both adapters are created once here, and showChapterReport only refills them.
        knowledgeAdapter = new ChapterReportAdapter(subjectId, chapterId);
        binding.listView.setAdapter(knowledgeAdapter);
        rightAnswerAdapter = new app.adapter.item.ChapterReportAdapter();
        binding.gridView.setAdapter(rightAnswerAdapter);
        addDebouncingViews(binding.textView5, binding.textView2);
        // Asks the presenter for finish-task data while the views are set up, before the report
        // itself is requested from initData.
        mPresenter.loadFinishTask();
    }

    @Override
    public void showChapterReport(ChapterReportBean.DataBean report) {
        testType = report.getTest_type();
        rightList = report.getIs_right();
        // Picks the id that the retake click will send, so a "c" report later calls
        // loadMakeTestById with its chapter id.
        if (testType.equals("c")) knowledgeId = report.getChapter_id();
        else if (testType.equals("f")) knowledgeId = report.getKnowledge_id();
        binding.textView1.setText(report.getTitle());
        // Renders the percent value in 35sp digits followed by a smaller 15sp "%" sign in the same
        // TextView.
        SpanUtils.with(binding.textView4).append(report.getPercent()).setFontSize(35, true).append("%").setFontSize(15, true).create();
        binding.textView6.setText("用时：" + TimeFormatter.formatSecondsText(report.getTotal_time()));
        binding.textView3.setText("题量：" + report.getQuestion_num());
        // 正确题目列表
        rightAnswerAdapter.setData(rightList);
        // Clears first, so a report with a null or empty knowledge list shows an empty list and
        // not the previous report's rows.
        knowledgeAdapter.clearData();
        // 知识点统计列表
        if (report.getAllknowledge() != null && report.getAllknowledge().size() > 0) {
            knowledgeList = report.getAllknowledge();
            knowledgeAdapter.setData(knowledgeList);
        }
        // 根据平均难度展示不同图片（1：简单，2：一般，3：困难）
        switch (report.getAvg_difficult()) {
            case 1:
                binding.imageView.setImageResource(2131231041);
                break;
            case 2:
                binding.imageView.setImageResource(2131231042);
                break;
            case 3:
                binding.imageView.setImageResource(2131231043);
                break;
        }
    }


    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.finishButton:
                // Keeps only the fragment, the part after "#", of the first right-answer item's
                // URL and attaches it to the local index page; a null or empty list does nothing.
                if (rightList != null) {
                    if (rightList.size() > 0) {
                        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" +
                                Uri.parse(rightList.get(0).getUrl()).getFragment());
                    }
                }
                break;
            case R.id.textView5:
                // The two presenter calls take their arguments in opposite order: chapter tests
                // pass the id first, knowledge tests pass subjectId first.
                if (testType.equals("c")) {
                    mPresenter.loadMakeTestById(knowledgeId, subjectId);
                } else if (testType.equals("f")) {
                    mPresenter.loadMakeTestAnswer(subjectId, knowledgeId);
                }
                break;
        }
    }
}
