/*
 * Overlays a container with a loading indicator or an error panel built in code: a centred
 * ProgressBar or image, and a vertical column of icon, message and retry button. attach places a
 * hidden instance over the container by one of four routes, chosen by the container's type and its
 * parent. showMode and showError choose which children show, set the background, make the view
 * visible and bring it to the front; hide only hides it. modeBackground is shared by cover mode
 * and the error panel, and its setters only change what the next show uses.
 */
package com.android.loadingview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

/**
 * Overlay over a container that shows a loading state or an error with a retry button.
 * Mode 1 shows the progress over the content; mode 2 also covers the content with the mode
 * background colour.
 */
public class LoadingView extends FrameLayout {
    /**
     * Any mode other than MODE_LOADING_COVER behaves as MODE_LOADING in showMode.
     */
    public static final int MODE_LOADING = 1;
    public static final int MODE_LOADING_COVER = 2;

    public interface OnRetryListener {
        void onRetry();
    }

    private final ProgressBar progress;
    private final ImageView loadingIcon;
    private final LinearLayout errorPanel;
    private final ImageView errorIcon;
    private final TextView errorText;
    private final Button retryBtn;
    /**
     * Applied only when showMode or showError runs, so a setter called while shown changes nothing
     * until the next show.
     */
    private Drawable modeBackground = new ColorDrawable(Color.WHITE);

    public LoadingView(Context context) {
        super(context);
        setClickable(true); // keeps touches away from the content below
        progress = new ProgressBar(context);
        loadingIcon = new ImageView(context);
        // Stays hidden until it has a drawable; showMode then shows it instead of the progress
        // bar.
        loadingIcon.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Both sit centred in the same spot; showMode shows just one of them.
        addView(loadingIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorPanel = new LinearLayout(context);
        errorPanel.setOrientation(LinearLayout.VERTICAL);
        errorPanel.setGravity(Gravity.CENTER_HORIZONTAL);
        errorIcon = new ImageView(context);
        // Hidden until setDateNetStatue gives it an image.
        errorIcon.setVisibility(GONE);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        retryBtn = new Button(context);
        retryBtn.setText("重新加载");
        errorPanel.addView(errorIcon);
        errorPanel.addView(errorText);
        errorPanel.addView(retryBtn);
        addView(errorPanel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, and attach leaves it so until a show method runs.
        setVisibility(GONE);
    }

    /**
     * Puts a hidden LoadingView over the container. A container that lays its children out on
     * its own (scroll views, lists, linear layouts) is first wrapped in a FrameLayout that takes
     * its place and layout params in the parent; inside a ConstraintLayout it becomes a sibling
     * constrained to the container instead.
     */
    public static LoadingView attach(ViewGroup container) {
        LoadingView view = new LoadingView(container.getContext());
        // Full size, so the overlay covers all of its host.
        LayoutParams fill = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup parent = (ViewGroup) container.getParent();
        // Scroll views are FrameLayouts too, but each can hold only one direct child, so they
        // cannot take the overlay as a second one.
        boolean scrolls = container instanceof ScrollView || container instanceof HorizontalScrollView
                || container instanceof NestedScrollView;
        // These layouts can stack a last child over the others, so the overlay goes straight
        // inside the container.
        boolean overlays = (container instanceof FrameLayout && !scrolls) || container instanceof RelativeLayout
                || container instanceof ConstraintLayout || container instanceof CoordinatorLayout;
        if (overlays) {
            container.addView(view, fill);
        } else if (parent == null || parent instanceof androidx.viewpager.widget.ViewPager) {
            // A pager finds its pages by the fragment's root view, so that root (e.g. a list) is not
            // wrapped, and a container without a parent cannot be wrapped in its place: the view
            // stays detached and the content shows without the overlay.
            return view;
        } else if (parent instanceof ConstraintLayout && container.getId() != View.NO_ID) {
            // A sibling held to the container's edges, so views constrained to the container
            // keep their anchor.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            // Size 0 with all four edges on the container's id makes the overlay match its bounds;
            // a container without an id falls through to wrapping.
            params.topToTop = params.bottomToBottom = params.startToStart = params.endToEnd = container.getId();
            parent.addView(view, params);
        } else {
            FrameLayout wrapper = new FrameLayout(container.getContext());
            // Slot and layout params are read before removal so the wrapper takes the container's
            // exact place.
            int index = parent.indexOfChild(container);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Removed first, since a view that still has a parent cannot be added to the wrapper.
            parent.removeViewAt(index);
            wrapper.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            wrapper.addView(view, fill);
            parent.addView(wrapper, index, params);
        }
        return view;
    }

    public void showMode(int mode) {
        errorPanel.setVisibility(GONE);
        // An image set through setGifIcon replaces the progress bar.
        boolean icon = loadingIcon.getDrawable() != null;
        loadingIcon.setVisibility(icon ? VISIBLE : GONE);
        progress.setVisibility(icon ? GONE : VISIBLE);
        // No background in plain loading mode, so the content shows through.
        setBackground(mode == MODE_LOADING_COVER ? modeBackground : null);
        setVisibility(VISIBLE);
        // Puts the overlay above any sibling added after it.
        bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showError(String msg, OnRetryListener listener) {
        progress.setVisibility(GONE);
        loadingIcon.setVisibility(GONE);
        errorIcon.setVisibility(errorIcon.getDrawable() != null ? VISIBLE : GONE);
        errorText.setText(msg);
        // Without a listener the retry button is hidden; the click listener is replaced on every
        // call.
        retryBtn.setVisibility(listener != null ? VISIBLE : GONE);
        retryBtn.setOnClickListener(v -> listener.onRetry());
        errorPanel.setVisibility(VISIBLE);
        // The error panel always covers the content, whatever mode was shown before.
        setBackground(modeBackground);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void setModeBackgroundColor(@ColorRes int colorId) {
        // The colour is resolved once, now, against this view's context.
        modeBackground = new ColorDrawable(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * @param color a colour string such as "#EBEBEB"
     */
    public void setModeBackgroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        modeBackground = new ColorDrawable(Color.parseColor(color));
    }

    public void setGifIcon(@DrawableRes int gifIcon) {
        // Once set, every later showMode shows this image instead of the progress bar.
        loadingIcon.setImageResource(gifIcon);
    }

    public void setLoadingBackground(@DrawableRes int resId) {
        modeBackground = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setLoadingBackground(Drawable drawable) {
        modeBackground = drawable;
    }

    public void setRetryBtnStyle(@DrawableRes int drawable) {
        // Only the button's background changes; its text stays fixed.
        retryBtn.setBackgroundResource(drawable);
    }

    /**
     * The icon shown above the error message, e.g. a no-network picture.
     */
    public void setDateNetStatue(@DrawableRes int res) {
        // showError shows this icon whenever it has a drawable.
        errorIcon.setImageResource(res);
    }
}
