/*
 * The result page of a wrong-question drill. It shows the title, percentage score, the
 * per-question list and right and wrong counts. start passes subject and test ids. initView reads
 * them, wires the list and buttons, and calls the presenter's loadFinishTask. initData then
 * requests the drill result, which arrives in showCutWrong. showPoints shows a PointNumPopup with
 * the given number. The questions stored by showCutWrong feed the analysis button, which opens the
 * first question's URL in the web view.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.CutWrongBean;
import com.pelratix.student.popup.PointNumPopup;

import app.adapter.item.CutWrongAdapter;
import app.presenter.WrongQuestionPresenter;
import common.student.app.databinding.WrongQuestionResultBinding;
import app.util.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import app.view.callback.WrongQuestionView;

import java.util.List;

/**
 * 斩错题结果页
 */


public class CutTheResultActivity extends BaseActivity<WrongQuestionPresenter, WrongQuestionView> implements WrongQuestionView {

    public WrongQuestionResultBinding binding;
    public String subjectId;
    public String testId;
    public CutWrongAdapter adapter;
    /**
     * Set by showCutWrong; null until the result arrives, which the analysis click checks.
     */
    public List<CutWrongBean.DataBean.QuestionsBean> questions;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void start(String subjectId, String testId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("test_id", testId);
        ActivityUtils.startActivity(bundle, CutTheResultActivity.class);
    }

    @Override
    public WrongQuestionPresenter createPresenter() {
        return new WrongQuestionPresenter(this);
    }

    @Override
    public void showPoints(String pointNum) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        BasePopupView popupView = new PointNumPopup(this, pointNum);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public View getContentView() {
        binding = WrongQuestionResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            subjectId = getIntent().getExtras().getString("subject_id");
            testId = getIntent().getExtras().getString("test_id");
        }
        binding.header.titleText.setText("斩错题结果页");
        binding.header.backButton.setOnClickListener(this::onBackClicked);
        adapter = new CutWrongAdapter();
        binding.list.setAdapter(adapter);
        addDebouncingViews(binding.analysisButton, binding.finishButton);
        // Called in initView, so this request goes out before initData's loadCutWrong.
        mPresenter.loadFinishTask();
    }

    @Override
    public void initData() {
        mPresenter.loadCutWrong(subjectId, testId);
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297581:
                // Opens the analysis of the first question only, built as the asset page plus "#"
                // and that question's URL fragment; with no questions the tap does nothing.
                if (questions != null && questions.size() > 0) {
                    String url = StringUtil.getUrlFragment(questions.get(0).getUrl());
                    X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + url);
                }
                break;
            case 2131297616:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCutWrong(CutWrongBean.DataBean data) {
        binding.titleText.setText(data.getTitle());
        // The score is shown as-is with "%" appended, for example 80 becomes "80%".
        binding.scoreText.setText(data.getScore() + "%");
        questions = data.getQuestions();
        adapter.updateData(questions, true);
        // Questions with is_right 1 count as right and those with 0 as wrong; any other value
        // falls in neither count. For values [1, 0, 1, 2] this yields 2 right and 1 wrong.
        int rightCount = 0;
        int wrongCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getIs_right() == 1) {
                rightCount += 1;
            }
            if (questions.get(i).getIs_right() == 0) {
                wrongCount += 1;
            }
        }
        binding.rightCountText.setText(rightCount + "题");
        binding.wrongCountText.setText(wrongCount + "题");
    }
}
