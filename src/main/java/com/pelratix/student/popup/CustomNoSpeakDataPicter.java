/*
 * Bottom sheet with three wheel columns for a duration of days 0–28, hours 0–23 and minutes 0–59,
 * reported to a TimePickCallback as a text label plus a total in seconds. onCreate runs bindViews,
 * then initData, then bindSelectListeners, and that order has to stay because initData reads the
 * picker fields that bindViews fills. Each column's select listener overwrites one of the three
 * selected strings. The confirm click parses those strings, sums them into seconds and dismisses,
 * while cancel only dismisses.
 */
package com.pelratix.student.popup;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.view.calendar.DatePickerView;

import java.util.ArrayList;

/**
 * 时间选择
 */
public class CustomNoSpeakDataPicter extends BottomPopupView  {
    public TimePickCallback listener;
    public TextView confirmButton;
    public TextView cancelButton;
    public DatePickerView dayPicker;
    public DatePickerView hourPicker;
    public DatePickerView minutePicker;
    public ArrayList<String> dayList;
    public ArrayList<String> hourList;
    public ArrayList<String> minuteList;
    /**
     * The defaults match the starting wheel positions set in initData, where day position 1 holds
     * "1" and hour and minute position 0 hold "0". Confirming without scrolling therefore reports
     * one day, 86400 seconds.
     */
    public String selectedDay = "1";
    public String selectedHour = "0";
    public String selectedMinute = "0";

    public CustomNoSpeakDataPicter(Context context, TimePickCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.bindViews();
        this.initData();
        this.bindSelectListeners();
    }

    public final void bindSelectListeners() {
        // Each wheel reports the string of the item it lands on, and onConfirmClick later parses
        // these strings as integers, so the lists must hold only decimal numbers.
        this.dayPicker.setOnSelectListener(selectedDay -> this.setSelectedDay(selectedDay));
        this.hourPicker.setOnSelectListener(selectedHour -> this.setSelectedHour(selectedHour));
        this.minutePicker.setOnSelectListener(selectedMinute -> this.setSelectedMinute(selectedMinute));
    }

    private void setSelectedDay(String selectedDay) {
        this.selectedDay = selectedDay;
    }

    private void setSelectedHour(String selectedHour) {
        this.selectedHour = selectedHour;
    }

    private void setSelectedMinute(String selectedMinute) {
        this.selectedMinute = selectedMinute;
    }

    private void animateDayPicker() {
        this.playBounceAnimation(this.dayPicker);
    }

    private void animateHourPicker() {
        this.playBounceAnimation(this.hourPicker);
    }

    private void animateMinutePicker() {
        this.playBounceAnimation(this.minutePicker);
    }

    /**
     * Fades the view out and back in while scaling it to 1.3 times its size and back, all over 200
     * ms. initData schedules this for all three wheels 100 ms after filling them.
     */
    public final void playBounceAnimation(View view) {
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.3F, 1.0F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.3F, 1.0F))
                .setDuration(200L)
                .start();
    }

    /**
     * A column can scroll only when it has more than one entry. With the 29, 24 and 60 entries
     * built in initData, all three can scroll.
     */
    public final void updateScrollState() {
        this.dayPicker.setCanScroll(this.dayList.size() > 1);
        this.hourPicker.setCanScroll(this.hourList.size() > 1);
        this.minutePicker.setCanScroll(this.minuteList.size() > 1);
    }

    /**
     Reset all list instances before data initialization. */
    public final void resetLists() {
        // The lists are created lazily and then cleared, so a second call to initData refills them
        // instead of appending duplicates.
        if (this.dayList == null) {
            this.dayList = new ArrayList();
        }

        if (this.hourList == null) {
            this.hourList = new ArrayList();
        }

        if (this.minuteList == null) {
            this.minuteList = new ArrayList();
        }

        this.dayList.clear();
        this.hourList.clear();
        this.minuteList.clear();
    }

    /**
     Populate the three picker columns with selectable values. */
    public final void initData() {
        this.resetLists();

        // Day values run 0 to 28. The largest duration is 28 days 23 hours 59 minutes, which is
        // 2419200 + 82800 + 3540 = 2505540 seconds and fits in an int.
        for (int day = 0; day < 29; ++day) {
            this.dayList.add(String.valueOf(day));
        }

        for (int i = 0; i < 24; ++i) {
            this.hourList.add(String.valueOf(i));
        }

        for (int i = 0; i < 60; ++i) {
            this.minuteList.add(String.valueOf(i));
        }

        this.dayPicker.setData(this.dayList);
        this.hourPicker.setData(this.hourList);
        this.minutePicker.setData(this.minuteList);
        // Position 1 in dayList holds "1", so the day wheel starts on one day, in line with the
        // selectedDay default.
        this.dayPicker.setSelected(1);
        this.hourPicker.setSelected(0);
        this.minutePicker.setSelected(0);
        this.updateScrollState();
        // Posting with a delay runs the bounce after the data has been set, not during this call.
        this.dayPicker.postDelayed(() -> this.animateDayPicker(), 100L);
        this.hourPicker.postDelayed(() -> this.animateHourPicker(), 100L);
        this.minutePicker.postDelayed(() -> this.animateMinutePicker(), 100L);
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onConfirmClick(View view) {
        // For example, day "2", hour "3" and minute "5" give the label 2天3小时5分钟.
        String message = String.format("%s天%s小时%s分钟", this.selectedDay, this.selectedHour, this.selectedMinute);


        Integer day = Integer.parseInt(this.selectedDay);
        Integer hour = Integer.parseInt(this.selectedHour);
        Integer minute = Integer.parseInt(this.selectedMinute);

        // For the same example, 2*86400 + 3*3600 + 5*60 = 172800 + 10800 + 300 = 183900 seconds.
        int second = (day * 24 * 60 * 60) + (hour * 60 * 60) + (minute * 60);

        this.listener.onConfirm(message, second);
        this.dismiss();
    }

    public final void bindViews() {
        this.dayPicker = this.findViewById(R.id.day_picker);
        this.hourPicker = this.findViewById(R.id.hour_picker);
        this.minutePicker = this.findViewById(R.id.minute_picker);
        this.cancelButton = this.findViewById(R.id.cancel_btn);
        this.confirmButton = this.findViewById(R.id.confirm_btn);
        this.cancelButton.setOnClickListener(view -> this.onCancelClick(view));
        this.confirmButton.setOnClickListener(view -> this.onConfirmClick(view));
    }

    /**
     * This uses the picker fields that bindViews assigns in onCreate, so call it only after the
     * popup has been created.
     */
    public void setIsLoop(boolean isLoop) {
        this.dayPicker.setIsLoop(isLoop);
        this.hourPicker.setIsLoop(isLoop);
        this.minutePicker.setIsLoop(isLoop);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493311;
    }

    /**
     * Receives the label built from the three selected strings and the total duration in seconds.
     */
    public interface TimePickCallback {
        void onConfirm(String desc, int second);
    }
}
