/*
 * Runs the daily sign-in page. initData asks the presenter to check the sign-in state, and
 * showCheckSignin fills the signed-day grid, the ranking list, the status image and a header row
 * for the current user. Tapping the cover image calls the presenter's signin; showSignin then
 * marks the image signed, updates the day count and opens a popup with the points earned.
 */
package com.pelratix.student.activity.learning;

import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.signin.CheckSigninBean;
import com.pelratix.student.bean.signin.SigninBean;
import com.pelratix.student.popup.SigninPopup;

import app.adapter.item.SignNumAdapter;
import app.ui.adapter.CheckRankingAdapter;
import app.view.callback.SigninView;
import app.userdata.UserSession;
import app.ui.binding.DetailPageBinding2;
import app.ui.binding.ItemCheckRankingBinding;
import app.presenter.SigninPresenter;
import app.util.LogUtils;
import com.bumptech.glide.RequestBuilder;

/**
 * 签到
 */
public class SigninActivity extends BaseActivity<SigninPresenter, SigninView> implements SigninView {

    public DetailPageBinding2 binding;
    public SignNumAdapter signDaysAdapter;
    public CheckRankingAdapter rankingAdapter;

    @Override
    public SigninPresenter createPresenter() {
        return new SigninPresenter(this);
    }

    @Override
    public View getContentView() {
        binding = DetailPageBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.checkSignin();
    }

    @Override
    public boolean isNeedReload() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(binding.contentPanel);
        binding.header.backButton.setOnClickListener(this::goBack);

        signDaysAdapter = new SignNumAdapter();
        binding.gridView.setAdapter(signDaysAdapter);

        rankingAdapter = new CheckRankingAdapter();
        binding.listView.setAdapter(rankingAdapter);

        // 点击签到
        binding.coverImage.setOnClickListener(this::onSignClick);
    }

    /**
     * 返回
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * 点击签到
     */
    private void onSignClick(View view) {
        mPresenter.signin();
    }



    @Override
    public void showCheckSignin(CheckSigninBean.DataBean checkSignin) {
        // 签到日期网格
        signDaysAdapter.setSignedCount(Integer.parseInt(checkSignin.getSignView()));
        signDaysAdapter.setData(checkSignin.getSignNum());

        // 签到排行
        rankingAdapter.setData(checkSignin.getCheckRanking());

        // 是否签到
        binding.coverImage.setImageResource(checkSignin.isSignInStatus() ? 2131231483 : 2131231482);


        // 累计签到天数
        binding.titleText.setText("累计签到" + checkSignin.getSign_times() + "天");

        // 签到人数
        binding.subtitleText.setText("今日全国第" + checkSignin.getRanking_array() + "人签到");

        // 设置用户信息
        ItemCheckRankingBinding headerBinding = ItemCheckRankingBinding.inflate(getLayoutInflater());
        // The header row is built from the session's stored user name and photo, not from the
        // ranking data.
        UserSession.showUserName(headerBinding.userName);
        headerBinding.signTimesText.setText("累计签到" + checkSignin.getSign_times() + "天");
        ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(UserSession.getUserPrefs().getString("user_photo")).placeholder(2131231025)).into(headerBinding.avatar);

        headerBinding.badge.setVisibility(View.GONE);
        headerBinding.hintText.setVisibility(View.VISIBLE);

        // Each call adds one more header view to the list.
        binding.listView.addHeaderView(headerBinding.getRoot());
    }


    @Override
    public void showSignin(SigninBean.DataBean signin) {
        // 是否签到
        binding.coverImage.setImageResource(2131231483);

        // 累计签到天数
        binding.titleText.setText("累计签到" + signin.getSign_day() + "天");

        // 签到日期网格
        signDaysAdapter.setSignedCount(Integer.parseInt(signin.getSign_day()));
        signDaysAdapter.notifyDataSetChanged();


        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        BasePopupView signinPopup = new SigninPopup(this, String.valueOf(signin.getPoint_num()),
                "连续"+signin.getSign_day()+"天", () -> LogUtils.log("---弹出分享"));
        // The builder is given the popup, but show is called on the popup itself; the callback
        // passed to SigninPopup only writes a log line.
        popupBuilder.asCustom(signinPopup);
        signinPopup.show();
    }
}
