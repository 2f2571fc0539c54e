/*
 * Lists mall items in a two-column grid, filtered by category and ordered by a sort key. The
 * category and sort buttons both open the same MallMorePopup through showMoreItems. The
 * isCategoryPicker flag, set on each tap, tells the shared popup callback which field to update.
 * Categories come from the presenter, while sort options are built locally. Either choice reruns
 * exchangeItem with the current categoryId and sortOrder, and the results arrive in showMallItems.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.intrgral.MallItemBean;
import com.pelratix.student.bean.intrgral.MallMoreBean;
import com.pelratix.student.popup.MallMorePopup;

import app.home.list.MallItemAdapter;
import app.student.main.binding.MallMoreBinding;
import app.ui.integral.contract.MallListView;
import app.presenter.mall.MallPresenter2;
import app.util.DensityUtils;
import app.widget.GridSpacingItemDecoration;

import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

public class MallMoreActivity extends BaseActivity<MallPresenter2, MallListView> implements MallListView {
    public MallMoreBinding binding;

    public MallItemAdapter goodsAdapter;
    /**
     * Both start null, so the first load in initData sends no category and no sort key.
     */
    public String categoryId, sortOrder;
    /**
     * The flag is set on each button tap before its popup opens, and the popup callback reads it
     * when a choice is made.
     */
    public boolean isCategoryPicker = true;

    @Override
    public View getContentView() {
        binding = MallMoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.bg_top_title_color);
        binding.titleBar.titleText.setText("商品分类");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.emptyLayout.emptyText.setText("没有相关商品");
        goodsAdapter = new MallItemAdapter();
        binding.goodsList.setAdapter(goodsAdapter);
        binding.goodsList.setLayoutManager(new GridLayoutManager(this, 2));
        // Sets 15dp spacing for the two-column grid, converted to pixels for this screen.
        binding.goodsList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(this, 15f), false));
        addDebouncingViews(binding.categoryButton, binding.sortButton);
    }

    @Override
    public void initData() {
        mPresenter.exchangeItem(categoryId, sortOrder);
    }

    @Override
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.categoryButton:
                isCategoryPicker = true;
                // The category list comes back through showMoreItems, while the flag set above is
                // still true.
                mPresenter.loadMall();
                break;
            case R.id.sortButton:
                isCategoryPicker = false;
                loadSortOptions();
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public MallPresenter2 createPresenter() {
        return new MallPresenter2(this);
    }

    @Override
    public void showMoreItems(List<MallMoreBean.DataBean> data) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        // Both the category list and the sort list drop down below sortAnchor.
        builder.atView(binding.sortAnchor);
        builder.popupPosition(PopupPosition.Bottom);
        MallMorePopup morePopup = new MallMorePopup(this, data, (position, id) -> {
            // For example, after tapping sort and choosing the "hot" entry, sortOrder becomes
            // "hot" and categoryId keeps its last value, so the request combines both.
            if (isCategoryPicker) {
                categoryId = id;
                mPresenter.exchangeItem(categoryId, sortOrder);
            } else {
                sortOrder = id;
                mPresenter.exchangeItem(categoryId, sortOrder);
            }
        });
        builder.asCustom(morePopup);
        morePopup.show();
    }

    /**
     * The two fixed entries carry the ids "index" and "hot", and exchangeItem receives the chosen
     * id as sortOrder.
     */
    public final void loadSortOptions() {
        List<MallMoreBean.DataBean> sorts = new ArrayList<>();
        MallMoreBean.DataBean index = new MallMoreBean.DataBean();
        index.setId("index");
        index.setName("默认排序");
        sorts.add(index);
        MallMoreBean.DataBean hot = new MallMoreBean.DataBean();
        hot.setId("hot");
        hot.setName("热度");
        sorts.add(hot);
        showMoreItems(sorts);
    }

    @Override
    public void showMallItems(List<MallItemBean.DataBean> data) {
        goodsAdapter.setData(data);
        // The empty view is shown only when the returned list has no items.
        binding.emptyLayout.getRoot().setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
