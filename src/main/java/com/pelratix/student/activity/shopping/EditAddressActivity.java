/*
 * Edits a delivery address. start packs the id, city code, receiver, phone, postcode and detail
 * into extras, and initView copies them into fields and prefills the form. Province, city and area
 * come from three cascading popups: each province tap re-reads and parses a raw JSON resource, and
 * each pick narrows the next list and clears the lower levels. Saving reads every field back from
 * the form, joins the three region names and sends them with addressId and cityCode to the
 * presenter. onExchangeDone closes the screen after a delay.
 */
package com.pelratix.student.activity.shopping;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.intrgral.AddressCityBean;
import com.pelratix.student.popup.AddressPopup;

import app.ui.integral.contract.ExchangeView;
import app.presenter.mall.AddressEditPresenter;
import app.ui.binding.ActivityEditAddressBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功 能: 填写收货地址
 */
public class EditAddressActivity extends BaseActivity<AddressEditPresenter, ExchangeView> implements ExchangeView {

    public ActivityEditAddressBinding binding;
    /**
     * cities and areas start empty, so the city and area selectors show their "pick first" toasts
     * until an earlier pick fills them.
     */
    public List<AddressCityBean.CityBean> cities = new ArrayList<>();
    public List<AddressCityBean.CityBean.AreaBean> areas = new ArrayList<>();
    /**
     * Null until the first province tap parses the JSON. onProvinceSelected indexes into it by
     * popup position.
     */
    public List<AddressCityBean> provinces;
    /**
     * Starts as the citycode extra and is sent as-is on save. A province or city pick clears it
     * and an area pick sets it.
     */
    public String cityCode;
    public String receiver, phone, provinceName, cityName, areaName, detailAddress, postcode;

    public String fullAddress, addressId;

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void finishAfterSave() {
        finish();
    }

    /**
     * pid is a position in provinces. The city text, area text, cityCode and area list are reset
     * so a city or area from the previous province does not carry over.
     */
    private void onProvinceSelected(int pid, String id, String name, String code) {
        binding.provinceText.setText(name);
        binding.cityText.setText("");
        binding.areaText.setText("");
        cityCode = "";
        cities = provinces.get(pid).getCity();
        areas = new ArrayList<>();
    }

    /**
     * cid indexes the city list loaded by the last province pick. The area text and code are
     * cleared and that city's areas become the next list.
     */
    private void onCitySelected(int cid, String id, String name, String code) {
        binding.cityText.setText(name);
        binding.areaText.setText("");
        cityCode = "";
        areas = cities.get(cid).getArea();
    }

    /**
     * A province or city pick clears cityCode and only an area pick sets it, so the code saved is
     * the area's code, or the one passed to start() if nothing was picked.
     */
    private void onAreaSelected(int aid, String id, String name, String code) {
        cityCode = code;
        binding.areaText.setText(name);
    }

