package com.android.knowme.widgets.rili;

/**
 * An item of OptionsPickerView that gives its own wheel text; other items show toString().
 */
public interface IPickerViewData {
    /**
     * This is shown on the wheel in place of String.valueOf(item).
     */
    String getPickerViewText();
}
