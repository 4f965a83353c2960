package com.android.knowme.widgets.rili.listener;

import android.view.View;

/**
 * Called by OptionsPickerView.returnData with the index picked on each wheel.
 */
public interface OnOptionsSelectListener {
    /**
     * options1 to options3 are the indices on the first, second and third wheel.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
