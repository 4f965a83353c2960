package com.android.knowme.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtils {

    /**
     * Every month from minDate to maxDate, both included, formatted with pattern (which both
     * dates are written in). Empty when minDate is after maxDate.
     */
    public static List<String> getMonthBetween(String minDate, String maxDate, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar month = Calendar.getInstance();
        month.setTime(format.parse(minDate));
        // The start is pinned to day 1, so adding a month never clips a 31st to a shorter month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(format.parse(maxDate));
        // Day 2 puts the first of the last month strictly before the end, so that month is
        // included. Example: "2020-01" to "2020-03" with "yyyy-MM" gives 2020-01, 2020-02,
        // 2020-03.
        last.set(Calendar.DAY_OF_MONTH, 2);
        List<String> months = new ArrayList<>();
        while (month.before(last)) {
            months.add(format.format(month.getTime()));
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }
}
