package com.android.knowme.widgets.rili.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.android.knowme.widgets.rili.TimePickerView;
import com.android.knowme.widgets.rili.PickerOptions;
import com.android.knowme.widgets.rili.listener.CustomListener;
import com.android.knowme.widgets.rili.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Collects the settings of a TimePickerView and builds it.
 */
public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // Every setter writes into this one options object, which build hands to the picker.
        options = new PickerOptions(context);
        // This listener is reached through TimePickerView.returnData.
        options.timeSelectListener = listener;
    }

    /** The picker's layout; it must hold the wheels the picker looks up (see item_timing_view). */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored as given. Its positions follow the order year, month, day, hours,
        // minutes, seconds, the same order as setLabel.
        options.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // The labels are kept in the order of setType's array, so each one belongs to the wheel at
        // the same position.
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** The first and last date that can be picked. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both dates are stored as given; this builder does not check their order.
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /**
     * This is a colour value, not a resource id.
     */
    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    /** In sp. */
    public TimePickerBuilder setContentTextSize(int textSize) {
        options.textSizeContent = textSize;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    /** The number of rows a wheel shows, the selected one in the middle. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        // The value is stored as given; this builder does not check it.
        options.itemsVisibleCount = count;
        return this;
    }

    /** Row height as a multiple of the text size. */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // For example, 2 with a 16 px text gives 32 px rows.
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Fades the rows towards the wheel's edges. */
    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        options.alphaGradient = alphaGradient;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        options.bgColor = bgColor;
        return this;
    }

    /** The colour around the picker's layout inside its container. */
    public TimePickerBuilder setOutSideColor(int outSideColor) {
        options.outSideColor = outSideColor;
        return this;
    }

    /** Whether a tap around the picker's layout dismisses it. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        // Every setter called before this reaches the picker; setters called after it don't.
        return new TimePickerView(options);
    }
}
