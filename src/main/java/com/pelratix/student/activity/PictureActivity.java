/*
 * Shows a class's pictures grouped under day headers, newest group first, in a paged list with
 * pull-to-refresh and load-more. initData and the refresh listener load page 1 through the
 * presenter, and load-more loads the next page. The presenter returns each page to showPictures
 * together with a refresh flag. showPictures reduces each item's create_time to a yyyy/MM/dd key
 * and groups the items by that key. It builds one PictureHeadBean per group, orders them, and
 * either replaces or appends the adapter data.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.PictureBean;
import com.pelratix.student.bean.PictureHeadBean;

import app.view.callback.ClassFileView;
import app.home.list.PictureHeadAdapter;
import app.presenter.PicturePresenter;
import app.ui.binding.ActivityPictureBinding;
import app.util.ListUtil;
import app.widget.comparator.PictureHeadComparator;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureActivity extends BaseActivity<PicturePresenter, ClassFileView> implements ClassFileView {
    public ActivityPictureBinding binding;
    public String classId;
    /**
     * Page currently shown; reset to 1 on refresh and incremented before each load-more request.
     */
    public int pageNumber = 1;
    /**
     * Per-call scratch state: this map, headBeans and dates are cleared at the start of every
     * showPictures call and rebuilt from that call's items only.
     */
    public Map<String, List<PictureBean.DataBean>> groupedPictures = new HashMap<>();
    public List<PictureHeadBean> headBeans = new ArrayList<>();
    public ArrayList<String> dates = new ArrayList<>();
    public LinearLayout emptyView;
    public PictureHeadAdapter adapter;
    public static void start(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        ActivityUtils.startActivity(
                bundle, PictureActivity.class
        );
    }

    @Override
    public PicturePresenter createPresenter() {
        return new PicturePresenter(this);
    }

    @Override
    public View getContentView() {
        binding = ActivityPictureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        emptyView = findViewById(R.id.empty);
        // getExtras() is called without a null check, so the activity must be launched with
        // extras, as start() does.
        if (getIntent() != null) classId = getIntent().getExtras().getString("class_id");
        binding.headerBinding.titleText.setText("图片");
        binding.headerBinding.backBtn.setOnClickListener(view -> onBackPressed());
        adapter = new PictureHeadAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            mPresenter.loadPicture(classId, "1", String.valueOf(pageNumber), true);
            refreshLayout.finishRefresh(500);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request and is not rolled back if the request
            // brings nothing.
            pageNumber++;
            mPresenter.loadPicture(classId, "1", String.valueOf(pageNumber), false);
            refreshLayout.finishLoadMore(500);
        });
    }

    @Override
    public void initData() {
        pageNumber = 1;
        mPresenter.loadPicture(classId, "1", String.valueOf(pageNumber), true);
    }

    @Override
    public void showPictures(List<PictureBean.DataBean> dataBeans, boolean isRefresh) {
        headBeans.clear();
        dates.clear();
        groupedPictures.clear();
        // Only a refresh decides the empty view, so an empty load-more page leaves the existing
        // list showing.
        if (isRefresh) {
            emptyView.setVisibility(dataBeans != null && dataBeans.size() > 0 ? View.GONE : View.VISIBLE);
        }
        if (dataBeans != null && dataBeans.size() > 0) {
            //先获取dates
            io.reactivex.Observable.fromIterable(dataBeans).subscribe(new Observer<PictureBean.DataBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PictureBean.DataBean dataBean) {
                    // Parses create_time to millis and re-formats it at day precision, so items
                    // from the same calendar day share a key.
                    String str = TimeUtils.millis2String(TimeUtils.string2Millis(dataBean.getCreate_time()), "yyyy/MM/dd");
                    dates.add(str);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    dates = ListUtil.removeDuplicates(dates);
                }
            });
            //按相同日期分组
            io.reactivex.Observable.fromIterable(dates).subscribe(date -> groupByDate(dataBeans, date));
            //把分组结果组装成列表
            for (Map.Entry<String, List<PictureBean.DataBean>> entry : groupedPictures.entrySet()) {
                PictureHeadBean bean = new PictureHeadBean();
                bean.setHead_time(entry.getKey());
                bean.setDataBeans(entry.getValue());
                headBeans.add(bean);
            }
            Collections.sort(headBeans, new PictureHeadComparator());
            Collections.reverse(headBeans);
            // isRefresh tells the adapter whether these groups replace the current list or are
            // added to it.
            adapter.addData(headBeans, isRefresh);
        }
    }

    //按日期分组的方法
    private void groupByDate(List<PictureBean.DataBean> items, String dateKey) throws Exception {
        List<PictureBean.DataBean> groupedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String str = TimeUtils.millis2String(TimeUtils.string2Millis(items.get(i).getCreate_time()), "yyyy/MM/dd");
            if (dateKey.equals(str)) groupedItems.add(items.get(i));
        }
        // A date key is overwritten if it appears again, but the de-duplicated dates list makes
        // each key unique within a call.
        groupedPictures.put(dateKey, groupedItems);
    }
}
