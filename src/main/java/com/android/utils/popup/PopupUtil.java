package com.android.utils.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen popups, one per content view. createPopup makes (or picks again) the popup of a
 * view; showAt, isShowing and getPopupWindow then act on it; dismiss closes the popup of any view.
 */
public class PopupUtil {
    /**
     * Views compare by identity, so each view object gets its own popup. The map keeps its views
     * and popups for as long as this PopupUtil lives.
     */
    private final Map<View, PopupWindow> popups = new HashMap<>();
    private PopupWindow current;

    /**
     * Returns a new instance on every call. Popups are shared only through the returned object.
     */
    public static PopupUtil getpopupUtil() {
        return new PopupUtil();
    }

    public PopupUtil createPopup(View contentView) {
        current = popups.get(contentView);
        if (current == null) {
            // Focusable, so the popup receives key events and the back key closes it.
            current = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // A background set together with outside-touchable lets a touch outside the popup
            // close it.
            current.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            current.setOutsideTouchable(true);
            popups.put(contentView, current);
        }
        return this;
    }

    /**
     * Shows the current popup centred in the window of the given view. A view that is not on
     * screen yet (usually the popup's own content) uses the window of the activity that inflated
     * it.
     */
    public void showAt(View view) {
        // Does nothing before createPopup, or while the popup is already up.
        if (current == null || current.isShowing()) {
            return;
        }
        View parent = view;
        // A view with no window token is not attached. showAtLocation needs a view from a live
        // window.
        if (view.getWindowToken() == null) {
            Activity activity = findActivity(view.getContext());
            // A finishing activity's window is going away, so nothing is shown.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            parent = activity.getWindow().getDecorView();
        }
        current.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss(View contentView) {
        PopupWindow popup = popups.get(contentView);
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return current != null && current.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return current;
    }

    private static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is tested before each unwrap. Theme
        // wrappers are peeled until an Activity or a plain Context is reached.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
