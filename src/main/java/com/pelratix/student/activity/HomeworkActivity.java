/*
 * Shows a paged homework list for one class within a plate, with pull-to-refresh, load-more and,
 * unless opened from a class, a class picker in the title bar. initView reads class_id, plate_id
 * and isClassInto from the launch extras and wires the list and refresh callbacks. initData then
 * either loads page 1 directly or first loads class groups. Presenter results return through
 * showHomework, showClassGroup and showTestUrl. class_id, plate_id and pageIndex are shared state
 * that every loadHomework call reads, and each caller sets pageIndex before requesting.
 */
package com.pelratix.student.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.HomeworkBean;
import com.pelratix.student.bean.cls.ClassGroupBean;
import com.pelratix.student.popup.HomeworkTaskPopup;

import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.view.callback.HomeworkView;
import app.home.list.HomeworkAdapter;
import app.ui.binding.RefreshListBinding3;
import app.presenter.HomeworkPresenter;
import app.util.StringUtil;

import java.util.List;

public class HomeworkActivity extends BaseActivity<HomeworkPresenter, HomeworkView> implements HomeworkView {

    public RefreshListBinding3 binding;

    public HomeworkAdapter mAdapter;
    public LinearLayout emptyView;

    public String class_id, plate_id;
    /**
     * One-based page number, sent as a string with a fixed page size of "10". It is reset to 1 on
     * initial load, refresh and class change, and incremented on load-more.
     */
    public int pageIndex = 1;
    /**
     * True when opened from a class context; initView then hides the class picker label.
     */
    public boolean isClassInto;

    /**
     * Cached class groups. This stays null until showClassGroup runs, and showCustomPopup requests
     * them when it is null.
     */
    public ClassGroupBean classGroupData;
    public List<HomeworkBean.DataBean.HwBean> mList;
    /**
     * Set by a title-bar click so that showClassGroup, when groups arrive, opens the picker
     * instead of loading homework.
     */
    public boolean mIsClickClass = false;

