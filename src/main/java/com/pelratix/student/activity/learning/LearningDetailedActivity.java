/*
 * Shows the learning-bean history with a total, a day-grouped list and a choice of time range.
 * initView builds the list, the two date dialogs and a calendar fixed at today's midnight;
 * initData then loads credits from that midnight to now, so it relies on initView having created
 * calendar. A range comes either from the two dialogs, whose picks live only in the start and end
 * text views until the query button reads them, or from a preset flag passed to showCreditsStatus
 * and turned into seconds by loadCreditsForRange. showCreditsDetail marks the first row of each
 * day as a date header before handing the list to the adapter.
 */
package com.pelratix.student.activity.learning;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelratix.student.activity.shopping.IntegralMallActivity;
import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.learning.CreditsBean;

import app.home.list.CreditsAdapter;
import app.ui.learning.contract.CreditsView;
import app.student.core.databinding.LearningDetailedBinding;
import app.presenter.learning.CreditsPresenter;
import app.student.core.ui.picker.DatePickerDialog;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

public class LearningDetailedActivity extends BaseActivity<CreditsPresenter, CreditsView> implements CreditsView {

    public LearningDetailedBinding binding;
    public CreditsAdapter adapter;
    /**
     * Holds the list from the latest showCreditsDetail; updateHeaderTimes walks this field rather
     * than a parameter, so it must be set before that pass.
     */
    public List<CreditsBean.DataBean.CreditsListBean> creditsList;

    /**
     * Today with hour, minute and second set to zero in initView; only its value in seconds is
     * used, so the leftover milliseconds drop out in the division by 1000.
     */
    public Calendar calendar;

    // 【开始时间】选择对话框
    public DatePickerDialog startDatePicker;

    // 【结束时间】选择对话框
    public DatePickerDialog endDatePicker;

    /**
     * Today in yyyy-MM-dd form, used both as the latest date either dialog allows and as the date
     * each dialog opens on.
     */
    public String todayDate;

    @Override
    public CreditsPresenter createPresenter() {
        return new CreditsPresenter(this);
    }

    /**
     * 初始化时间选择对话框
     */
    public final void initDatePickers() {
        // 当前日期
        todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        // 【开始时间】选择对话框配置
        startDatePicker = new DatePickerDialog(this,
                this::onStartDateSelected,
                "2016-01-01",
                todayDate,
                "yyyy-MM-dd");
        startDatePicker.setCancelable(true);
        startDatePicker.setAutoDismiss(false);

        // 【结束时间】选择对话框配置
        endDatePicker = new DatePickerDialog(this,
                this::onEndDateSelected,
                "2016-01-01",
                todayDate,
                "yyyy-MM-dd");
        endDatePicker.setCancelable(true);
        endDatePicker.setAutoDismiss(false);
    }

    /**
     * 【开始时间】选择回调
     */
    private void onStartDateSelected(String dateText, Date date) {
        // Only the text is kept; the Date argument is dropped, and the query button parses this
        // text back later.
        binding.startDateText.setText(dateText);
    }

    /**
     * 【结束时间】选择回调
     */
    private void onEndDateSelected(String dateText, Date date) {
        binding.endDateText.setText(dateText);
    }

    /**
     * 显示时间范围文本
     */
    public final void showSelectedDateRange() {
        // 设置显示开始时间与结束时间
        binding.rangeText.setText(binding.startDateText.getText().toString() + " - " + binding.endDateText.getText().toString());

        // 显示时间范围，隐藏开始时间与结束时间选择部分
        binding.rangeText.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of the date pickers in the layout while the
        // range text shows.
        binding.startDateText.setVisibility(View.INVISIBLE);
        binding.endDateText.setVisibility(View.INVISIBLE);
        binding.dateSeparator.setVisibility(View.INVISIBLE);
        binding.hintView.setVisibility(View.INVISIBLE);
    }

    @Override
    public View getContentView() {
        binding = LearningDetailedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        mPresenter.loadHiddenMall();
        // Bounds go out as seconds since the epoch in string form: today's midnight as the start
        // and the current time as the end, so the first view covers today only.
        mPresenter.loadCredits(String.valueOf(calendar.getTimeInMillis() / 1000L),
                String.valueOf(System.currentTimeMillis() / 1000L));
    }

