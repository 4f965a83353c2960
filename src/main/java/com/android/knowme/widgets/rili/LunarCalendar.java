package com.android.knowme.widgets.rili;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The Chinese lunar calendar for 1900 to 2100. A year's months are addressed by their index in
 * the year, a leap month standing right after the month it repeats.
 */
public final class LunarCalendar {
    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2100;
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * One entry per year from 1900: bits 15..4 tell for months 1..12 whether they have 30 days
     * (else 29), bits 3..0 the leap month (0 for none), bit 16 whether the leap month has 30 days.
     */
    private static final int[] INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Lunar 1900, first month, day 1 fell on 31 January 1900. */
    private static final long BASE = utc(1900, 1, 31);

    private LunarCalendar() {
    }

    private static long utc(int year, int month, int day) {
        // UTC has no 23- or 25-hour days, so differences divide by DAY exactly.
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** The leap month of year (1..12), or 0. */
    public static int leapMonth(int year) {
        // year must be in MIN_YEAR..MAX_YEAR. INFO has 201 entries, one per year, and any other
        // year throws.
        return INFO[year - MIN_YEAR] & 0xf;
    }

    public static int monthCount(int year) {
        return leapMonth(year) == 0 ? 12 : 13;
    }

    /** The month at index of year: 1..12, negative for the leap month. */
    public static int monthAt(int year, int index) {
        int leap = leapMonth(year);
        if (leap == 0 || index < leap) return index + 1;
        // With leap month 4, indexes 0..3 give 1..4, index 4 gives −4, and indexes 5..12 give
        // 5..12.
        return index == leap ? -leap : index;
    }

    /** The days of the month at index of year. */
    public static int daysOfMonth(int year, int index) {
        int month = monthAt(year, index);
        // Month m reads bit 16 − m, so month 1 reads 0x8000 and month 12 reads 0x10. The leap
        // month reads bit 16.
        int bit = month < 0 ? 0x10000 : 0x10000 >> month;
        return (INFO[year - MIN_YEAR] & bit) != 0 ? 30 : 29;
    }

    private static int daysOfYear(int year) {
        int days = 0;
        for (int i = 0; i < monthCount(year); i++) days += daysOfMonth(year, i);
        return days;
    }

    /** Solar year, month (1..12), day to {lunar year, month index, day}. */
    public static int[] solarToLunar(int year, int month, int day) {
        // Dates before BASE clamp to offset 0, the first day of lunar 1900.
        long offset = Math.max(0, (utc(year, month, day) - BASE) / DAY);
        int y = MIN_YEAR;
        while (y < MAX_YEAR && offset >= daysOfYear(y)) offset -= daysOfYear(y++);
        int index = 0;
        while (index < monthCount(y) - 1 && offset >= daysOfMonth(y, index)) offset -= daysOfMonth(y, index++);
        // offset counts from 0, hence the +1.
        return new int[]{y, index, (int) Math.min(offset + 1, daysOfMonth(y, index))};
    }

    /** Lunar year, month index, day to {solar year, month (1..12), day}. */
    public static int[] lunarToSolar(int year, int index, int day) {
        // There is no range check. (1900, 0, 1) gives offset 0 and returns {1900, 1, 31}.
        long offset = day - 1;
        for (int y = MIN_YEAR; y < year; y++) offset += daysOfYear(y);
        for (int i = 0; i < index; i++) offset += daysOfMonth(year, i);
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // BASE and whole-day steps are read in UTC, so the date does not shift by a zone offset.
        c.setTimeInMillis(BASE + offset * DAY);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    public static String monthName(int year, int index) {
        int month = monthAt(year, index);
        // A negative month is the leap month and takes the 闰 prefix.
        return (month < 0 ? "闰" : "") + MONTHS[Math.abs(month) - 1];
    }

    /** 初一 .. 初十, 十一 .. 二十, 廿一 .. 三十. */
    public static String dayName(int day) {
        // The general rule would give 十十 for 20 and 廿十 for 30. Otherwise 10 gives 初十, 15 gives 十五
        // and 21 gives 廿一. day must be 1..30.
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return TENS[day / 10 - (day % 10 == 0 ? 1 : 0)] + DIGITS[day % 10];
    }
}
