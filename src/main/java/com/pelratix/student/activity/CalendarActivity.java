/*
 * Builds a twelve-month calendar, from the current month back through the eleven before it, and
 * marks the days that have chat messages in one group conversation. initView reads the group id,
 * wires a MonthAdapter with this activity as its click listener and calls loadMessages.
 * loadMessages turns each message's creation time into a "yyyy/MM/dd" string in dateStrings, and
 * the day marks depend on that list being filled first. initData builds the months on a
 * computation thread and collects them on the main thread into dates. It hands the complete list
 * to the adapter behind a loading popup. Choosing a date stores it in preferences and closes this
 * screen together with the search and settings screens.
 */
package com.pelratix.student.activity;

import com.pelratix.student.R;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.pelratix.student.base.BaseActivity;
import com.pelratix.student.bean.date.MonthEntity;

import app.base.Presenter;
import app.home.list.MonthAdapter;
import app.ui.binding.RecyclerIncludeBinding;
import app.ui.dialog.LoadPopupManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//按日期查找
public class CalendarActivity extends BaseActivity implements MonthAdapter.MonthClickListener {
    public List<MonthEntity> dates = new ArrayList<>();
    /**
     * One string per message, with duplicates kept, in the same yyyy/MM/dd shape that initData
     * builds for each day.
     */
    public List<String> dateStrings = new ArrayList<>();
    public List<Message> messages;
    public MonthAdapter adapter;
    public String groupId;
    /**
     * year, month and day first hold today's date, with month 0-based. year and month are then
     * overwritten for each built month, while day keeps today's value for the today mark.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Scratch values holding the zero-padded month and day of the day being checked.
     */
    public String monthStr;
    public String dayStr;
    public RecyclerIncludeBinding binding;

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * 启动页面
     * @param groupId 群聊id
     */
    public static void start(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("jpush_gid", groupId);
        ActivityUtils.startActivity(bundle, CalendarActivity.class);
    }

    @Override
    public void onDateSelected(String time) {
        // An empty time is ignored. Otherwise the date is saved in the "date_record" preferences
        // file under the same key, and the three screens are closed, this one with a
        // slide-out-to-bottom animation.
        if (!StringUtils.isEmpty(time)) {
            SPUtils.getInstance("date_record").put("date_record", time);
            ActivityUtils.finishActivity(ClassSearchActivity.class);
            ActivityUtils.finishActivity(ClassSetActivity.class);
            ActivityUtils.finishActivity(CalendarActivity.class, 0, R.anim.out_to_bottom);
        }
    }

    /**
     * 加载聊天记录
     */
    public final void loadMessages() {
        // Long.parseLong throws if groupId is null or not numeric. A missing conversation or
        // message list leaves dateStrings empty, so no day gets marked.
        Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
        if (conversation != null) {
            messages = conversation.getAllMessage();
            if (messages != null) {
                if (messages.size() > 0) {
                    for (Message message : messages) {
                        String messageTime = TimeUtils.millis2String(message.getCreateTime(), "yyyy/MM/dd");
                        dateStrings.add(messageTime);
                    }
                }
            }
        }
    }

    @Override
    public View getContentView() {
        binding = RecyclerIncludeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Observable.create(new ObservableOnSubscribe<MonthEntity>() {
            @Override
            public void subscribe(ObservableEmitter<MonthEntity> emitter) throws Exception {
                // Today is captured first; the calendar is then set to the 1st of this month so
                // each pass starts on a month's first day.
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(year, month, 1);
                for (int i = 0; i < 12; i++) {
                    List<MonthEntity.DateEntity> dateEntities = new ArrayList<>();
                    MonthEntity calendarEntity = new MonthEntity();
                    int dateCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and this maps it to leading
                    // blanks for a Monday-first grid. Monday (2) gives 0 blanks, Wednesday (4)
                    // gives 2 and Sunday (1) gives 6.
                    int weekNumber = calendar.get(Calendar.DAY_OF_WEEK);
                    if (weekNumber == 1) {
                        weekNumber = 6;
                    } else {
                        weekNumber -= 2;
                    }
                    //填充日历
                    for (int m = 0; m < weekNumber; m++) {
                        MonthEntity.DateEntity emptyEntity = new MonthEntity.DateEntity();
                        emptyEntity.setType(0);
                        dateEntities.add(emptyEntity);
                    }
                    year = calendar.get(Calendar.YEAR);
                    //Calendar获取月份时需要注意，默认是从0开始作为1月
                    month = calendar.get(Calendar.MONTH) + 1;
                    // The title is not padded, while the match keys below pad month and day to two
                    // digits.
                    calendarEntity.setTitle(year + "/" + month);
                    calendarEntity.setYear(year);
                    //获取日期列表
                    for (int h = 1; h <= dateCount; h++) {
                        MonthEntity.DateEntity dateEntity = new MonthEntity.DateEntity();
                        dateEntity.setType(3);
                        dateEntity.setDate(h);

                        //是否有聊天记录
                        for (int j = 0; j < dateStrings.size(); j++) {
                            // Padding turns month 3 and day 7 into "03" and "07", so the key reads
                            // year/03/07, the same shape millis2String produces.
                            monthStr = month < 10 ? "0" + month : "" + month;
                            dayStr = h < 10 ? "0" + h : "" + h;
                            if (dateStrings.get(j)
                                    .equals(year + "/" + monthStr + "/" + dayStr)) {
                                dateEntity.setType(2);
                                dateEntity.setTime(dateStrings.get(j));
                            }
                        }

                        //是否是今天
                        if (i == 0 && day == h) {
                            dateEntity.setType(1);

                        }
                        dateEntities.add(dateEntity);
                    }
                    calendarEntity.setDateEntities(dateEntities);
                    // Stepping back one month after each pass orders the list newest to oldest.
                    // Calendar rolls the year over, so January steps back to December of the
                    // previous year.
                    calendar.add(Calendar.MONTH, -1);
                    //发送到主线程才加载到adapter
                    emitter.onNext(calendarEntity);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<MonthEntity>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The loading popup goes up when the subscription starts, and onComplete
                        // dismisses it.
                        LoadPopupManager.getInstance().show(mActivity);
                    }

                    @Override
                    public void onNext(MonthEntity entity) {
                        dates.add(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The adapter gets the list only once all twelve months have arrived, so
                        // it is filled in one step.
                        adapter.setData(dates);
                        LoadPopupManager.getInstance().dismissDelayed();
                    }
                });

    }

    @Override
    public Presenter createPresenter() {
        // No presenter is used; this screen reads messages from JMessageClient directly.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarColor(2131100141);
        if (getIntent() != null) {
            // getExtras() is assumed non-null, and the id must be numeric for loadMessages.
            groupId = getIntent().getExtras().getString("jpush_gid");
        }

        binding.headerBinding.title.setText("按日期查找");
        binding.headerBinding.backButton.setOnClickListener(this::goBack);
        adapter = new MonthAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        adapter.setChildClickListener(this);
        // This fills dateStrings, which the month building in initData reads to mark message days.
        loadMessages();
    }
}
