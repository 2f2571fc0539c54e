/*
 * Shows a class's files as groups headed by creation day, loaded page by page through
 * PicturePresenter. initData and pull-to-refresh request page 1 with clearData true, and load-more
 * increments pageIndex and requests with false. The ClassFileView callback showPictures takes a
 * page of items with that flag, groups them by day, sorts and reverses the groups, then hands them
 * to the adapter with the same flag.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.PictureBean;
import com.pelratix.student.bean.PictureHeadBean;

import app.home.list.PictureHeadAdapter2;
import app.presenter.PicturePresenter;
import app.widget.comparator.PictureHeadComparator;
import app.ui.binding.ClassFileBinding;
import app.util.ListUtil;
import app.view.callback.ClassFileView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassFileActivity extends BaseActivity<PicturePresenter, ClassFileView>
        implements ClassFileView {

    // UI Binding
    private ClassFileBinding binding;
    private LinearLayout emptyLayout;
    private PictureHeadAdapter2 adapter;

    // Data
    private String classId;
    private int pageIndex = 1;
    /**
     * Keyed by day strings in "yyyy/MM/dd" form; rebuilt from scratch on each showPictures call.
     */
    private Map<String, List<PictureBean.DataBean>> pictureGroups = new HashMap<>();
    private List<PictureHeadBean> headBeans = new ArrayList<>();
    /**
     * Day strings of the current list, deduplicated once collected.
     */
    private ArrayList<String> createDates = new ArrayList<>();

    public static void launch(String classId) {
        Bundle args = new Bundle();
        args.putString("class_id", classId);
        ActivityUtils.startActivity(args, ClassFileActivity.class);
    }

    @Override
    public View getContentView() {
        binding = ClassFileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PicturePresenter createPresenter() {
        return new PicturePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        emptyLayout = findViewById(2131296947);

        if (getIntent() != null) {
            classId = getIntent().getExtras().getString("class_id");
        }

        binding.titleBar.titleText.setText("文件");
        binding.titleBar.backButton.setOnClickListener(v -> onBackClicked(v));

        adapter = new PictureHeadAdapter2(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshPage(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMorePage(refreshLayout));
    }

    @Override
    public void initData() {
        pageIndex = 1;
        mPresenter.loadPicture(classId, "0", String.valueOf(pageIndex), true);
    }

    @Override
    public void showPictures(List<PictureBean.DataBean> dataBeans, boolean clearData) {
        // All three collections are cleared first, so grouping covers only the list passed in this
        // call.
        headBeans.clear();
        createDates.clear();
        pictureGroups.clear();

        if (clearData) {
            // The empty view is updated only for a first page or refresh; a load-more page leaves
            // it as it was.
            emptyLayout.setVisibility(dataBeans != null && dataBeans.size() > 0 ? View.GONE : View.VISIBLE);
        }

        if (dataBeans != null && dataBeans.size() > 0) {
            // No scheduler is set, so this runs synchronously: createDates is filled and
            // deduplicated before the next statement reads it.
            Observable.fromIterable(dataBeans)
                    .subscribe(new Observer<PictureBean.DataBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(PictureBean.DataBean dataBean) {
                            // Creation times are parsed and reformatted to the day, so all items
                            // from one calendar day map to one key.
                            String dateString = TimeUtils.millis2String(TimeUtils.string2Millis(dataBean.getCreate_time()), "yyyy/MM/dd");
                            createDates.add(dateString);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            createDates = ListUtil.removeDuplicates(createDates);
                        }
                    });

            // Each distinct day rescans the whole list, so the work grows with days times items.
            Observable.fromIterable(createDates).subscribe(date -> {
                groupByDate(dataBeans, date);
            });

            for (Map.Entry<String, List<PictureBean.DataBean>> entry : pictureGroups.entrySet()) {
                PictureHeadBean headBean = new PictureHeadBean();
                headBean.setHead_time(entry.getKey());
                headBean.setDataBeans(entry.getValue());
                headBeans.add(headBean);
            }

            // Sorting by PictureHeadComparator and then reversing yields the comparator's order
            // backwards.
            Collections.sort(headBeans, new PictureHeadComparator());
            Collections.reverse(headBeans);
            // When the list is null or empty the adapter is not called, so its current items stay.
            adapter.addData(headBeans, clearData);
        }
    }

    /**
     * finishRefresh(500) ends the refresh animation after 500 ms, whether or not the request has
     * answered.
     */
    private void onRefreshPage(RefreshLayout refreshLayout) {
        pageIndex = 1;
        mPresenter.loadPicture(classId, "0", String.valueOf(pageIndex), true);
        refreshLayout.finishRefresh(500);
    }

    private void onLoadMorePage(RefreshLayout refreshLayout) {
        // The page number is bumped before the request, so the first load-more asks for page 2.
        pageIndex++;
        mPresenter.loadPicture(classId, "0", String.valueOf(pageIndex), false);
        refreshLayout.finishLoadMore(500);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Declared to throw Exception so it can be called from the RxJava Consumer lambda, whose
     * accept may throw.
     */
    private void groupByDate(List<PictureBean.DataBean> dataBeans, String date) throws Exception {
        List<PictureBean.DataBean> imageBeans = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            String dateString = TimeUtils.millis2String(TimeUtils.string2Millis(dataBeans.get(i).getCreate_time()), "yyyy/MM/dd");
            if (date.equals(dateString)) {
                imageBeans.add(dataBeans.get(i));
            }
        }
        pictureGroups.put(date, imageBeans);
    }
}
