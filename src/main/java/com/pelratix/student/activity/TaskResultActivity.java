/*
 * Shows the outcome of a submitted task: score, right and wrong counts, time spent, a per-question
 * correctness grid and related videos. initView reads the test, subject and plate ids from the
 * launch bundle and calls loadFinishTask. initData calls submitTask with the same ids.
 * TaskPresenter answers through showTaskResult and showPoints. The homework id and both lists from
 * the result are kept in fields so that later taps on the analysis button and on the video rows
 * can use them.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.task.TaskResultBean;
import com.pelratix.student.popup.PointNumPopup;

import com.blankj.utilcode.util.ActivityUtils;
import app.adapter.item.TaskResultAdapter;
import app.ui.adapter.TaskVideoAdapter2;
import app.view.callback.TaskResultView;
import app.ui.binding.ProfileBinding3;
import app.presenter.TaskPresenter;
import app.util.StringUtil;
import app.util.TimeFormatter;

import java.util.List;

public class TaskResultActivity extends BaseActivity<TaskPresenter, TaskResultView> implements TaskResultView {

    public ProfileBinding3 binding;
    public TaskResultAdapter isRightAdapter;
    public TaskVideoAdapter2 videoAdapter;

    public String homeworkId,testId,subjectId;
    public String plateId;
    /**
     * Filled by showTaskResult; stays null until a result arrives, which the click handlers check
     * for.
     */
    public List<TaskResultBean.DataBean.IsRightBean> isRightList;
    public List<TaskResultBean.DataBean.VideoBean> videoList;

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }
    @Override
    public View getContentView() {
        binding = ProfileBinding3.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.submitTask(testId,subjectId,plateId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.color_FFFFFF);
        if (getIntent() != null) {
            testId = getIntent().getExtras().getString("test_id");
            subjectId = getIntent().getExtras().getString("subject_id");
            plateId = getIntent().getExtras().getString("plate_id");
        }
        addDebouncingViews(binding.firstText);
        binding.titleBar.titleText.setText("作业详情");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        isRightAdapter = new TaskResultAdapter();
        binding.gridView.setAdapter(isRightAdapter);

        videoAdapter = new TaskVideoAdapter2();
        binding.listView.setAdapter(videoAdapter);

        binding.listView.setOnItemClickListener((parent, view, position, id) -> onVideoItemClick(parent, view, position, id));

        // Called here in initView, apart from the submitTask request made in initData.
        mPresenter.loadFinishTask();
    }

    @Override
    public void onClickView(View v) {
        if(v.getId() == R.id.analysisButton){
            if (isRightList != null && !isRightList.isEmpty()) {
                // Opens the bundled web page under the app assets, with a fragment taken from the
                // first question's URL; nothing happens before a result with at least one question
                // has arrived.
                X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(isRightList.get(0).getUrl()));
            }
        }
    }

    @Override
    public void showTaskResult(TaskResultBean.DataBean data) {
        isRightList = data.getIs_right();
        videoList = data.getVideo();
        homeworkId = data.getHomework_id();
        binding.sixthText.setText(data.getTitle());
        binding.fourthText.setText(data.getPercent() + "%");
        binding.thirdText.setText(data.getRight_question_num() + "题");
        binding.secondText.setText(data.getWrong_question_num() + "题");
        // total_time is parsed as whole seconds; a value that is not an integer string throws
        // NumberFormatException here.
        binding.fifthText.setText(TimeFormatter.formatSeconds(Integer.parseInt(data.getTotal_time())));
        isRightAdapter.setData(data.getIs_right());
        //视频
        if (videoList != null && videoList.size() > 0) {
            // The video list and its divider are shown only when the result has at least one
            // video, and hidden otherwise.
            videoAdapter.setData(videoList);
            binding.divider.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }else{
            binding.divider.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
        }

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void showPoints(String time) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(TaskResultActivity.this);
        BasePopupView view = new PointNumPopup(TaskResultActivity.this, time);
        builder.asCustom(view);
        view.show();
    }

    private void onVideoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row opens the same homework video screen for this homework and plate; the tapped
        // position is not used.
        if (videoList != null && videoList.size() > 0) {
            HomeworkVideoActivity.launch(homeworkId,plateId,true);
        }
    }

    /**
     * Starts the activity rather than returning an instance; the three ids go under the keys
     * initView reads.
     */
    public static void newInstance(String testId,String subjectId,String plateId) {
        Bundle bundle = new Bundle();
        bundle.putString("test_id", testId);
        bundle.putString("subject_id", subjectId);
        bundle.putString("plate_id",plateId);
        ActivityUtils.startActivity(bundle, TaskResultActivity.class);
    }

}
