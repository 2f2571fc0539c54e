/*
 * Builds its views in code on the first show() and reuses them afterwards, anchored at the bottom
 * of the window. The range ends are parsed once in the constructor and reduced to midnight; show()
 * moves the requested date into the range and refills the wheels top-down, year then month then
 * day, each step clamping the shared selectedCalendar to the range before filling the next wheel.
 * A wheel selection rewrites selectedCalendar and refills only the wheels below it, and the title
 * tracks the selection. The option setters may run before or after the views exist; they store the
 * flag and apply it to views already built.
 */
package app.student.core.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratix.student.view.calendar.DatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择对话框：year, month and day wheels between a start and an end date, both given as text in
 * the pattern. Confirm hands the picked date to the callback as text in the pattern and as a Date,
 * then closes the dialog.
 */
public class DatePickerDialog {

    /**
     * Receives the date text formatted with the pattern and the same moment as a Date; called once
     * per confirm, before the dialog closes.
     */
    public interface Callback {
        void onDateSelected(String dateText, Date date);
    }

    public final Context context;
    public final Callback callback;
    public final String pattern;
    /**
     * Range bounds, both at midnight after the constructor; endCalendar is never before
     * startCalendar.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    /**
     * The one shared selection: show() and every wheel listener write it, and confirm() reads it.
     */
    public final Calendar selectedCalendar = Calendar.getInstance();

    /**
     * Null until the first show(); the setters and dismiss() check it before touching the views.
     */
    public Dialog dialog;
    public TextView titleText;
    public DatePickerView yearPicker;
    public DatePickerView monthPicker;
    public DatePickerView dayPicker;

    public boolean cancelable = true;
    public boolean autoDismiss = true;
    public boolean cyclic = true;
    public boolean showTitle = true;

    public DatePickerDialog(Context context, Callback callback, String startDate, String endDate, String pattern) {
        this.context = context;
        this.callback = callback;
        this.pattern = pattern;
        // Either end may be null or fail to parse; then the start falls back to new Date(0) and
        // the end to the current time.
        Date start = parse(startDate, pattern);
        Date end = parse(endDate, pattern);
        startCalendar.setTime(start != null ? start : new Date(0));
        endCalendar.setTime(end != null ? end : new Date());
        // Reducing both ends to midnight lets before() and after() in show() compare by day, the
        // way the selection is also reduced.
        clearTime(startCalendar);
        clearTime(endCalendar);
        // An end before the start collapses the range to one day: start 2020-03-15, end 2019-01-01
        // gives a range of just 2020-03-15.
        if (endCalendar.before(startCalendar)) {
            endCalendar.setTime(startCalendar.getTime());
        }
    }

    /**
     * Whether date is a real date in pattern; "2020-02-30" or a null text is not.
     */
    public static boolean isValidDate(String date, String pattern) {
        return parse(date, pattern) != null;
    }

    private static Date parse(String date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        // pattern must be a valid SimpleDateFormat pattern, or this constructor throws
        // IllegalArgumentException; Locale.CHINA fixes the month and weekday names of text
        // patterns.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects out-of-range fields instead of rolling them over into the next
        // month.
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Back key closes the dialog. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /** A touch outside the dialog closes it. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(autoDismiss);
        }
    }

    /** The wheels wrap around at their ends. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // The three wheels exist whenever dialog does, since createDialog() builds them before
        // assigning dialog.
        if (dialog != null) {
            yearPicker.setIsLoop(cyclic);
            monthPicker.setIsLoop(cyclic);
            dayPicker.setIsLoop(cyclic);
        }
    }

    /** The title row with the date being picked. */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        if (titleText != null) {
            titleText.setVisibility(showTitle ? TextView.VISIBLE : TextView.GONE);
        }
    }