    @Override
    public boolean isNeedReload() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);

        binding.wrapList.titleText.setText("寻豆明细");
        binding.wrapList.backButton.setOnClickListener(this::goBack);

        // 奖励明细列表
        adapter = new CreditsAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        initDatePickers();
        addDebouncingViews(binding.queryButton, binding.rangeIndicator,
                binding.rangeText, binding.startDateText, binding.endDateText, binding.hintView);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void showCreditsCount(int num) {
        // Only a count of exactly 1 shows the range indicator; 0, 2 or any other value hides it
        // while keeping its space.
        if (num == 1) {
            binding.rangeIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.rangeIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void showCreditsDetail(CreditsBean.DataBean creditsData) {
        // 总寻豆数
        binding.totalCreditsText.setText(creditsData.getCreditsNum());

        creditsList = creditsData.getCreditsList();
        // Reversing makes the header pass visit rows from last to first; because each later visit
        // to a day takes the header away from the earlier ones, the row left holding it is the one
        // that comes first in the original order.
        if (creditsList != null) Collections.reverse(creditsList);

        //遍历列表去重
        if (creditsList != null && creditsList.size() > 0){
            // 拿到第一条日期
            String date = TimeUtils.millis2String(Long.parseLong(creditsList.get(0).getCreate_time())*1000,"yyyy/MM/dd");
            // fromIterable with a plain consumer runs synchronously here, so every header is set
            // before the list is reversed back below.
            Observable.fromIterable(creditsList).subscribe(dataBean -> updateHeaderTimes(date, dataBean));
        }
        //反转回原顺序
        if (creditsList != null) Collections.reverse(creditsList);
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        adapter.setData(creditsList);
        // The empty-state view shows for a null or empty list; the adapter receives the list in
        // both cases.
        binding.emptyState.getRoot().setVisibility(creditsList != null && creditsList.size()>0? View.GONE : View.VISIBLE);


    }

    /*
     * 更新日期头部
     */
    private void updateHeaderTimes(final String date, final CreditsBean.DataBean.CreditsListBean dataBean) throws Exception {
        final String itemDate =
                TimeUtils.millis2String(Long.parseLong(dataBean.getCreate_time()) * 1000L, "yyyy/MM/dd");
        if (date.equals(itemDate)) {
            dataBean.setHeader_time(null);
            creditsList.get(0).setHeader_time(date);
        }
        // Clears the header on every row of this row's day, then gives it back to this row, so
        // after the full pass only the last-visited row of each day keeps one.
        Observable.fromIterable(creditsList).subscribe(dataBeanTemp -> {
            String temptime =
                    TimeUtils.millis2String(Long.parseLong(dataBeanTemp.getCreate_time()) * 1000L, "yyyy/MM/dd");
            if (itemDate.equals(temptime)) {
                dataBeanTemp.setHeader_time(null);
                dataBean.setHeader_time(itemDate);
            }
        });
    }

    /**
     * 点击按钮
     */
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            // Each bound is sent as the midnight that starts its yyyy-MM-dd day, in seconds.
            case 2131297613:// 查询按钮
                // 校验时间有效性
                if (DatePickerDialog.isValidDate(binding.startDateText.getText().toString(), "yyyy-MM-dd")
                        && DatePickerDialog.isValidDate(binding.endDateText.getText().toString(), "yyyy-MM-dd")) {
                    // 显示时间范围
                    showSelectedDateRange();

                    TimeUtils.string2Millis(binding.startDateText.getText().toString(), "yyyy-MM-dd");
                    TimeUtils.string2Millis(binding.endDateText.getText().toString(), "yyyy-MM-dd");

                    // 获取选择时间范围的明细
                    mPresenter.loadCredits(String.valueOf(TimeUtils.string2Millis(binding.startDateText.getText().toString(), "yyyy-MM-dd") / 1000),
                            String.valueOf(TimeUtils.string2Millis(binding.endDateText.getText().toString(), "yyyy-MM-dd") / 1000L));
                } else {
                    ToastUtils.showShort("请选择时间");
                }
                break;

            case 2131297699:
                mPresenter.showDateDialog();
                break;

            case 2131297775:// 开始时间
                // 显示开始时间对话框
                startDatePicker.show(todayDate);
                break;

            case 2131297643:// 结束时间
                // 显示结束时间对话框
                endDatePicker.show(todayDate);
                break;

            case 2131297635: //学习豆进度
                ActivityUtils.startActivity(LearningPointProgressActivity.class);
                break;

            case 2131297761: //积分商城
                ActivityUtils.startActivity(IntegralMallActivity.class);
                break;
        }
    }


    @Override
    public void showCreditsStatus(int requestStatus, String date) {
        // Status 4 returns to manual entry: the pickers come back and nothing loads until the
        // query button is used; any other status shows the supplied text and loads the matching
        // preset range.
        if (requestStatus == 4) {
            // 将【时间范围文本】隐藏
            binding.rangeText.setVisibility(View.GONE);
            // 显示【开始时间】与【结束时间】
            binding.startDateText.setVisibility(View.VISIBLE);
            binding.dateSeparator.setVisibility(View.VISIBLE);
            binding.endDateText.setVisibility(View.VISIBLE);
            binding.hintView.setVisibility(View.VISIBLE);
        } else {
            // 设置【时间范围文本】文本
            binding.rangeText.setText(date);
            binding.rangeText.setVisibility(View.VISIBLE);
            // 将【开始时间】与【结束时间】隐藏
            binding.startDateText.setVisibility(View.INVISIBLE);
            binding.dateSeparator.setVisibility(View.INVISIBLE);
            binding.endDateText.setVisibility(View.INVISIBLE);
            binding.hintView.setVisibility(View.INVISIBLE);
            // 加载该时间范围的明细
            loadCreditsForRange(requestStatus);
        }
    }

    /**
     * 根据表示时间范围的标志值加载寻豆明细列表
     * @param flag 时间范围标记值
     */
    public final void loadCreditsForRange(int flag) {
        // The end is always the current time in seconds; flags outside 0 to 3 leave the start at
        // 0, so the whole history is requested.
        long endTime = System.currentTimeMillis() / 1000, startTime = 0L;
        switch (flag) {
            case 0:// 今日零点起
                startTime = calendar.getTimeInMillis() / 1000L;
                break;

            case 1:// 今日零点前一天起
                // With today's midnight at T seconds, flag 1 starts at T - 86400, the previous
                // midnight.
                startTime = calendar.getTimeInMillis() / 1000L - 86400L;
                break;

            case 2:// 今日零点前七天起
                // 604800 is 7 × 86400, so flag 2 starts seven days of seconds before today's
                // midnight.
                startTime = calendar.getTimeInMillis() / 1000L - 604800L;
                break;

            case 3:// 今日零点前三十天起
                // 2592000 is 30 × 86400, so flag 3 starts thirty days of seconds before today's
                // midnight.
                startTime = calendar.getTimeInMillis() / 1000L - 2592000L;
                break;

            default:// 起始时间为 0
                break;
        }

        mPresenter.loadCredits(String.valueOf(startTime), String.valueOf(endTime));
    }
}
