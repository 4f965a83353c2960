/*
 * Draws one month as a seven-column grid of square cells starting on Sunday. It keeps a Calendar
 * pinned to the first of the shown month and a map from yyyy-MM-dd keys to drawable ids. addMarks
 * fills the map and redraws. nextMonth and lastMonth move the Calendar, redraw and give the
 * listener the new year and 1-based month. The keys hold full dates, so marks from several months
 * can coexist and show again when their month comes back.
 */
package com.android.knowme.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar of sign-in days: a 7-column grid of the shown month, where each marked date
 * ("yyyy-MM-dd", longer strings are cut to the date) is drawn over its mark drawable.
 * The month is 1-based.
 */
public class SignCalendar extends View {

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    private final Calendar shown = Calendar.getInstance();
    private final Map<String, Integer> marks = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCalendarDateChangedListener listener;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Day 1 makes DAY_OF_WEEK in onDraw the weekday of the month's first day; add(MONTH) keeps
        // day 1, so this stays true after every move.
        shown.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCalendarYear() {
        return shown.get(Calendar.YEAR);
    }

    public int getCalendarMonth() {
        return shown.get(Calendar.MONTH) + 1;
    }

    public void addMarks(List<String> dates, int drawableRes) {
        for (String date : dates) {
            if (date != null && date.length() >= 10) {
                // Longer strings are cut to their first ten characters, and shorter or null
                // entries are skipped; a date added twice keeps the later drawable.
                marks.put(date.substring(0, 10), drawableRes);
            }
        }
        invalidate();
    }

    public void nextMonth() {
        moveMonth(1);
    }

    public void lastMonth() {
        moveMonth(-1);
    }

    private void moveMonth(int step) {
        shown.add(Calendar.MONTH, step);
        invalidate();
        if (listener != null) {
            listener.onCalendarDateChanged(getCalendarYear(), getCalendarMonth());
        }
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Six rows of cells width/7 tall fit the longest layout: first-day offset 6 plus 31 days
        // reaches index 36, which is row 5.
        setMeasuredDimension(width, width * 6 / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 7f;
        // Sunday is column 0: a month starting on Wednesday gives offset 4 − 1 = 3, so day 1 lands
        // in column 3.
        int offset = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float left = (index % 7) * cell;
            float top = (index / 7) * cell;
            // Built in the same yyyy-MM-dd form addMarks stores, with the 1-based month, so the
            // lookup matches.
            String key = String.format("%04d-%02d-%02d", getCalendarYear(), getCalendarMonth(), day);
            Integer mark = marks.get(key);
            if (mark != null) {
                // The drawable is loaded on every draw and stretched over the whole cell, behind
                // the day number.
                Drawable drawable = ContextCompat.getDrawable(getContext(), mark);
                if (drawable != null) {
                    drawable.setBounds((int) left, (int) top, (int) (left + cell), (int) (top + cell));
                    drawable.draw(canvas);
                }
            }
            // Marked days get white text over their drawable and others dark gray; the y shift by
            // half of ascent plus descent centres the digit in the cell.
            paint.setColor(mark != null ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), left + cell / 2, top + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
