/*
 * Searchable, filterable, paged list of library items for a subject and plate given at launch.
 * Query state lives in fields: categoryId, filterSemesterId, subjectId, filterIndex, pageSize and
 * pageNum, plus the search box text. requestList sends all of it to
 * FilterLibraryPresenter.loadLibrary, and results return through showLibrary. A search key press,
 * clearing the search box and confirming the filter popup all restart at page 1 through initData,
 * while refresh and load-more call requestList directly. The filter popup is built in showFilters
 * from the presenter's loadFilters answer, and its callbacks rewrite the query fields and the
 * filter label above the list.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.FilterBean;
import com.pelratix.student.bean.LibraryBean;
import com.pelratix.student.popup.TaskParyLibraryPopup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.adapter.LibraryAdapter;
import app.view.callback.TakePartLibraryView;
import app.ui.binding.SearchListBinding;
import app.presenter.FilterLibraryPresenter;
import app.util.StringUtil;

import java.util.List;
import java.util.Objects;

public class TakePartLibraryActivity extends BaseActivity<FilterLibraryPresenter, TakePartLibraryView> implements TakePartLibraryView {

    public SearchListBinding binding;
    public int pageNum = 1;
    public int pageSize = 10;
    public LibraryAdapter libraryAdapter;
    public int filterIndex = 0;
    /**
     * Empty-string defaults mean requests carry "" rather than null for any filter not yet chosen.
     */
    public String subjectId = "",filterSemesterId = "",categoryId = "";
    public String plateId;


    @Override
    public View getContentView() {
        binding = SearchListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        pageNum = 1;
        requestList(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.color_FFFFFF);
        Bundle bundle = getIntent().getExtras();
        Objects.requireNonNull(bundle);
        plateId = bundle.getString("plate_id");
        // Reads the same extras as above; subject_id falls back to "" if absent.
        Bundle bundle2 = getIntent().getExtras();
        Objects.requireNonNull(bundle2);
        subjectId = bundle2.getString("subject_id","");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.titleBar.titleText.setText("试卷库");
        binding.titleBar.filterText.setText("筛选");
        binding.titleBar.filterText.setVisibility(View.VISIBLE);
        addDebouncingViews(binding.titleBar.filterText);
        // map the plate id to its category id
        if(!StringUtils.isEmpty(plateId)){
            // Only these three plate ids set a category; any other plate id leaves categoryId at
            // its initial "".
            switch (plateId){
                case "1":
                    categoryId = "10";
                    break;
                case "20":
                    categoryId = "8";
                    break;
                case "33":
                    categoryId = "9";
                    break;
            }
        }

        libraryAdapter = new LibraryAdapter();
        binding.list.setAdapter(libraryAdapter);
        // The header view is shown in place of the list whenever the adapter has no items.
        binding.list.setEmptyView(binding.header.getRoot());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        binding.input.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        binding.input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads page 1 with an empty keyword, so the list
                // returns to results not narrowed by text.
                if(StringUtils.isEmpty(s.toString())){
                    initData();
                }
            }
        });
    }

    @Override
    public void onClickView(View v) {
        // The filter options are fetched first; the popup opens only when the presenter calls
        // showFilters.
        if(v.getId() == R.id.actionText){
            mPresenter.loadFilters();
        }
    }


    @Override
    public FilterLibraryPresenter createPresenter() {
        return new FilterLibraryPresenter(this);
    }




    public void requestList(boolean isRefresh) {
        // The keyword is read from the box on every call, so load-more pages use whatever text is
        // in the box at that moment.
        mPresenter.loadLibrary(categoryId,binding.input.getText().toString(),filterSemesterId,subjectId,filterIndex,pageSize,pageNum,isRefresh);
    }

    @Override
    public void showFilters(FilterBean filterBean) {
        BasePopupView view = new TaskParyLibraryPopup(this,filterBean, new TaskParyLibraryPopup.FilterConfirmListener() {
            @Override
            public void onNamesSelected(String s, String j, String n, String k) {
                // Only the first three names go to the adapter; the fourth appears only in the
                // label.
                libraryAdapter.setFilter(s,j,n);
                // Each non-empty name gets a trailing slash and empty ones vanish, e.g. "Math",
                // "", "Unit", "" joins to "Math/Unit/". That string goes through
                // StringUtil.removeLastChar before display.
                String names = withSlashOne(s) + withSlashTwo(j) + withSlashThree(n) + withSlashFour(k);
                // The label is hidden first and stays hidden when all four names are empty.
                binding.emptyText.setVisibility(View.GONE);
                if (StringUtils.isEmpty(names)) {
                    return;
                }
                SpanUtils su = SpanUtils.with(binding.emptyText).append("筛选：").append(StringUtil.removeLastChar(names))
                        .setForegroundColor(getResources().getColor(R.color.color_7F49FF));
                su.create();
                binding.emptyText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onIdsSelected(String s, String j, String n, int selectIndex) {
                // The chosen ids overwrite the query state, including the subjectId from launch,
                // and the list restarts at page 1.
                TakePartLibraryActivity.this.subjectId = s;
                TakePartLibraryActivity.this.filterSemesterId = j;
                TakePartLibraryActivity.this.categoryId = n;
                TakePartLibraryActivity.this.filterIndex = selectIndex;
                initData();
            }
        });
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        // The filter panel is attached to the right edge of the screen.
        builder.popupPosition(PopupPosition.Right);
        builder.hasStatusBarShadow(true);
        builder.asCustom(view);
        view.show();
    }

    @Override
    public void showLibrary(List<LibraryBean.ListBean> libraryList, boolean isRefresh) {
        libraryAdapter.updateData(libraryList, isRefresh);
        binding.input.setVisibility(View.VISIBLE);
        // After a refresh with no results and an empty search box, the input is hidden; any later
        // showLibrary call with results shows it again.
        if (libraryList.size() == 0 && isRefresh) {
            binding.input.setVisibility(StringUtils.isEmpty(binding.input.getText().toString()) ? View.GONE : View.VISIBLE);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        requestList(true);
        // The indicator is stopped 500 ms after the request is sent, whether or not showLibrary
        // has been called by then.
        refreshLayout.finishRefresh(500);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum += 1;
        requestList(false);
        refreshLayout.finishLoadMore(500);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action runs a new search; returning false for other actions
        // leaves them to default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            KeyboardUtils.hideSoftInput(this);
            return true;
        }
        return false;
    }

    /**
     * Returns the name plus "/" for a non-empty name and "" for null or empty; the three helpers
     * below behave identically.
     */
    public final String withSlashOne(String name) {
        if (!StringUtils.isEmpty(name)) {
            return ((name) + "/");
        }
        return "";
    }
    public final String withSlashTwo(String name) {
        if (!StringUtils.isEmpty(name)) {
            return ((name) + "/");
        }
        return "";
    }
    public final String withSlashThree(String name) {
        if (!StringUtils.isEmpty(name)) {
            return ((name) + "/");
        }
        return "";
    }
    public final String withSlashFour(String name) {
        if (!StringUtils.isEmpty(name)) {
            return ((name) + "/");
        }
        return "";
    }


    /**
     * The first argument is stored as subject_id and the second as plate_id, matching the keys
     * initView reads.
     */
    public static void launch(String id,String plateId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", id);
        bundle.putString("plate_id", plateId);
        ActivityUtils.startActivity(bundle, TakePartLibraryActivity.class);
    }

}
