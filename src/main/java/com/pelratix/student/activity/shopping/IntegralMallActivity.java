/*
 * Mall for spending study beans. initView builds a two-column grid with 15 dp spacing and wires
 * the header links. initData asks the presenter for mall data, and showMall fills in the banner,
 * the bean balance and the hot item list. Taps on the instructions icon, address, records and more
 * entries each open their own screen.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.intrgral.MallBean;

import app.ui.integral.contract.MallView;
import app.home.list.MallAdapter;
import app.presenter.mall.MallPresenter;
import app.ui.binding.RecyclerLayoutBinding;
import app.util.DensityUtils;
import app.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 功 能: 学习豆兑换商城
 */
public class IntegralMallActivity extends BaseActivity<MallPresenter, MallView> implements MallView {

    public MallAdapter adapter;
    /**
     * Looked up by raw id in initView rather than through the binding. showMall shows it only when
     * the hot list is empty.
     */
    public LinearLayout emptyView;
    public RecyclerLayoutBinding binding;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public MallPresenter createPresenter() {
        return new MallPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = RecyclerLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadMall();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        emptyView = (LinearLayout) findViewById(2131296947);

        binding.footer.titleText.setText("学习豆兑换商城");
        binding.footer.backButton.setOnClickListener(this::onBackClick);
        binding.footer.rightIcon.setImageResource(2131231164);
        binding.footer.rightIcon.setVisibility(View.VISIBLE);

        adapter = new MallAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The spacing decoration uses the same span count of 2 as the layout manager, with a 15 dp
        // gap converted to pixels.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtils.dp2px(this, 15.0F), false));
        // The right icon, the two header containers and the header title are the tap targets sent
        // to onClickView.
        addDebouncingViews(binding.footer.rightIcon, binding.header.containerTwo, binding.header.containerOne,
                binding.header.titleText);
    }

    @Override
    public void showMall(MallBean.DataBean data) {
        //banner
        com.bumptech.glide.Glide.with(this).load(data.getBanner()).into(binding.header.iconImage);
        //学习豆
        binding.header.subtitleText.setText(data.getCredits_balance());
        //热门学习豆兑换
        adapter.setData(data.getHot());
        // A hot list of size zero shows the empty view; one or more items hide it.
        emptyView.setVisibility(data.getHot().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131296831://兑换说明
                ActivityUtils.startActivity(ExchangeInstructionsActivity.class);
                break;
            case 2131297067://收货地址
                ActivityUtils.startActivity(ReceivingAddressActivity.class);
                break;
            case 2131297069://兑换记录
                ActivityUtils.startActivity(MallExchangeRecordActivity.class);
                break;
            case 2131297689://更多
                ActivityUtils.startActivity(MallMoreActivity.class);
                break;
        }
    }

}