    /**
     * Shows the dialog on currentDate; an invalid date or one outside the range opens on the
     * nearest end of the range.
     */
    public void show(String currentDate) {
        Date current = parse(currentDate, pattern);
        // An unparsable or null currentDate opens on the end of the range.
        selectedCalendar.setTime(current != null ? current : endCalendar.getTime());
        clearTime(selectedCalendar);
        // Clamp into the range, e.g. range 2020-01-01 to 2020-12-31 with current 2021-05-05 opens
        // on 2020-12-31.
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        }
        if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
        if (dialog == null) {
            createDialog();
        }
        // Refilled on every show() because the selection may have changed since the last one.
        refreshYears();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels: with density 2.0 this is 32 px, halved to 16 px for the top and bottom
        // padding.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(padding, padding / 2, padding, padding / 2);
        TextView cancelText = new TextView(context);
        cancelText.setText("取消");
        cancelText.setTextColor(Color.parseColor("#999999"));
        // Dismisses directly, so the callback is not invoked.
        cancelText.setOnClickListener(v -> dialog.dismiss());
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setVisibility(showTitle ? TextView.VISIBLE : TextView.GONE);
        TextView confirmText = new TextView(context);
        confirmText.setText("确定");
        confirmText.setTextColor(Color.parseColor("#4C8DFF"));
        confirmText.setOnClickListener(v -> confirm());
        buttons.addView(cancelText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttons.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = new DatePickerView(context);
        monthPicker = new DatePickerView(context);
        dayPicker = new DatePickerView(context);
        // The three wheels share the row equally at 200 dp high and take the current cyclic flag.
        for (DatePickerView picker : new DatePickerView[]{yearPicker, monthPicker, dayPicker}) {
            picker.setIsLoop(cyclic);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, (int) (200 * density), 1f));
        }
        yearPicker.setOnSelectListener(text -> {
            int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            // Dropping to day 1 before changing the year keeps the lenient Calendar from rolling
            // over, e.g. 2020-02-29 moved to 2021 stays in February and is clamped to 28.
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
            selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            // Refilling the months also refills the days and the title.
            refreshMonths();
        });
        monthPicker.setOnSelectListener(text -> {
            int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // Wheel text is the 1-based month, e.g. "02", while Calendar.MONTH counts from 0.
            selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            refreshDays();
        });
        dayPicker.setOnSelectListener(text -> {
            selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
            updateTitle();
        });
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(autoDismiss);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Fills the year wheel from the range and keeps the selected day, then the months below it. */
    private void refreshYears() {
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int month = selectedCalendar.get(Calendar.MONTH);
        ArrayList<String> years = new ArrayList<>();
        // One entry per year from start to end inclusive, e.g. 2018 to 2020 gives three entries.
        for (int y = startCalendar.get(Calendar.YEAR); y <= endCalendar.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        yearPicker.setData(years);
        yearPicker.setSelected(String.valueOf(selectedCalendar.get(Calendar.YEAR)));
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.MONTH, month);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refreshMonths();
    }

    /** The months of the selected year that lie in the range. */
    private void refreshMonths() {
        int year = selectedCalendar.get(Calendar.YEAR);
        // Months run 0..11 except in the range's first and last years, e.g. start 2020-03-15 and
        // year 2020 lists months 2..11 shown as "03".."12".
        int first = year == startCalendar.get(Calendar.YEAR) ? startCalendar.get(Calendar.MONTH) : 0;
        int last = year == endCalendar.get(Calendar.YEAR) ? endCalendar.get(Calendar.MONTH) : 11;
        // The current month is clamped into first..last before it is selected by its index in the
        // list.
        int month = Math.max(first, Math.min(last, selectedCalendar.get(Calendar.MONTH)));
        ArrayList<String> months = new ArrayList<>();
        for (int m = first; m <= last; m++) {
            months.add(String.format(Locale.CHINA, "%02d", m + 1));
        }
        monthPicker.setData(months);
        // Index, not value: month 5 with first 2 selects entry 3.
        monthPicker.setSelected(month - first);
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.MONTH, month);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refreshDays();
    }

    /** The days of the selected month that lie in the range. */
    private void refreshDays() {
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH);
        boolean startMonth = year == startCalendar.get(Calendar.YEAR) && month == startCalendar.get(Calendar.MONTH);
        boolean endMonth = year == endCalendar.get(Calendar.YEAR) && month == endCalendar.get(Calendar.MONTH);
        // Day bounds narrow only in the range's first or last month; elsewhere they span the whole
        // month, e.g. start 2020-03-15 lists 15..31 for March 2020.
        int first = startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        int last = endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day outside the bounds moves to the nearer bound, e.g. day 3 with first 15 becomes 15
        // at index 0.
        int day = Math.max(first, Math.min(last, selectedCalendar.get(Calendar.DAY_OF_MONTH)));
        ArrayList<String> days = new ArrayList<>();
        for (int d = first; d <= last; d++) {
            days.add(String.format(Locale.CHINA, "%02d", d));
        }
        dayPicker.setData(days);
        dayPicker.setSelected(day - first);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, day);
        updateTitle();
    }

    private void updateTitle() {
        if (titleText != null) {
            titleText.setText(format(selectedCalendar.getTime()));
        }
    }

    private String format(Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private void confirm() {
        // Time fields stay at midnight because show() cleared them and the wheels only change
        // year, month and day.
        Date date = selectedCalendar.getTime();
        if (callback != null) {
            callback.onDateSelected(format(date), date);
        }
        dialog.dismiss();
    }
}
