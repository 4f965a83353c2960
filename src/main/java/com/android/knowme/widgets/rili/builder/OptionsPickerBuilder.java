package com.android.knowme.widgets.rili.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.android.knowme.widgets.rili.OptionsPickerView;
import com.android.knowme.widgets.rili.PickerOptions;
import com.android.knowme.widgets.rili.listener.CustomListener;
import com.android.knowme.widgets.rili.listener.OnOptionsSelectListener;

/**
 * Collects the settings of a OptionsPickerView and builds it.
 */
public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        // Every setter writes into this one options object, which build hands to the picker.
        options = new PickerOptions(context);
        // This listener is reached through OptionsPickerView.returnData.
        options.optionsSelectListener = listener;
    }

    /** The picker's layout; it must hold the wheels the picker looks up (see item_address_view). */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /**
     * This is a colour value, not a resource id.
     */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        options.textSizeContent = textSize;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    /** The number of rows a wheel shows, the selected one in the middle. */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        // The value is stored as given; this builder does not check it.
        options.itemsVisibleCount = count;
        return this;
    }

    /** Row height as a multiple of the text size. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // For example, 2 with a 16 px text gives 32 px rows.
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Fades the rows towards the wheel's edges. */
    public OptionsPickerBuilder isAlphaGradient(boolean alphaGradient) {
        options.alphaGradient = alphaGradient;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        options.bgColor = bgColor;
        return this;
    }

    /** The colour around the picker's layout inside its container. */
    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        options.outSideColor = outSideColor;
        return this;
    }

    /** Whether a tap around the picker's layout dismisses it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerView build() {
        // Every setter called before this reaches the picker; setters called after it don't.
        return new OptionsPickerView(options);
    }
}
