/*
 * Shows one exchange order. initView takes the order id from the "id" extra, initData asks the
 * presenter to load it, and showExchangeDetail fills in the name, price, time, state, image,
 * logistics and remark. Optional texts are set only when non-empty, and their rows are hidden when
 * empty.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.view.View;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.intrgral.ExchangeDetailBean;

import app.ui.integral.contract.ExchangeDetailView;
import app.presenter.mall.ExchangeDetailPresenter;
import app.ui.binding.ActivityExchangeDetailBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 功 能: 兑换详情
 */
public class ExchangeDetailActivity extends BaseActivity<ExchangeDetailPresenter, ExchangeDetailView>
        implements ExchangeDetailView {

    public ActivityExchangeDetailBinding binding;
    public String orderId;

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * @param id 兑换订单id
     */
    public static void start(String id) {
        // Only the order id is passed; initView reads it back under the same "id" key.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivity(bundle, ExchangeDetailActivity.class);
    }

    @Override
    public ExchangeDetailPresenter createPresenter() {
        return new ExchangeDetailPresenter(this);
    }

    @Override
    public void showExchangeDetail(ExchangeDetailBean.DataBean data) {
        binding.itemNameText.setText(data.getItem_name());
        binding.priceText.setText(data.getPrice());
        binding.createTimeText.setText(data.getCreate_time());
        if (!StringUtils.isEmpty(data.getExpress_code())) {
            binding.expressCodeText.setText(data.getExpress_code());
        }
        if (!StringUtils.isEmpty(data.getRemark())) {
            binding.remarkText.setText(data.getRemark());
        }
        if (!StringUtils.isEmpty(data.getExpress_name())) {
            binding.expressNameText.setText(data.getExpress_name());
        }
        // State "3" shows awaiting shipment and "2" shows cancelled. Every other value, including
        // unknown ones, shows shipped, and each label has its own colour.
        if (data.getState().equals("3")) {//待发货、已取消、已发货
            binding.stateText.setText("待发货");
            binding.stateText.setTextColor(getResources().getColor(2131100143));
        } else if (data.getState().equals("2")) {
            binding.stateText.setText("已取消");
            binding.stateText.setTextColor(getResources().getColor(2131099745));
        } else {
            binding.stateText.setText("已发货");
            binding.stateText.setTextColor(getResources().getColor(2131099873));
        }
        //加载网络图片
        com.bumptech.glide.Glide.with(this).load(data.getImage_url()).into(binding.itemImage);
        //有物流信息时显示物流单号、物流公司
        binding.expressCodeRow.setVisibility(!StringUtils.isEmpty(data.getExpress_code()) ? View.VISIBLE : View.GONE);
        // Each logistics row has a divider line that uses the same emptiness test, so a row and
        // its line show or hide together. The remark row has no divider here.
        binding.expressCodeLine.setVisibility(!StringUtils.isEmpty(data.getExpress_code()) ? View.VISIBLE : View.GONE);
        binding.expressNameRow.setVisibility(!StringUtils.isEmpty(data.getExpress_name()) ? View.VISIBLE : View.GONE);
        binding.expressNameLine.setVisibility(!StringUtils.isEmpty(data.getExpress_name()) ? View.VISIBLE : View.GONE);
        binding.remarkRow.setVisibility(StringUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public View getContentView() {
        binding = ActivityExchangeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Uses orderId, which initView fills from the extras.
        mPresenter.loadExchangeDetail(orderId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            orderId = getIntent().getExtras().getString("id");
        }
        //兑换详情
        binding.titleBar.titleText.setText("兑换详情");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
    }

}