    /**
     * @param id       id
     * @param cityCode 城市编码
     * @param receipt  收货人
     * @param phone    手机
     */
    public static void start(String id, String cityCode, String receipt, String phone,
                             String postcode, String address) {
        // These keys must match the ones initView reads: id, citycode, receiver, phone, postcode,
        // address.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("citycode", cityCode);
        bundle.putString("receiver", receipt);
        bundle.putString("phone", phone);
        bundle.putString("postcode", postcode);
        bundle.putString("address", address);
        ActivityUtils.startActivity(bundle, EditAddressActivity.class);
    }

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter(this);
    }

    /**
     * 获取json文件
     */
    public final String readAddressJson() {
        // Reads the whole raw resource into a byte buffer and decodes it once as UTF-8, so a
        // multi-byte character split across two 1 KB chunks still decodes correctly.
        StringBuilder str = new StringBuilder();
        try {
            InputStream inputStream = getResources().openRawResource(2131755008);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            // The loop ends when read returns -1. Text is appended only after a full read, so on
            // IOException the trace is printed and an empty string is returned.
            while ((len = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, len);
            }
            inputStream.close();
            str.append(outputStream.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str.toString();
    }

    /**
     * Every value is re-read from the widgets, replacing what came from the intent, and empty
     * fields are sent as empty strings. fullAddress joins the names with no separator: for
     * example, province "A", city "B" and area "C" give "ABC".
     */
    public final void submitAddress() {
        receiver = binding.receiverEdit.getText().toString();
        phone = binding.phoneEdit.getText().toString();
        provinceName = binding.provinceText.getText().toString();
        cityName = binding.cityText.getText().toString();
        areaName = binding.areaText.getText().toString();
        detailAddress = binding.addressEdit.getText().toString();
        postcode = binding.postcodeEdit.getText().toString();
        fullAddress = provinceName + cityName + areaName;

        mPresenter.saveAddress(addressId, cityCode, fullAddress, receiver, phone, postcode, detailAddress);
    }

    @Override
    public View getContentView() {
        binding = ActivityEditAddressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        // Keys mirror start(). Any value not passed to start comes back null.
        if (getIntent() != null) {
            addressId = getIntent().getExtras().getString("id");
            cityCode = getIntent().getExtras().getString("citycode");
            receiver = getIntent().getExtras().getString("receiver");
            phone = getIntent().getExtras().getString("phone");
            postcode = getIntent().getExtras().getString("postcode");
            detailAddress = getIntent().getExtras().getString("address");
        }
        addDebouncingViews(binding.provinceSelector, binding.citySelector, binding.areaSelector, binding.saveButton);
        //填写收货地址
        binding.titleBar.titleText.setText("填写收货地址");
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);

        // Receiver, phone and detail address are filled in together only when StringUtils.isEmpty rejects none of
        // id, phone and receiver; the postcode is filled in on its own.
        if (!StringUtils.isEmpty(addressId) && !StringUtils.isEmpty(phone)
                && !StringUtils.isEmpty(receiver)) {
            binding.receiverEdit.setText(receiver);
            binding.phoneEdit.setText(phone);
            binding.addressEdit.setText(detailAddress);
        }
        if (!StringUtils.isEmpty(postcode)) {
            binding.postcodeEdit.setText(postcode);
        }
    }

    /**
     * 解析json
     */
    public final void parseAddressData() {
        try {
            // Expects a top-level object with an "address" array, which is re-serialised and
            // mapped by Gson to a list of AddressCityBean. An empty read fails here with a
            // JSONException, which is printed, and provinces keeps its previous value.
            JSONObject jsonObject = new JSONObject(readAddressJson());
            JSONArray provinceArray = jsonObject.getJSONArray("address");
            provinces = GsonUtils.fromJson(provinceArray.toString(),
                    new TypeToken<List<AddressCityBean>>() {
                    }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131297050://选择省份
                // Parsing runs on every province tap. If provinces is still null or empty
                // afterwards, an error toast replaces the popup.
                parseAddressData();
                if (provinces != null && provinces.size() != 0) {
                    // The three popups differ in title, level number, data setter and callback.
                    AddressPopup addressPopup = new AddressPopup(this, "请选择省份",
                            1, this::onProvinceSelected);
                    addressPopup.setmAddressData(provinces);
                    new com.lxj.xpopup.XPopup.Builder(this).asCustom(addressPopup);
                    addressPopup.show();
                } else {
                    ToastUtils.showShort("获取省份信息出错了");
                }
                break;
            case 2131296990://选择市
                // The city list is non-empty only after a province pick whose city list has
                // entries; otherwise the "pick province first" toast is shown.
                if (cities != null && cities.size() != 0) {
                    AddressPopup addressPopup = new AddressPopup(this, "请选择城市", 2
                            , this::onCitySelected);
                    addressPopup.setmCityData(cities);
                    new com.lxj.xpopup.XPopup.Builder(this).asCustom(addressPopup);
                    addressPopup.show();
                } else {
                    ToastUtils.showShort("请先选择省份");
                }
                break;
            case 2131297055://选择区
                if (areas != null && areas.size() != 0) {
                    AddressPopup addressPopup = new AddressPopup(this, "请选择地区"
                            , 3, this::onAreaSelected);
                    addressPopup.setmAreaData(areas);
                    new com.lxj.xpopup.XPopup.Builder(this).asCustom(addressPopup);
                    addressPopup.show();
                } else {
                    ToastUtils.showShort("请先选择省份城市");
                }
                break;
            case 2131297749://保存
                submitAddress();
                break;
        }
    }

    @Override
    public void onExchangeDone() {
        ToastUtils.showShort("保存成功");
        // The screen finishes 1200 ms after the success toast, through the main looper.
        new Handler(getMainLooper()).postDelayed(() -> {
            finishAfterSave();
        }, 1200L);
    }


}
