/*
 * Turns six wheels into one date and time, offering on the year, month and day wheels only the
 * values between start and end. fill rebuilds those three wheels for the current calendar and
 * stores firstYear, firstMonth and firstDay, which turn a wheel index back into a value; it runs
 * from setDate and again whenever the year or month wheel settles on an item. setDate converts an
 * incoming solar date to lunar first when lunar is on, and getSelectedDate undoes the offsets and
 * converts back, so callers only ever see solar dates. setLunarCalendar must read the selection
 * before flipping the flag, because the offsets still belong to the old calendar.
 */
package com.android.knowme.widgets.rili;

import android.view.View;

import com.android.knowme.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date and time picker with six wheels (year, month, day, hour, minute, second; setType hides
 * some) that shows either solar dates or lunar ones. It always reports a solar date.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Index 0 to 5 is year, month, day, hour, minute, second; options.type and options.labels are
     * read in the same order.
     */
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    /**
     * Decides how fill and getSelectedDate read the date wheels; it is changed through
     * setLunarCalendar, which refills them.
     */
    private boolean lunar;
    /** The first year, month and day offered on the wheels now, so an index maps to a value. */
    private int firstYear;
    private int firstMonth;
    private int firstDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            wheels[i] = findWheel(ids[i]);
            // A hidden wheel still keeps an item, and getSelectedDate reads it all the same.
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        // date() sets only year, month and day, so these defaults carry the current time of day.
        start = options.startDate != null ? options.startDate : date(LunarCalendar.MIN_YEAR, 1, 31);
        end = options.endDate != null ? options.endDate : date(LunarCalendar.MAX_YEAR, 12, 31);
        // These lists start at 0, so a time wheel's index equals its value; setDate and
        // getSelectedDate rely on that.
        wheels[3].setItems(numbers(0, 23));
        wheels[4].setItems(numbers(0, 59));
        wheels[5].setItems(numbers(0, 59));
        // A new year or month changes the months and days on offer.
        WheelView.OnItemSelectedListener refill = index -> fill(wheels[0].getCurrentItem() + firstYear,
                wheels[1].getCurrentItem() + firstMonth, wheels[2].getCurrentItem() + firstDay);
        // Only year and month get the listener, since a day change alters no list. It ignores the
        // index it is given and rereads all three wheels through the offsets of the last fill,
        // e.g. year index 3 with firstYear 2020 means 2023.
        wheels[0].setOnItemSelectedListener(refill);
        wheels[1].setOnItemSelectedListener(refill);
        // Runs last because it needs the wheels, the range and the time lists in place.
        setDate(Calendar.getInstance());
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is stored as 0.
        c.set(year, month - 1, day);
        return c;
    }

    /**
     * Both ends are included; from greater than to gives an empty list.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    /**
     * Puts year, month and day on the wheels, kept inside the range. For lunar dates month is the
     * month's index in its year.
     */
    private void fill(int year, int month, int day) {
        List<String> months = new ArrayList<>();
        List<String> days = new ArrayList<>();
        int lastYear;
        int lastMonth;
        int lastDay;
        // Range ends become lunar triples (year, month index, day), and the years are also kept
        // inside LunarCalendar's table.
        if (lunar) {
            int[] s = lunarOf(start);
            int[] e = lunarOf(end);
            firstYear = Math.max(LunarCalendar.MIN_YEAR, s[0]);
            lastYear = Math.min(LunarCalendar.MAX_YEAR, e[0]);
            // Clamped into range, e.g. firstYear 2000 and lastYear 2030 turn 2035 into 2030; month
            // is clamped the same way below.
            year = Math.max(firstYear, Math.min(year, lastYear));
            // Lunar month indexes start at 0; only the start and end years have their month lists
            // cut short.
            firstMonth = year == s[0] ? s[1] : 0;
            lastMonth = year == e[0] ? e[1] : LunarCalendar.monthCount(year) - 1;
            month = Math.max(firstMonth, Math.min(month, lastMonth));
            for (int i = firstMonth; i <= lastMonth; i++) months.add(LunarCalendar.monthName(year, i));
            firstDay = year == s[0] && month == s[1] ? s[2] : 1;
            // The day list is cut only where year and month match an end of the range.
            lastDay = LunarCalendar.daysOfMonth(year, month);
            if (year == e[0] && month == e[1]) lastDay = Math.min(lastDay, e[2]);
            for (int i = firstDay; i <= lastDay; i++) days.add(LunarCalendar.dayName(i));
        } else {
            firstYear = start.get(Calendar.YEAR);
            lastYear = end.get(Calendar.YEAR);
            year = Math.max(firstYear, Math.min(year, lastYear));
            // Solar months are 1-based on the wheel, while Calendar.MONTH counts from 0.
            firstMonth = year == firstYear ? start.get(Calendar.MONTH) + 1 : 1;
            lastMonth = year == lastYear ? end.get(Calendar.MONTH) + 1 : 12;
            month = Math.max(firstMonth, Math.min(month, lastMonth));
            months = numbers(firstMonth, lastMonth);
            firstDay = year == firstYear && month == firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
            // Length of the chosen month, e.g. 29 for February in a leap year.
            lastDay = date(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            if (year == lastYear && month == lastMonth) lastDay = Math.min(lastDay, end.get(Calendar.DAY_OF_MONTH));
            days = numbers(firstDay, lastDay);
        }
        // Each wheel's index is its value minus the first value just stored.
        wheels[0].setItems(numbers(firstYear, lastYear));
        wheels[0].setCurrentItem(year - firstYear);
        wheels[1].setItems(months);
        wheels[1].setCurrentItem(month - firstMonth);
        wheels[2].setItems(days);
        wheels[2].setCurrentItem(day - firstDay);
        String[] labels = options.labels;
        // In lunar mode the month and day wheels get an empty label; every other wheel takes
        // labels[i], so labels needs six entries.
        for (int i = 0; i < 6; i++) wheels[i].setLabel(lunar && (i == 1 || i == 2) ? "" : labels[i]);
    }

    private static int[] lunarOf(Calendar c) {
        // Returns LunarCalendar's triple, which fill and setDate read as year, month index, day.
        return LunarCalendar.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Shows date on the wheels, in the calendar that is on. */
    public void setDate(Calendar date) {
        if (lunar) {
            int[] l = lunarOf(date);
            fill(l[0], l[1], l[2]);
        } else {
            fill(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        }
        // Time wheels are set after fill, by value, since their index equals the value.
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    /** The picked moment as a solar date. */
    private Calendar getSelectedDate() {
        // Undoes fill's offsets; in lunar mode month is the month index.
        int year = wheels[0].getCurrentItem() + firstYear;
        int month = wheels[1].getCurrentItem() + firstMonth;
        int day = wheels[2].getCurrentItem() + firstDay;
        if (lunar) {
            // Converted to a solar year, 1-based month and day, the form date() takes.
            int[] s = LunarCalendar.lunarToSolar(year, month, day);
            year = s[0];
            month = s[1];
            day = s[2];
        }
        Calendar c = date(year, month, day);
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        c.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        c.set(Calendar.SECOND, wheels[5].getCurrentItem());
        // Milliseconds are cleared; date() would otherwise keep those of now.
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Switches between solar and lunar wheels, keeping the picked date. */
    public void setLunarCalendar(boolean lunar) {
        // Read while the offsets still match the old calendar.
        Calendar selected = getSelectedDate();
        this.lunar = lunar;
        setDate(selected);
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The listener gets a java.util.Date plus the view that was clicked.
            options.timeSelectListener.onTimeSelect(getSelectedDate().getTime(), getClickView());
        }
    }
}
