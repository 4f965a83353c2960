package com.android.utils.system;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Transparent status bar with the content drawn under it (callers pad their toolbars by the bar
 * height), and light or dark status bar icons.
 */
public class ImmersionModeUtil {

    public static void setStatusBar(Activity activity, boolean darkIcon) {
        setStatusBar(activity, darkIcon, false);
    }

    /**
     * @param fitsSystemWindows true keeps the content below the status bar
     */
    public static void setStatusBar(Activity activity, boolean darkIcon, boolean fitsSystemWindows) {
        Window window = activity.getWindow();
        // A translucent status flag would draw its own tint over the transparent colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This replaces every system UI flag. setDarkStatusIcon must therefore run afterwards to
        // set the icon flag again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup content = window.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            // Applies to the first child of the content frame, which is the activity's layout
            // root, so this must run after setContentView.
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        setDarkStatusIcon(activity, darkIcon);
    }

    public static void setDarkStatusIcon(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag gives dark icons. Other flags are left as they are.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
