package com.android.knowme.widgets.rili;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * What both pickers share: the caller's layout (setLayoutRes) inside an outer layer, drawn into
 * the decor view (setDecorView) while shown, and the styling of its wheels.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    /** The outer layer, coloured with outSideColor; a tap on it dismisses when outSideCancelable. */
    private final FrameLayout rootView;
    protected final View contentView;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(options.outSideColor);
        // Inflating against rootView without attaching gives the XML FrameLayout params; the view
        // is then added once.
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, rootView, false);
        contentView.setBackgroundColor(options.bgColor);
        // A clickable content view swallows taps, so only taps on the outer layer reach its
        // dismiss listener.
        contentView.setClickable(true);
        rootView.addView(contentView);
        rootView.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
        if (options.customListener != null) {
            // This runs before subclasses look up their wheels, on the already attached content.
            options.customListener.customLayout(contentView);
        }
    }

    protected WheelView findWheel(int id) {
        WheelView wheel = contentView.findViewById(id);
        // textSizeContent is in sp and is turned into pixels here.
        wheel.setTextSize(options.textSizeContent * options.context.getResources().getDisplayMetrics().scaledDensity);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setDividerColor(options.dividerColor);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setAlphaGradient(options.alphaGradient);
        return wheel;
    }

    public void show(boolean withAnim) {
        show(null, withAnim);
    }

    /**
     * Adds the picker to its decor view. v is handed back to the select listener by returnData.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        // The picker is added only once; a repeated show just replaces clickView and refocuses.
        if (rootView.getParent() == null) {
            // Without decorView, the context must be an Activity.
            ViewGroup decor = options.decorView != null ? options.decorView
                    : (ViewGroup) ((Activity) options.context).findViewById(android.R.id.content);
            decor.addView(rootView);
        }
        // Focus lets the Back key listener set by setKeyBackCancelable receive keys.
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Whether Back dismisses the picker while it has the focus. */
    public void setKeyBackCancelable(boolean cancelable) {
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Returning false passes every other key on.
            if (!cancelable || keyCode != KeyEvent.KEYCODE_BACK || !isShowing()) return false;
            // Both halves of Back are consumed, and the picker closes only on the release.
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
    }

    protected View getClickView() {
        return clickView;
    }

    /** Sends the current selection to the select listener. */
    public abstract void returnData();
}
