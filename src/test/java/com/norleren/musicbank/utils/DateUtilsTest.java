package com.norleren.musicbank.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class DateUtilsTest
{
    /**
     * Days are the local calendar's: in a zone twelve hours off UTC, chosen so that its midnight and
     * UTC's fall on different sides, a minute after midnight is hours ago and a minute before is yesterday.
     */
    @Test
    public void relativeDaysFollowTheLocalCalendar()
    {
        long now = System.currentTimeMillis();
        boolean east = now % (24 * 3600000L) < 12 * 3600000L;
        TimeZone.setDefault(TimeZone.getTimeZone(east ? "GMT+12:00" : "GMT-12:00"));
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long then = midnight.getTimeInMillis() + (east ? 60000 : -60000);
        assertEquals(east ? (now - then) / 3600000 + "小时前" : "昨天", DateUtils.formatRelative(then));
    }
}
