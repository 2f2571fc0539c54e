/*
 * Shows a subject's final review for one edition and starts or continues it. launch puts the two
 * ids in the intent extras, initView reads them, and initData asks FinalTestPresenter for the
 * review, which comes back through showFinalReview and is kept in review. A tap on the start
 * button either reopens the saved review's page or requests a new test, whose reply arrives in
 * showFinalTest; both open a route in the bundled web page.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.increase.FinalReviewBean;

import app.presenter.FinalTestPresenter;
import app.util.StringUtil;
import app.view.callback.FinalTestView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 综合复习：shows the subject's final review state for the chosen edition (title, edition, points
 * passed, the countdown when there is one). A review already made is continued at its page;
 * otherwise "开始复习" makes a new review test over the review's knowledge points and opens it.
 * The state is loaded again on every return to the screen.
 */
public class RevisionActivity extends BaseActivity<FinalTestPresenter, FinalTestView> implements FinalTestView {

    public String subjectId;
    public String editionId;
    public FinalReviewBean review;
    public TextView titleText;
    public TextView editionText;
    public TextView infoText;
    public TextView countdownText;
    public Button startButton;

    public static void launch(String subjectId, String editionId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("edition_id", editionId);
        ActivityUtils.startActivity(bundle, RevisionActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_revision;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public FinalTestPresenter createPresenter() {
        return new FinalTestPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.white_main);
        // Without extras, subjectId and editionId stay null rather than empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            subjectId = getIntent().getExtras().getString("subject_id", "");
            editionId = getIntent().getExtras().getString("edition_id", "");
        }
        titleText = findViewById(R.id.revision_title);
        editionText = findViewById(R.id.revision_edition);
        infoText = findViewById(R.id.revision_info);
        countdownText = findViewById(R.id.revision_countdown);
        startButton = findViewById(R.id.revision_start);
        titleText.setText("综合复习");
        // Kept disabled until showFinalReview has stored a review, so a tap has nothing to act on
        // before the data arrives.
        startButton.setEnabled(false);
        findViewById(R.id.revision_back).setOnClickListener(v -> onBackPressed());
        startButton.setOnClickListener(this::onStartClick);
    }

    @Override
    public void initData() {
        mPresenter.loadFinalReview(subjectId, editionId);
    }

    @Override
    public void showFinalReview(FinalReviewBean finalReviewBean) {
        review = finalReviewBean;
        if (!StringUtils.isEmpty(finalReviewBean.getTitle())) {
            titleText.setText(finalReviewBean.getTitle());
        }
        editionText.setText(StringUtils.isEmpty(finalReviewBean.getEdition_name()) ? "" : finalReviewBean.getEdition_name());
        // Only an is_countdown of exactly 1 shows the countdown; any other value hides it.
        if (finalReviewBean.getIs_countdown() == 1) {
            countdownText.setText("距离考试还有 " + finalReviewBean.getCountdown() + " 天");
            countdownText.setVisibility(View.VISIBLE);
        } else {
            countdownText.setVisibility(View.GONE);
        }
        // Without a status, the info line shows mastered over total knowledge points, e.g. 12/40,
        // and the button starts a new review.
        FinalReviewBean.StatusBean status = finalReviewBean.getStatus();
        if (status != null) {
            // 已生成的复习：第几关、题数，继续
            infoText.setText("第" + status.getLevel() + "关 · 共" + status.getNum() + "题");
            startButton.setText("继续复习");
        } else {
            infoText.setText("已掌握知识点 " + finalReviewBean.getPoint_pass() + "/" + finalReviewBean.getPoint_num());
            startButton.setText("开始复习");
        }
        startButton.setEnabled(true);
    }

    private void onStartClick(View v) {
        if (review == null) {
            return;
        }
        FinalReviewBean.StatusBean status = review.getStatus();
        // A status with a url is reopened at its fragment; no status, or one without a url, asks
        // the presenter for a new test over point_num knowledge points.
        if (status != null && !StringUtils.isEmpty(status.getUrl())) {
            openRoute(StringUtil.getUrlFragment(status.getUrl()));
        } else {
            mPresenter.loadFinalTest(subjectId, review.getPoint_num());
        }
    }

    /**
     * The made test arrives as its url (the route after '#') or as its test id.
     */
    @Override
    public void showFinalTest(String message) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        // Only the part after '#' is kept from a url; any other message is a test id, so 58 gives
        // the route /exam/paper?test_id=58&subject_id= followed by subjectId.
        if (message.contains("#")) {
            openRoute(StringUtil.getUrlFragment(message));
        } else {
            openRoute("/exam/paper?test_id=" + message + "&subject_id=" + subjectId);
        }
    }

    private void openRoute(String route) {
        // Each route loads the web page from the app's assets with the route as its hash, so that
        // page decides what to show.
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + route);
    }
}
