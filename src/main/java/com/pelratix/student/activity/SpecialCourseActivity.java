/*
 * Shows a banner and a paged course list for the topic id given at launch. initData asks
 * CoursePresenter for the banner (loadHome with "3") and page 1 of the list, and the presenter
 * answers through showHome and showCourseList. Pull-to-refresh resets pageNum to 1 and replaces
 * the list. Load-more advances pageNum and appends, and the isRefresh flag tells showCourseList
 * which of the two happened. Tapping a course row opens its introduction at position 0 and its
 * video detail at any other position.
 */
package com.pelratix.student.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.youth.banner.indicator.CircleIndicator;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.course.CourseListBean;
import com.pelratix.student.bean.course.HomeBean;
import com.pelratix.student.utils.ReflectsUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.adapter.BannerImageAdapter2;
import app.home.list.CourseListAdapter;
import app.view.callback.CourseView;
import app.ui.binding.ActivitySpecialCourseBinding;
import app.presenter.CoursePresenter;
import app.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpecialCourseActivity extends BaseActivity<CoursePresenter, CourseView> implements CourseView{

    public ActivitySpecialCourseBinding binding;
    public CourseListAdapter courseAdapter;
    /**
     * Page of the course list last requested; 1 means the first page.
     */
    public int pageNum = 1;
    public String topId;

    @Override
    public View getContentView() {
        binding = ActivitySpecialCourseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadHome("3");
        pageNum = 1;
        // isRefresh true makes showCourseList replace the adapter data and stop the refresh
        // indicator.
        mPresenter.loadCourseList(topId,1,true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.color_FFFFFF);
        Bundle bundle = getIntent().getExtras();
        // Fails fast if the screen is started without the bundle that launch builds.
        Objects.requireNonNull(bundle);
        topId = bundle.getString("topid_id");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);

        // Banner height is 7.5/16 of the screen width; for a 1080 px wide screen that is 8100 / 16
        // = 506.25, truncated to 506 px.
        int bHeight = (int) (ScreenUtils.getScreenWidth() * 7.5f / 16.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,bHeight);
        binding.banner.setLayoutParams(params);

        courseAdapter = new CourseListAdapter();
        binding.recyclerView.setAdapter(courseAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.banner.setIndicator(new CircleIndicator(this));

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Position 0 opens the introduction screen; every other position opens video detail for
        // the same id.
        courseAdapter.setOnItemClickListener((position, id, plate_id) -> {
            if (position == 0) {//介绍
                CourseIntroduceActivity.start(id);
            }else{//播放视频
                CourseVideoDetailActivity.launch(id,null);
            }
        });
    }

    @Override
    public void showHome(List<HomeBean.DataBean> bannerList) {
        List<String> images = new ArrayList<>();
        // With no scheduler set, fromIterable emits synchronously here: each banner's image URL is
        // added in order, then onComplete builds the adapter once from the full list.
        Observable.fromIterable(bannerList)
                .subscribe(new Observer<HomeBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(HomeBean.DataBean home_bannerDTO) {
                        images.add(home_bannerDTO.getImage_url());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        BannerImageAdapter2 adapter = new BannerImageAdapter2(mActivity,images,2);
                        binding.banner.setAdapter(adapter);
                    }
                });

            // The click position indexes bannerList directly, which works because images was
            // filled in the same order.
            binding.banner.setOnBannerListener((data, position) -> {
                HomeBean.DataBean bannerDTO = bannerList.get(position);
                // The link URL is handed to ReflectsUtils for handling; the lines after only parse
                // it again for debug logging.
                ReflectsUtils.getInstance().parseUri(bannerDTO.getLink_url());
                Uri uri = Uri.parse(bannerDTO.getLink_url());
                LogUtils.debug("----uri = " + uri);
                LogUtils.debug("----scheme = " + uri.getScheme());
        });
    }

    @Override
    public void showCourseList(CourseListBean courseListBean, boolean isRefresh) {
        // The title comes from each list response, so both refresh and load-more overwrite it.
        binding.titleBar.titleText.setText(courseListBean.getTitle());
        courseAdapter.addData(courseListBean.getData(),isRefresh);
        // Each branch stops only the indicator that matches the request, after a 500 ms delay.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh(500);
        }else{
            binding.refreshLayout.finishLoadMore(500);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mPresenter.loadCourseList(topId,1,true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, so the next load-more asks for the page after
        // this one.
        pageNum += 1;
        mPresenter.loadCourseList(topId,pageNum,false);
    }


    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Stores the id under topid_id, the key initView reads back into topId.
     */
    public static void launch(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("topid_id", id);
        ActivityUtils.startActivity(bundle, SpecialCourseActivity.class);
    }


}
