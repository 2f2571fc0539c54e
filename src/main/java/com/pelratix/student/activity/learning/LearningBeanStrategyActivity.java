/*
 * Lists the ways to earn learning beans and sends a tap on each entry to another screen or to an
 * event. initView creates the adapter before asking the presenter to build the items, so
 * showLearningItems, the view callback that adds a header image and the item list, finds the
 * adapter ready. A tap is passed to onStrategyItemClick, which picks its action by row position
 * alone; the title and task id it also receives are not used there.
 */
package com.pelratix.student.activity.learning;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelratix.student.activity.NewbieTaskActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.learning.LearningBean;

import app.home.list.LearningAdapter;
import app.ui.learning.contract.LearningView;
import app.student.core.databinding.LearningStrategyBinding;
import app.presenter.learning.LearningListPresenter;
import app.event.NewTaskEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 学习豆介绍
 */
public class LearningBeanStrategyActivity extends BaseActivity<LearningListPresenter, LearningView> implements LearningView {

    public LearningStrategyBinding binding;
    public LearningAdapter adapter;

    @Override
    public LearningListPresenter createPresenter() {
        return new LearningListPresenter(this);
    }

    @Override
    public void showLearningItems(ImageView headerIcon, List<LearningBean> items) {
        // 设置头部
        binding.recyclerView.addHeaderView(headerIcon);
        // The adapter is created in initView, so this callback needs initView to have run first;
        // each call adds one more header view to the list.
        adapter.setData(items);
    }

    @Override
    public View getContentView() {
        binding = LearningStrategyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        binding.wrapList.titleText.setText("寻豆攻略");
        binding.wrapList.backButton.setOnClickListener(this::goBack);

        adapter = new LearningAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs after the adapter and layout manager are in place, since the items may come back at
        // once through showLearningItems.
        mPresenter.buildItems();

        // 点击攻略项
        adapter.setOnItemClickListener((position, title, taskId) ->{
            onStrategyItemClick(position, title, taskId);
        });
    }

    /**
     * 返回
     */
    private void goBack(View view) {
        onBackPressed();
    }


    /**
     * 点击攻略项
     */
    private void onStrategyItemClick(int position, String title, String taskId){
        // Position 0 opens the newbie task screen, 1 the sign-in screen and 8 a bundled web page;
        // any position without a case does nothing.
        switch (position){
            case 0: // 完成新手任务
                ActivityUtils.startActivity(NewbieTaskActivity.class);
                break;

            case 1: // 每日签到
                ActivityUtils.startActivity(SigninActivity.class);
                break;

            // These positions post a NewTaskEvent with 0 and close this screen, leaving whichever
            // subscriber receives the event to act on it.
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                EventBus.getDefault().post(new NewTaskEvent(0));
                ActivityUtils.finishActivity(this);
                break;

            // Same as the cases above, except that the event carries 1.
            case 4:
                EventBus.getDefault().post(new NewTaskEvent(1));
                ActivityUtils.finishActivity(this);
                break;

            case 8:
                // Unlike the event cases, this one keeps the screen open, so going back from the
                // web page returns here.
                X5WebViewActivity.openUrl("file:///android_asset/www/index.html#/mistake");
                break;
        }
    }
}
