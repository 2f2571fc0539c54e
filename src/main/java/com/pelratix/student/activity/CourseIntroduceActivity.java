/*
 * Shows one course: its title, participant count, cover, directory list, HTML description and
 * price. start passes the course id under "id", and initView requires that extra. initData asks
 * CourseInfoPresenter for the course, passing a content width. The result arrives in
 * showCourseInfo, which fills the views and styles the price and buy button differently for priced
 * and unpriced courses.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.course.CourseInfoBean;

import app.home.list.CourseDirAdapter;
import app.presenter.CourseInfoPresenter;
import common.student.app.databinding.CourseIntroduceBinding;
import app.util.DensityUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import app.view.callback.CourseInfoView;
import app.widget.HtmlImageGetter;

import java.util.Objects;

/**
 * 课程介绍
 */

public class CourseIntroduceActivity extends BaseActivity<CourseInfoPresenter, CourseInfoView> implements CourseInfoView {

    public CourseIntroduceBinding binding;
    public String courseId;
    public CourseDirAdapter adapter;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public static void start(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        ActivityUtils.startActivity(bundle, CourseIntroduceActivity.class);
    }

    @Override
    public View getContentView() {
        binding = CourseIntroduceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public CourseInfoPresenter createPresenter() {
        return new CourseInfoPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        Bundle bundle = getIntent().getExtras();
        // requireNonNull throws NullPointerException when the intent has no extras, so launches
        // must supply the "id" extra as start does.
        courseId = Objects.requireNonNull(bundle).getString("id");
        binding.header.backButton.setOnClickListener(this::onBackClicked);
        addDebouncingViews(binding.startButton, binding.buyButton);
        adapter = new CourseDirAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The value passed is ScreenUtils.getScreenWidth() minus 30 dp in pixels; at density 3.0 that is ScreenUtils.getScreenWidth() − 90.
        mPresenter.loadCourseInfo(courseId, ScreenUtils.getScreenWidth() - DensityUtils.dp2px(this, 30.0F));
    }

    @Override
    public void onClickView(View v) {
        // Only this id is handled; it opens the video detail screen with a null second argument.
        if (v.getId() == 2131297029) {
            CourseVideoDetailActivity.launch(courseId, null);
        }
    }

    @Override
    public void showCourseInfo(CourseInfoBean.DataBean data) {
        binding.header.titleText.setText(data.getTitle());
        binding.titleText.setText(data.getTitle());
        binding.learnersText.setText(data.getPlan_num() + "人参与");
        // Glide refuses to load for a destroyed activity, so a late presenter callback skips only
        // the cover.
        if (!isDestroyed()) {
            Glide.with(this).load(data.getCover_url()).into(binding.cover);
        }
        adapter.setData(data.getDir());
        // The getter gets the target TextView so images embedded in the HTML description can be
        // loaded into it.
        HtmlImageGetter imageGetter = new HtmlImageGetter(this, binding.descriptionText);
        binding.descriptionText.setText(Html.fromHtml(data.getDescription(), imageGetter, null));
        // Priced courses get a "￥" at 15sp and the current price at 19sp in one color, then a gap,
        // then "￥" plus the tag price at 15sp in another color with a strikethrough. For prices 99
        // and 199 that reads "￥99  \t￥199" with the second price struck out. create() writes the
        // spans to priceText.
        if (data.isIs_there_a_price()) {
            SpanUtils spanUtils = SpanUtils.with(binding.priceText);
            spanUtils.append("￥");
            spanUtils.setFontSize(15, true);
            spanUtils.setForegroundColor(getResources().getColor(2131100049));
            spanUtils.append(data.getTmp_price());
            spanUtils.setFontSize(19, true);
            spanUtils.setForegroundColor(getResources().getColor(2131100049));
            spanUtils.append("  \t");
            spanUtils.append("￥" + data.getTag_price());
            spanUtils.setFontSize(15, true);
            spanUtils.setForegroundColor(getResources().getColor(2131099745));
            spanUtils.setStrikethrough();
            spanUtils.create();
            binding.buyButton.setBackgroundResource(2131231600);
            binding.buyButton.setTextColor(getResources().getColor(2131100141));
            binding.buyButton.setText("立即购买");
        } else {
            SpanUtils spanUtils = SpanUtils.with(binding.priceText);
            spanUtils.append(data.getTmp_price());
            spanUtils.setFontSize(15, true);
            spanUtils.setForegroundColor(getResources().getColor(2131100049));
            spanUtils.create();
            binding.buyButton.setBackgroundResource(2131231542);
            binding.buyButton.setTextColor(getResources().getColor(2131099732));
            binding.buyButton.setText(data.getTmp_price());
        }
    }
}
