package com.android.knowme.widgets.rili;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.android.knowme.widgets.rili.listener.CustomListener;
import com.android.knowme.widgets.rili.listener.OnOptionsSelectListener;
import com.android.knowme.widgets.rili.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings that TimePickerBuilder and OptionsPickerBuilder collect for the picker views.
 */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Read by the same six indexes as type.
     */
    public String[] labels = {"", "", "", "", "", ""};
    /**
     * When null, TimePickerView uses 31 January 1900 and 31 December 2100.
     */
    public Calendar startDate;
    public Calendar endDate;
    /** The container the picker is drawn into; the activity's content view when null. */
    public ViewGroup decorView;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColor = Color.WHITE;
    /**
     * This is ARGB: a translucent black dim behind the picker.
     */
    public int outSideColor = 0x60000000;
    /** In sp. */
    public int textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    public boolean outSideCancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
