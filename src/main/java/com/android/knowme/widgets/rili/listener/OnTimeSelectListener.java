package com.android.knowme.widgets.rili.listener;

import android.view.View;

import java.util.Date;

/**
 * Called by TimePickerView.returnData with the picked solar date and the view given to show().
 */
public interface OnTimeSelectListener {
    /**
     * date is a java.util.Date, an instant rather than separate fields.
     */
    void onTimeSelect(Date date, View v);
}