    /**
     * Stores the three values as extras under the same keys that initView reads back.
     */
    public static void startHomework(String classId, String plateId, boolean isClassInto) {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("plate_id", plateId);
        bundle.putBoolean("isClassInto", isClassInto);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, HomeworkActivity.class);
    }

    @Override
    public HomeworkPresenter createPresenter() {
        return new HomeworkPresenter(this);
    }

    @Override
    public void showHomework(HomeworkBean.DataBean dataBean, boolean first) {
        if (first) {
            mList = dataBean.getHw();
        } else {
            mList = dataBean.getHw();
        }

        // first is true for page-1 loads (initial, refresh, class change) and false for load-more,
        // and it is passed to the adapter. Only a first page decides the empty view: an empty page
        // 1 shows it, a non-empty one hides it, and an empty later page leaves it unchanged.
        mAdapter.addData(mList, first);
        if (first) {
            emptyView.setVisibility(dataBean.getHw().size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showClassGroup(ClassGroupBean classGroupBean) {
        // Cached before branching so a later title-bar click can open the picker without another
        // request.
        classGroupData = classGroupBean;
        // A pending click consumes the flag and shows the picker. Otherwise page 1 loads for the
        // first group, e.g. groups [A, B] select A's id. With no groups, class_id keeps its
        // previous value.
        if (mIsClickClass) {
            mIsClickClass = false;
            showCustomPopup();
        } else {
            if (classGroupBean.getData() != null && classGroupBean.getData().size() > 0)
                class_id = classGroupData.getData().get(0).getId();
            mPresenter.loadHomework(class_id, plate_id, String.valueOf(pageIndex), "10", true);
        }

    }

    @Override
    public void showTestUrl(String url) {
        // Opens the bundled web page with StringUtil.getUrlFragment(url) appended after the '#'.
        X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" +
                StringUtil.getUrlFragment(url));
    }

    @Override
    public View getContentView() {
        // initView dereferences binding, so it depends on this having run first.
        binding = RefreshListBinding3.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        pageIndex = 1;
        // When StringUtils.isEmpty reports false for class_id, page 1 is loaded directly. Otherwise class groups
        // are loaded first, and setClassGroup then requests page 1.
        if (!StringUtils.isEmpty(class_id))
            mPresenter.loadHomework(class_id, plate_id, String.valueOf(pageIndex), "10", true);
        else
            mPresenter.loadClassGroup(plate_id);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.colorMain);
        // getExtras() is dereferenced without a check, so a launch must supply extras as
        // startHomework does.
        if (getIntent() != null) {
            class_id = getIntent().getExtras().getString("class_id");
            plate_id = getIntent().getExtras().getString("plate_id");
            isClassInto = getIntent().getExtras().getBoolean("isClassInto");
        }

        emptyView = findViewById(R.id.emptyLayout);
        addDebouncingViews(binding.titleBar.tvRight);
        binding.titleBar.tvTitle.setText("作业记录");
        binding.titleBar.ivBack.setOnClickListener(this::onBackClicked);
        // Opened from a class, the class is fixed and the label is hidden. Otherwise it shows a
        // right-hand down-arrow drawable with 15 px padding.
        if (isClassInto) {
            binding.titleBar.tvRight.setVisibility(View.GONE);
        } else {
            binding.titleBar.tvRight.setText("全部班级");
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_bottom_white);
            binding.titleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            binding.titleBar.tvRight.setCompoundDrawablePadding(15);
            binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        }

        mAdapter = new HomeworkAdapter(plate_id);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both indicators close after 500 ms, regardless of when the request completes.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshData);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreData);
        mAdapter.setOnItemClickListener(this::onItemClicked);
    }

    @Override
    public void onClickView(View v) {
        if (v.getId() == R.id.actionText) {
            // Marks the click so that, if groups are not cached yet, showClassGroup opens the
            // picker once they load.
            mIsClickClass = true;
            showCustomPopup();
        }
    }

    /**
     * Shows the picker from the cached groups, and picking a class reloads page 1 for it through
     * loadClassHomework. With no cache it only requests groups, and the picker appears from
     * showClassGroup because mIsClickClass is set.
     */
    public final void showCustomPopup() {

        if (classGroupData != null) {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);

            BasePopupView mCustomPopup = new HomeworkTaskPopup(this, classGroupData.getData(), (class_id_t, plate_id_t) -> {
                loadClassHomework(class_id_t, plate_id_t);
            });
            builder.asCustom(mCustomPopup);
            mCustomPopup.show();

        } else
            mPresenter.loadClassGroup(plate_id);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Restarts at page 1 with the current class and plate. first=true lets showHomework
     * re-evaluate the empty view.
     */
    private void onRefreshData(RefreshLayout refreshlayout) {
        pageIndex = 1;
        mPresenter.loadHomework(class_id, plate_id, String.valueOf(pageIndex), "10", true);
        refreshlayout.finishRefresh(500);
    }

    /**
     * Advances the page before requesting, e.g. after pages 1 and 2 the next call asks for page 3.
     */
    private void onLoadMoreData(RefreshLayout refreshlayout) {
        pageIndex++;
        mPresenter.loadHomework(class_id, plate_id, String.valueOf(pageIndex), "10", false);
        refreshlayout.finishLoadMore(500);
    }

    /**
     * Only sourceId and the current plate are used; position and url are ignored here.
     */
    private void onItemClicked(int position, String sourceId, String url) {
        mPresenter.loadTest(sourceId, plate_id);
    }

    /**
     * Stores the picker's selection so later refresh and load-more use it, then reloads page 1.
     */
    private void loadClassHomework(String classId, String plateId) {
        class_id = classId;
        plate_id = plateId;
        pageIndex = 1;
        mPresenter.loadHomework(classId, plateId, String.valueOf(pageIndex), "10", true);
    }
}
