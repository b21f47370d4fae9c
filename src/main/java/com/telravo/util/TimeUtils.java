/*
 * Formats dates for display, either as hour and minute or as a relative description built by
 * comparing a date's calendar fields with the current local time. Strings in yyyy-MM-dd HH:mm:ss
 * form and millisecond timestamps both go through the private Date version.
 */
package com.telravo.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar只能获取本地时间
 */
public class TimeUtils {

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat SDF_YYYY_MM = new SimpleDateFormat("yyyy-MM");
    private static final SimpleDateFormat SDF_HH_MM = new SimpleDateFormat("HH:mm");

    /**
     * 获取 小时：分 格式
     *
     * @param date 时间
     * @return 09:00格式
     */

    public static String formatHHMM(Date date) {
        // Any exception during formatting gives an empty string instead of propagating.
        try {
            return SDF_HH_MM.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 格式化时间
     *
     * @param time 时间
     * @return 刚刚 /  X分钟前 /  X小时前 /  昨天 /  X天前 /  05月12日 /  2016年05月12日 形式时间
     */

    public static String format(String time) {
        try {
            // A string the shared pattern cannot parse is returned unchanged.
            Date date = SDF.parse(time);
            return format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 时间戳
     */
    public static String format(long time) {
        Date date = new Date(time);
        return format(date);
    }

    /**
     * 获取日期 描述
     *
     * @param date 时间
     * @return 刚刚 /  X分钟前 /  X小时前 /  昨天 /  X天前 /  05月12日 /  2016年05月12日 形式时间
     */
    private static String format(Date date) {
        Calendar calendar = Calendar.getInstance();
        final int nowYear = calendar.get(Calendar.YEAR);
        final int nowDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        final int nowHoureOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        final int nowMinute = calendar.get(Calendar.MINUTE);
        final int nowSecond = calendar.get(Calendar.SECOND);

        calendar.setTime(date);
        final int year = calendar.get(Calendar.YEAR);
        // A different year always gives the full date, even when the two dates are only a day
        // apart, such as December 31 seen on January 1.
        if (nowYear != year) {
            return (new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())).format(date);
        }
        final int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        // Differences use the day of the year, so 8 or more days back gives month and day, 2 to 7
        // days gives a count of days, and 1 day gives yesterday.
        final int dayBetween = nowDayOfYear - dayOfYear;
        if (dayBetween > 7) {
            return (new SimpleDateFormat("MM月dd日", Locale.getDefault())).format(date);
        } else if (dayBetween > 0) {
            if (dayBetween == 1) {
                return "昨天";
            }
            return dayBetween + "天前";
        }
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);


        // A partial hour is not counted when the current minute is smaller: with now at 10:05, a
        // date of 09:50 gives 60 - 50 + 5 = 15 minutes, while 08:50 gives 1 hour.
        final int hourBetween = nowHoureOfDay - hourOfDay;
        if (hourBetween > 0) {
            if (nowMinute < minute) {
                if (hourBetween == 1) {
                    return (60 - minute + nowMinute) + "分钟前";
                }
                return (hourBetween - 1) + "小时前";
            }
            return hourBetween + "小时前";
        }

        final int second = calendar.get(Calendar.SECOND);

        final int minuteBetween = nowMinute - minute;
        if (minuteBetween > 0) {
            // The same rule applies one level down: now at 10:05:10 and a date of 10:04:30 are
            // less than a full minute apart, so 刚刚 is returned.
            if (nowSecond < second) {
                if (minuteBetween == 1) {
                    return "刚刚";
                }
                return (minuteBetween - 1) + "分钟前";
            }
            return minuteBetween + "分钟前";
        }

        return "刚刚";
    }
}
