/*
 * Loads one mall item by id and shows its name, price, stock, HTML description and image banner,
 * then lets the user go on to the confirm screen. start passes only the id. initData asks
 * MallDetailPresenter for the details, and showMallDetail both fills the views and stores the
 * balance, price, name and first image. onClickView uses those stored values to check that the
 * balance covers the price before calling MallConfirmActivity.start.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.youth.banner.indicator.CircleIndicator;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.intrgral.MallDetailBean;

import app.adapter.BannerImageAdapter2;
import app.ui.binding.HomeBinding2;
import app.ui.integral.contract.MallDetailView;
import app.presenter.mall.MallDetailPresenter;
import app.widget.HtmlImageGetter;

public class MallDetailActivity extends BaseActivity<MallDetailPresenter, MallDetailView> implements MallDetailView {

    public HomeBinding2 binding;
    /**
     * These fields stay null until showMallDetail runs, so a tap before the reply fails the empty
     * check and does nothing.
     */
    public String goodsId, price, balance, goodsName, imageUrl;

    @Override
    public View getContentView() {
        binding = HomeBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.bg_top_title_color);
        if (getIntent() != null) {
            goodsId = getIntent().getExtras().getString("id");
        }
        binding.titleBar.titleText.setText("商品详情");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.banner.setIndicator(new CircleIndicator(this));
        addDebouncingViews(binding.firstText);
    }

    @Override
    public void initData() {
        // The reply to this request arrives in showMallDetail, which also fills the fields the
        // click handler needs.
        mPresenter.loadDetail(goodsId, com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
    }

    @Override
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.confirmButton:
                // Both values arrive as strings and must parse as whole numbers. For example,
                // balance "120" with price "100" opens the confirm screen, while balance "80"
                // shows the not-enough-beans popup.
                if(!com.blankj.utilcode.util.StringUtils.isEmpty(balance) && !com.blankj.utilcode.util.StringUtils.isEmpty(price)){
                    if(Integer.parseInt(balance)>=Integer.parseInt(price)){
                        MallConfirmActivity.start(goodsId, imageUrl, goodsName, price);
                    }else{
                        new com.lxj.xpopup.XPopup.Builder(this)
                                .asConfirm(null, "学习豆不足，还不能兑换！", () -> { })
                                .show();
                    }
                }

                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public MallDetailPresenter createPresenter() {
        return new MallDetailPresenter(this);
    }

    @Override
    public void showMallDetail(MallDetailBean.DataBean data) {
        balance = data.getBalance();
        price = data.getPrice();
        goodsName = data.getName();
        // Only the first image is kept for the confirm screen; with no images, imageUrl stays
        // null.
        if(data.getImages()!=null && data.getImages().size()>0)
            imageUrl = data.getImages().get(0);
        binding.sixthText.setText(data.getName());
        binding.thirdText.setText(data.getPrice());
        binding.fifthText.setText("库存："+data.getLeft_num()+"个");

        // This local price shadows the price field only within this method; the field already
        // holds data.getPrice().
        SpanUtils price = SpanUtils.with(binding.fourthText)
                .append("单价：")
                .append(data.getPrice())
                .setFontSize(20, true)
                .setForegroundColor(getResources().getColor(R.color.red));
        price.create();

        HtmlImageGetter htmlImageGetter = new HtmlImageGetter(this, binding.secondText);
        // Images inside the description HTML are fetched through HtmlImageGetter, which is bound
        // to secondText.
        Spanned html = Html.fromHtml(data.getDescription(), htmlImageGetter, null);
        binding.secondText.setText(html);

        // The banner gets the full image list, while the confirm screen gets only the first image.
        binding.banner.setAdapter(new BannerImageAdapter2(this, data.getImages(), 1));
    }

    public static void start(String id){
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, MallDetailActivity.class);
    }
}
