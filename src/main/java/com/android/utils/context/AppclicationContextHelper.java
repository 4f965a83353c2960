package com.android.utils.context;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own. The Application sets it
 * first thing in onCreate.
 */
public class AppclicationContextHelper {
    private static Context applicationContext;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so no Activity is held
        // statically.
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        // Null until init has run.
        return applicationContext;
    }
}
