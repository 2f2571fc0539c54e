/*
 * Turns durations in seconds or milliseconds, and epoch timestamps, into display strings. Each
 * static helper takes one number and returns or sets text in hour, minute and second forms; some
 * use prime marks and Chinese unit words. An instance keeps a context and a timestamp so that
 * format() can choose a relative form against the current time. It uses the context only to read
 * the 24-hour preference.
 */
package app.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    private Context context;
    private long timeMillis;

    /**
     * 聊天列表的相对时间
     *
     * @param context    上下文
     * @param timeMillis 消息时间(毫秒)
     */
    public TimeFormatter(Context context, long timeMillis) {
        this.context = context;
        this.timeMillis = timeMillis;
    }


    /**
     * 格式化h:m:s
     *
     * @param seconds 秒
     */

    public static String formatSeconds(int seconds) {
        // Works in milliseconds and converts back; for example, 3725 seconds gives hour 1, minute
        // 2, second 5.
        seconds = seconds * 1000;
        int hour = seconds / 3600000;
        int rest = seconds - hour * 60 * 60 * 1000;
        int minute = rest / 60000;
        int second = (rest - minute * 60 * 1000) / 1000;
        if (second >= 60) {
            second %= 60;
            minute += second / 60;
        }
        if (minute >= 60) {
            minute %= 60;
            hour += minute / 60;
        }

        String hourStr = "";
        String minuteStr = "";
        String secondStr = "";
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = hour + "";
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        // A zero hour drops the hour part, and a zero minute then drops the minute part too: 65
        // gives 01'05'' and 5 gives 05''. With hours, 3725 gives 01时02'05''.
        if (hourStr.equals("00")) {
            if (minuteStr.equals("00")) {
                return secondStr + "''";
            }
            return minuteStr + "'" + secondStr + "''";
        } else {
            return hourStr + "时" + minuteStr + "'" + secondStr + "''";
        }
    }

    public static String formatSecondsText(String seconds) {
        if (StringUtils.isEmpty(seconds)) {
            return "";
        }
        return formatSeconds(Integer.parseInt(seconds));
    }

    /**
     * 时长格式化中文
     * * 总时长
     *
     * @param duration
     * @return
     */
    public static String formatChineseDuration(int duration) {
        if (duration < 3600) {
            // Below an hour only whole minutes show, so 59 gives 0分钟; 3725 gives 1小时2分钟.
            return (duration / 60) + "分钟";
        } else {
            return (duration / 3600) + "小时" + (duration % 3600) / 60 + "分钟";
        }
    }

    public static String formatHms(int time) {
        // For example, 3725 splits into 1, 2 and 5 and prints 01:02:05; 125 prints 02:05 because a
        // zero hour is left out.
        long hour = time / 3600;
        long minute = (time - hour * 3600) / 60;
        long second = time - hour * 3600 - minute * 60;

        String HOUR_STRING = "";
        String MINUTE_STRING = "";
        String SECOND_STRING = "";

        if (hour < 10) {
            HOUR_STRING = "0" + hour;
        } else {
            HOUR_STRING = hour + "";
        }

        if (minute < 10) {
            MINUTE_STRING = "0" + minute;
        } else {
            MINUTE_STRING = minute + "";
        }

        if (second < 10) {
            SECOND_STRING = "0" + second;
        } else {
            SECOND_STRING = second + "";
        }

        if (hour > 0) {
            return HOUR_STRING + ":" + MINUTE_STRING + ":" + SECOND_STRING;
        }
        return MINUTE_STRING + ":" + SECOND_STRING;
    }

    /**
     * 将毫秒转化为秒并返回一个时间字符  "00:00"的形式
     *
     * @param timeOfSec
     * @return
     */
    public static String formatMinutesSeconds(long timeOfSec) {
        // Divides by 1000 to get whole seconds, so 125000 gives 2 minutes 5 seconds, printed
        // 02:05. Minutes are not wrapped into hours, so 3600000 prints 60:00.
        int time = (int) (timeOfSec) / 1000;
        int minutes = time / 60;
        int second = time % 60;
        String result;
        if (minutes < 10) {
            if (second < 10) {
                result = "0" + minutes + ":0" + second;
            } else {
                result = "0" + minutes + ":" + second;
            }
        } else {
            if (second < 10) {
                result = minutes + ":0" + second;
            } else {
                result = minutes + ":" + second;
            }
        }
        return result;
    }

    public static void setDurationText(TextView textView, int playTime) {
        int h = playTime / 3600;
        int m = (playTime % 3600) / 60;
        int s = playTime % 60;
        // Hours appear only when they are nonzero: 3725 shows 01:02:05 and 125 shows 02:05.
        if (h != 0) {
            textView.setText(String.format("%02d:%02d:%02d", h, m, s));
        } else {
            textView.setText(String.format("%02d:%02d", m, s));
        }
    }

    /**
     * 毫秒时间格式化为日期时间 "yyyy-MM-dd HH:mm"
     *
     * @param millis 毫秒
     */
    public static String format(long millis) {
        // SimpleDateFormat uses the device's default time zone here.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 今天显示时间，昨天显示"昨天 时间"，今年显示"MM-dd"，更早显示"yyyy-MM-dd"
     */
    public String format() {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        // The 12-hour pattern adds an AM/PM marker, which Locale.CHINA renders in Chinese.
        String hourMinute = DateFormat.is24HourFormat(context) ? "HH:mm" : "a hh:mm";
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            // Within the same year, the difference in day of year picks the form. 0 gives the
            // time, 1 gives 昨天 plus the time, and any other value, including a future day, gives
            // MM-dd.
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat(hourMinute, Locale.CHINA).format(time.getTime());
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat(hourMinute, Locale.CHINA).format(time.getTime());
            }
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(time.getTime());
        }
        // Rolling a clone of now back one day lets year and day of year be compared directly,
        // which the same-year difference above cannot do.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // 跨年的昨天(1月1日看12月31日)
        if (yesterday.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat(hourMinute, Locale.CHINA).format(time.getTime());
        }
        // A timestamp from any other year, earlier or later, shows the full date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time.getTime());
    }



}
