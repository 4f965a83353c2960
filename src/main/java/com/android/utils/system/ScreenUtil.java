/*
 * Converts dp to pixels at screen density, rounding: 10 dp at density 2.75 gives 28.
 */
package com.android.utils.system;

import android.content.Context;

public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
