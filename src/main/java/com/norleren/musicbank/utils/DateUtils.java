/*
 * Date and text helpers using the China locale: a relative-time label, patterned and day formats,
 * a timestamped .jpg name and phone masking. formatRelative falls back to formatDay, which calls
 * formatDate.
 */
package com.norleren.musicbank.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * ThreadLocal gives each thread its own SimpleDateFormat, because one instance is not safe to
     * share between threads.
     */
    private static final ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormatter();
        }

        protected SimpleDateFormat createFormatter() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    };

    public static String formatRelative(long time) {
        Date date = new Date(time);
        String ret = "";

        Calendar today = Calendar.getInstance();

        // Adding the zone offset before dividing by a day's milliseconds gives local day numbers,
        // so 23:50 yesterday and 00:10 today differ by one day although they are 20 minutes apart.
        long thatEpochDay = (date.getTime() + today.getTimeZone().getOffset(date.getTime())) / (3600 * 1000 * 24);
        long todayEpochDay = (today.getTimeInMillis() + today.getTimeZone().getOffset(today.getTimeInMillis())) / (3600 * 1000 * 24);
        int diffDay = (int) (todayEpochDay - thatEpochDay);

        // Within the same day, under an hour picks a minute bucket (under 30, 30 to 44, 45 to 59);
        // otherwise whole hours are used, so 70 minutes ago gives 1 hour. Beyond three days, or
        // for a later day, the plain date is used.
        if (diffDay == 0) {
            int hours = (int) ((today.getTimeInMillis() - date.getTime()) / 3600000);
            if (hours == 0) {
                // The floor of 1 sends zero or negative differences, such as times slightly in the
                // future, to the first bucket.
                long minutes = Math.max((today.getTimeInMillis() - date.getTime()) / 60000, 1);
                if (minutes < 30) {
                    ret = "刚刚";
                } else if (minutes >= 30 && minutes < 45) {
                    ret = "30分钟前";
                } else if (minutes >= 45 && minutes < 60) {
                    ret = "45分钟前";
                }
            } else {
                ret = hours + "小时前";
            }
        } else if (diffDay == 1) {
            ret = "昨天";
        } else if (diffDay == 2) {
            ret = "前天";
        } else if (diffDay == 3) {
            ret = "3天前";
        } else {
            ret = formatDay(time);
        }

        return ret;
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDay(long time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    public static String timestampFileName() {
        // A new formatter is made per call, and "SS" prints milliseconds with at least two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSS", Locale.CHINA);
        return format.format(new Date()) + ".jpg";
    }

    public static String maskPhone(String phone) {
        String result = null;
        // Characters at indices 3 to 6 become stars, so "13812345678" gives "138****5678". A null,
        // empty or up-to-six-character input returns null.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0, l = phone.length(); i < l; i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append("*");
                } else {
                    builder.append(c);
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
