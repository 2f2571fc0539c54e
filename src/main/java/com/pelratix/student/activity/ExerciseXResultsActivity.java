/*
 * Shows the result of a knowledge exercise. newInstance launches it with a subject id, a test id
 * and a no-question flag, and the screen then either shows an empty-state layout or asks
 * KnowledgePresenter for the result. showXResult fills the title, reward span, question grid and
 * video buttons. It also stores the knowledge id and rule text that the click handlers use later.
 * Question taps open a bundled HTML page routed to that question, and showPoints displays a points
 * popup built from the string it receives.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.knowledge.XResultBean;
import com.pelratix.student.popup.CheckRemindPopup;
import com.pelratix.student.popup.PointNumPopup;

import app.adapter.item.KnowledgeQuestionAdapter;
import app.ui.binding.ProfileBinding;
import app.userdata.UserSession;
import app.presenter.KnowledgePresenter;
import app.view.callback.XResultView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;
import java.util.Objects;

//练习结果
public class ExerciseXResultsActivity extends BaseActivity<KnowledgePresenter, XResultView> implements XResultView {

    public ProfileBinding binding;
    public KnowledgeQuestionAdapter questionAdapter;
    public String subjectId;
    public String knowledgeId;
    public String ruleText;
    public List<XResultBean.DataBean.QuestionsBean> questions;
    public String testId;//考试id
    public int score;
    /**
     * "1" means there are no questions; any other value, null included, loads the results.
     */
    public String noQuestionFlag;

    @Override
    public KnowledgePresenter createPresenter() {
        return new KnowledgePresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Inside this branch the flag is "1", so both ternaries take the empty-state side:
        // contentLayout is shown, scrollView is hidden, and no request is made.
        if (!StringUtils.isEmpty(noQuestionFlag) && noQuestionFlag.equals("1")) {
            binding.contentLayout.setVisibility(noQuestionFlag.equals("1") ? View.VISIBLE : View.GONE);
            binding.scrollView.setVisibility(noQuestionFlag.equals("1") ? View.GONE : View.VISIBLE);
        } else {
            mPresenter.loadFinishTask();                //完成任务
            // plate_id comes from stored user preferences, not from the Intent.
            mPresenter.loadXResult(testId, subjectId, UserSession.getUserPrefs().getString("plate_id"));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            // requireNonNull throws if the Intent carries no extras at all; a missing key only
            // gives null.
            subjectId = Objects.requireNonNull(getIntent().getExtras()).getString("subject_id");//subject_id
            testId = Objects.requireNonNull(getIntent().getExtras()).getString("test_id");//考试id
            noQuestionFlag = Objects.requireNonNull(getIntent().getExtras()).getString("noQuestion");
        }
        binding.includedTitle.titleText.setText("练习结果页");
        binding.includedTitle.backView.setOnClickListener(v -> onBackClick(v));
        questionAdapter = new KnowledgeQuestionAdapter();
        binding.gridView.setAdapter(questionAdapter);
        addDebouncingViews(new View[]{binding.imageView2, binding.imageView3, binding.imageView4});
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // questions stays null until showXResult runs, so taps before the result arrives do
            // nothing.
            if (questions != null && questions.size() > 0) {
                // The question url is appended after '#' to the bundled index.html asset path, so
                // the page routes on it.
                String url = "file:///android_asset/www/index.html#" + questions.get(position).getUrl();
                X5WebViewActivity.openUrl(url);
            }
        });
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131296854:
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                CheckRemindPopup popup = new CheckRemindPopup(this);
                popup.setTitleText("闯关说明");
                // ruleText is set only in showXResult, so before that the popup content is null.
                popup.setContent(ruleText);
                builder.asCustom(popup);
                popup.show();
                break;
            case 2131296858:
            case 2131296866:
                // knowledgeId also comes from showXResult and is null until it has run.
                KnowledgeVideoPlayActivity.launch(knowledgeId, subjectId, "", "", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPoints(String s) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        PointNumPopup popup = new PointNumPopup(this, s);
        builder.asCustom(popup);
        popup.show();
    }

    @Override
    public void showXResult(XResultBean.DataBean resultBean) {
        knowledgeId = resultBean.getKnowledge_id();
        // The score must be a numeric string, or parseInt throws.
        score = Integer.parseInt(resultBean.getScore());
        resultBean.getIntro_1();
        ruleText = resultBean.getIntro_2();
        questions = resultBean.getQuestions();
        binding.subtitleView.setText(resultBean.getTitle());
        questionAdapter.setData(questions);
        SpanUtils rewardSpan = SpanUtils.with(binding.titleView);
        rewardSpan.append("此次练习累计获豆：");
        rewardSpan.append(resultBean.getCredits_reward());
        rewardSpan.setForegroundColor(getResources().getColor(2131100107));
        rewardSpan.create();
        // The threshold is strict: a score of 51 picks the first image and 50 the second.
        binding.imageView1.setImageResource(score > 50 ? 2131230912 : 2131230911);
        // has_video 0 hides both video buttons whatever the score. Otherwise a score above 50
        // shows imageView4 and hides imageView3, and 50 or below does the reverse.
        if (resultBean.getHas_video() == 0){
            //没有视频讲解隐藏视频
            binding.imageView3.setVisibility(View.GONE);
            binding.imageView4.setVisibility(View.GONE);
        }else {
            binding.imageView3.setVisibility(score > 50 ? View.GONE : View.VISIBLE);
            binding.imageView4.setVisibility(score > 50 ? View.VISIBLE : View.GONE);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Starts the activity with a Bundle whose three keys match the ones initView reads.
     */
    public static void newInstance(String subjectId, String testId, String noQuestion) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("test_id", testId);
        bundle.putString("noQuestion", noQuestion);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, ExerciseXResultsActivity.class);
    }

}
