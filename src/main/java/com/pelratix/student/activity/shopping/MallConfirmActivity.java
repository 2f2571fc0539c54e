/*
 * Shows an order confirmation for one mall item and submits the purchase through MallBuyPresenter.
 * start packs the item's id, image URL, title and price into extras, and initView reads them back
 * under the same keys to fill the goods card. Tapping the address row asks the presenter for
 * addresses: showBuyAddresses either opens a picker, whose choice fillAddress stores in addressId,
 * or opens the address screen when none exist. Tapping confirm sends goodsId, addressId and the
 * remark text, and a result opens the success screen and closes this one.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.intrgral.AddressBean;
import com.pelratix.student.bean.intrgral.MallBuyBean;
import com.pelratix.student.popup.AddressSelectedPopup;

import app.student.main.binding.MallConfirmBinding;
import app.ui.integral.contract.MallBuyView;
import app.presenter.mall.MallBuyPresenter;

import java.util.List;

public class MallConfirmActivity extends BaseActivity<MallBuyPresenter, MallBuyView>
        implements MallBuyView{

    public MallConfirmBinding binding;
    /**
     * addressId stays null until an address is picked in the popup, so a confirm tap before
     * picking passes null to buyGoods.
     */
    public String addressId, goodsId, imageUrl, goodsTitle, goodsPrice;

    @Override
    public View getContentView() {
        binding = MallConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.bg_top_title_color);
        if (getIntent() != null) {
            goodsId = getIntent().getExtras().getString("id");
            imageUrl = getIntent().getExtras().getString("url");
            goodsTitle = getIntent().getExtras().getString("title");
            goodsPrice = getIntent().getExtras().getString("price");
        }
        binding.titleBar.titleText.setText("兑换");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.goodsCard.goodsTitle.setText(goodsTitle);
        binding.goodsCard.goodsPrice.setText(goodsPrice);
        com.bumptech.glide.Glide.with(this).load(imageUrl).into(binding.goodsCard.goodsImage);
        // Taps on these two views are routed to onClickView instead of having listeners of their
        // own.
        addDebouncingViews(binding.addressLayout, binding.confirmButton);
    }

    @Override
    public void initData() { }

    @Override
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.addressLayout:
                mPresenter.loadAddressForBuy();
                break;
            case R.id.confirmButton:
                // The remark is read at the moment of the tap; an untouched input gives an empty
                // string, not null.
                mPresenter.buyGoods(goodsId, addressId, binding.remarkInput.getText().toString());
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public MallBuyPresenter createPresenter() {
        return new MallBuyPresenter(this);
    }

    @Override
    public void showBuyResult(MallBuyBean.DataBean data) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(ExchangeSucceededActivity.class);
        // Finishing after starting the success screen means going back from it does not return to
        // this form.
        MallConfirmActivity.this.finish();
    }

    @Override
    public void showBuyAddresses(List<AddressBean.DataBean> data) {
        // With one or more saved addresses a picker popup is shown; with zero the user is sent to
        // ReceivingAddressActivity to create one, and addressId is left unchanged.
        if(data.size()>0) {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);

            AddressSelectedPopup addressSelectedPopup = new AddressSelectedPopup(this, "请选择地址", data, (id, name, phone, items) -> {
                fillAddress(id, name, phone, items);
            });

            builder.asCustom(addressSelectedPopup);
            addressSelectedPopup.show();
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(ReceivingAddressActivity.class);
        }
    }

    /**
     * 填充地址信息
     */
    private void fillAddress(String id, String name, String phone, String address) {
        // Storing the id here is what lets the later confirm tap send the chosen address.
        addressId = id;
        binding.addressText.setText(address);
        // Name and phone are joined with three spaces into one spanned text on the receiver line.
        SpanUtils.with(binding.receiverText)
                .append(name + "   ")
                .append(phone)
                .create();
    }

    /**
     * These keys must match the ones initView reads; if a key differs on one side, that field
     * stays null on this screen.
     */
    public static void start(String goodsId, String imageUrl, String goodsTitle, String goodsPrice) {
        Bundle bundle = new Bundle();
        bundle.putString("id", goodsId);
        bundle.putString("url", imageUrl);
        bundle.putString("title", goodsTitle);
        bundle.putString("price", goodsPrice);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, MallConfirmActivity.class);
    }
}
