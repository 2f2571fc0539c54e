/*
 * Lets the user choose how long a class member is banned from speaking, then submits the ban. The
 * list offers fixed durations in minutes, and a header row opens a custom duration picker. Both
 * paths write the chosen length in seconds to second. The submit button sends classId, userId and
 * second to StudentMutePresenter. On success a toast appears and the screen closes one second
 * later.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BasePopupView;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.cls.SpeakBean;
import com.pelratix.student.popup.CustomNoSpeakDataPicter;

import com.blankj.utilcode.util.ToastUtils;
import app.home.list.SpeakAdapter;
import app.view.callback.BanView;
import app.ui.binding.RefreshListBinding2;
import app.ui.binding.SpeakHeaderBinding;
import app.presenter.StudentMutePresenter;
import app.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 禁言时长界面
 */
public class NoSpeakActivity extends BaseActivity<StudentMutePresenter, BanView>
        implements BanView {
    public RefreshListBinding2 binding;
    public SpeakHeaderBinding headerBinding;
    public SpeakAdapter adapter;

    public String classId;
    public String userId;
    /**
     * True when the custom-duration header is the active choice and false when a preset row is;
     * updateIcon reads it to pick the header icon.
     */
    public boolean isBanSelected = false;          // 禁言按钮是否被选中
    /**
     * Parallel arrays: timeKeys[i] is the minute count for label timeValues[i], so both must keep
     * the same length and order.
     */
    public String[] timeKeys = {"5", "10", "40", "45"};
    public String[] timeValues = {"5分钟", "10分钟", "40分钟", "45分钟"};
    public List<SpeakBean> items = new ArrayList<>();

    /**
     * Ban length in seconds sent on submit. It stays 0 until a preset or the picker sets it.
     */
    public int second = 0;

    @Override
    public StudentMutePresenter createPresenter() {
        return new StudentMutePresenter(this);
    }

    @Override
    public View getContentView() {
        binding = RefreshListBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // 构造item数据
        items.clear();
        // Builds one unchecked SpeakBean per preset. The list is cleared first so a repeated call
        // does not duplicate rows, and the adapter from initView must already exist.
        for (int i = 0; i < timeValues.length; i++) {
            SpeakBean speakBean = new SpeakBean();
            speakBean.setId(timeKeys[i]);
            speakBean.setTitle(timeValues[i]);
            speakBean.setCheck(false);
            items.add(speakBean);
        }
        adapter.setData(items);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        // Both extras are required: requireNonNull fails with a NullPointerException when the
        // intent carries no extras.
        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        classId = extras.getString("class_id");
        Bundle extras1 = getIntent().getExtras();
        Objects.requireNonNull(extras1);
        userId = extras1.getString("user_id");
        binding.header.titleText.setText("禁言时长");
        binding.header.backImage.setOnClickListener(this::onBackClick);

        addDebouncingViews(binding.submitButton);

        adapter = new SpeakAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        headerBinding = SpeakHeaderBinding.inflate(getLayoutInflater());
        // The header row is added to the recycler view above the preset rows and gets its own
        // click handler below.
        binding.recyclerView.addHeaderView(headerBinding.getRoot());

        adapter.setOnItemClickListener((position, id, name) -> selectedItem(position, id, name));
        headerBinding.getRoot().setOnClickListener(
                this::selectedHeader
        );
    }

    @Override
    public void onClickView(View view) {
        if (view.getId() == 2131297786) {
            // Submits whatever second currently holds, so if nothing was chosen the request
            // carries 0.
            mPresenter.banStudent(classId, userId, second);
        }
    }

    private void selectedItem(int position, String id, String name) {
        isBanSelected = false;

        // fromIterable without a scheduler runs synchronously. Every item is unchecked in onNext
        // before onComplete marks the tapped one, so exactly one preset ends up checked.
        Observable.fromIterable(items)
                .subscribe(new Observer<SpeakBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpeakBean speakBean) {
                        speakBean.setCheck(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        items.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        headerBinding.durationText.setText("");
                        // Converts the preset's minute key to seconds, so id "40" gives 40 * 60 =
                        // 2400. The custom label is cleared because a preset now applies.
                        second = Integer.parseInt(id) * 60;
                        LogUtils.log("----id = " + id);
                        LogUtils.log("----second = " + second);
                        updateIcon();
                    }
                });

    }

    private void selectedHeader(View view) {
        isBanSelected = true;

        Observable.fromIterable(items)
                .subscribe(new Observer<SpeakBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpeakBean speakBean) {
                        speakBean.setCheck(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Clears every preset check, switches the header icon to its selected
                        // state and opens the picker. second keeps its previous value until the
                        // picker reports a new one.
                        adapter.notifyDataSetChanged();
                        updateIcon();
                        showDurationPicker();
                    }
                });

    }

    public final void showDurationPicker() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        // The picker's callback supplies a display label and a second count. The lambda parameter
        // shadows the field, hence this.second.
        BasePopupView popupView = new CustomNoSpeakDataPicter(this, (time, second) -> {
                    this.second = second;
                    headerBinding.durationText.setText(time);
                });
        builder.asCustom(popupView);
        popupView.show();
    }

    public final void updateIcon() {
        int res = isBanSelected ? 2131231512 : 2131231516;
        headerBinding.iconImage.setImageResource(res);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void start(String classId, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("user_id", userId);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, NoSpeakActivity.class);
    }

    @Override
    public void onBanSuccess() {
        ToastUtils.showShort("禁言成功");
        // new Handler() binds to the current thread's looper, so the activity closes on that
        // thread one second after the toast.
        new Handler().postDelayed(this::onBackPressed, 1000L);
    }
}
