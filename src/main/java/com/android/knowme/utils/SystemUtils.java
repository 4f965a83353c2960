package com.android.knowme.utils;

import android.content.Context;

public class SystemUtils {

    /**
     * Status bar height in px, 0 when the system does not say.
     */
    public static int getStateBar2(Context context) {
        // The framework dimen is looked up by name; the id is 0 when it does not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest px, e.g. 6dp at density 2.75 is 16.5, which becomes 17.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
