/*
 * Lists the user's saved delivery addresses and handles add, edit, set-default and delete through
 * AddressPresenter. The title-bar action opens EditAddressActivity with all fields null for a new
 * address, while a row's edit action passes that row's values. Delete asks for confirmation first.
 * The showLoading and hideLoading callbacks here show a toast and reload the whole list, and the
 * reloaded list arrives in showAddresses.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.view.View;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.intrgral.AddressBean;

import app.ui.address.adapter.AddressListAdapter;
import app.ui.binding.HeaderListBinding;
import app.ui.integral.contract.AddressView;
import app.presenter.mall.AddressPresenter;

import java.util.List;

public class ReceivingAddressActivity extends BaseActivity<AddressPresenter, AddressView> implements AddressView {

    public AddressListAdapter adapter;
    public HeaderListBinding binding;

    @Override
    public View getContentView() {
        binding = HeaderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(R.color.bg_top_title_color);
        binding.titleBar.titleText.setText("收货地址");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.titleBar.actionText.setText("添加");
        binding.titleBar.actionText.setBackgroundResource(R.drawable.shape_button_bg);
        binding.titleBar.actionText.setTextColor(getResources().getColor(R.color.white));
        // Padding values are in pixels, not dp.
        binding.titleBar.actionText.setPadding(25,5,25,5);
        binding.titleBar.actionText.setVisibility(View.VISIBLE);
        // All-null arguments open the edit screen for a new address.
        binding.titleBar.actionText.setOnClickListener(v -> EditAddressActivity.start(null, null, null, null, null, null));
        adapter = new AddressListAdapter();
        binding.listView.setAdapter(adapter);
        // headerLayout is shown in place of the list when the adapter has no rows.
        binding.listView.setEmptyView(binding.headerLayout);
        adapter.setOnEventClickListener(new AddressListAdapter.OnAddressActionListener() {
            @Override
            public void onSetDefault(String id) {
                mPresenter.setDefaultAddress(id);
            }

            @Override
            public void onEdit(String id, String name, String phone, String email, String nation, String detail, String clip) {
                EditAddressActivity.start(id, name, email, nation, detail, clip);
            }

            @Override
            public void onDelete(String id) {
                // The presenter's delete runs only after the user accepts this confirm dialog.
                new com.lxj.xpopup.XPopup.Builder(mActivity).asConfirm(null, "确定删除地址?", () -> confirmDelete(id))
                        .show();
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.loadAddressList();
    }

    /**
     * 确认删除
     */
    private void confirmDelete(String id) {
        mPresenter.deleteAddress(id);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void showLoading() {
        // This callback shows the delete-success toast and then reloads the list from the
        // presenter, so the shown rows match the server.
        com.blankj.utilcode.util.ToastUtils.showShort("删除成功");
        mPresenter.loadAddressList();
    }

    @Override
    public void hideLoading() {
        // This callback shows the set-success toast and then reloads, so the list shows the new
        // default.
        com.blankj.utilcode.util.ToastUtils.showShort("设置成功");
        mPresenter.loadAddressList();
    }

    @Override
    public void showAddresses(List<AddressBean.DataBean> data) {
        // Replaces the adapter's content with the freshly loaded list.
        adapter.setData(data);
    }
}
