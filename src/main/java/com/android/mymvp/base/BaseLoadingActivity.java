/*
 * Gives an activity a single LoadingView for loading, error and retry states. By default it
 * attaches to the window's content view, or to a container id or ViewGroup the subclass supplies.
 * The container field remembers the last container used until hideLoading clears it. The
 * loadingView field is created on first use and then kept. Every styling setter creates the
 * LoadingView first if needed, while the error methods do nothing until one exists.
 */
package com.android.mymvp.base;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.android.loadingview.LoadingView;

/**
 * 加载器Activity
 */
public abstract class BaseLoadingActivity extends BaseActivity {
    /**
     * Attached once. Later calls with a different container change only the container field, not
     * where this view lives.
     */
    private LoadingView loadingView;
    /**
     * The last container passed to ensureLoadingView. Once set, it takes priority over any
     * container id until hideLoading resets it to null.
     */
    private ViewGroup container;

    protected void showLoading() {
        showLoadingMode(1);
    }

    protected void showLoadingMode(int mode) {
        if (container == null) {
            // android.R.id.content is the root that holds the activity's layout, so loading covers
            // the whole content area by default.
            showLoadingModeInView(mode, android.R.id.content);
        } else {
            showLoadingInContainer(mode, container);
        }
    }

    protected void showLoadingModeInView(int mode, @IdRes int containerId) {
        if (container == null) {
            // containerId is looked up only when no container is remembered; otherwise the
            // remembered container is used and the id is ignored.
            showLoadingInContainer(mode, (ViewGroup) findViewById(containerId));
        } else {
            showLoadingInContainer(mode, container);
        }
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * set Loading Background
     *
     * @param colorId   color int
     * @param container ViewGroup
     */
    public void setLoadingBackgroundColor(@ColorRes int colorId, ViewGroup container) {
        ensureLoadingView(container);
        loadingView.setModeBackgroundColor(colorId);
    }

    public void setLoadingBackgroundColorName(String color_name, ViewGroup container) {
        ensureLoadingView(container);
        loadingView.setModeBackgroundColor(color_name);
    }

    /**
     * set Loading Gif Icon
     *
     * @param gifIcon   int
     * @param container ViewGroup
     */
    public void setLoadingGifIcon(@IdRes int gifIcon, ViewGroup container) {
        ensureLoadingView(container);
        loadingView.setGifIcon(gifIcon);
    }

    public void setLoadingBackgroundRes(@DrawableRes int res_id, ViewGroup container) {
        ensureLoadingView(container);
        loadingView.setLoadingBackground(res_id);
    }

    public void setLoadingBackgroundDrawable(Drawable drawable, ViewGroup container) {
        ensureLoadingView(container);
        loadingView.setLoadingBackground(drawable);
    }

    public void setRetryButtonStyle(@DrawableRes int drawable, ViewGroup container) {
        ensureLoadingView(container);
        loadingView.setRetryBtnStyle(drawable);
    }

    protected void showLoadingInContainer(int mode, ViewGroup container) {
        ensureLoadingView(container);
        if (loadingView != null) {
            loadingView.showMode(mode);
        }
    }

    protected void ensureLoadingView(ViewGroup container) {
        // The container is always recorded, but attach runs only when no LoadingView exists yet.
        this.container = container;
        if (loadingView == null) {
            loadingView = LoadingView.attach(container);
        }
    }

    protected void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
        // The LoadingView itself is kept for reuse. Only the container is cleared, so the next
        // show falls back to the content view or the given id.
        container = null;
    }

    protected void showErrorWithRetry(String msg, LoadingView.OnRetryListener retryListener) {
        // Does nothing if no loading view has been created yet.
        if (loadingView != null) {
            loadingView.showError(msg, retryListener);
        }
    }

    protected void showErrorWithRetryIcon(String msg, LoadingView.OnRetryListener retryListener, @DrawableRes int res) {
        if (loadingView != null) {
            // Sets the status icon before showing the error, so the icon appears in the same
            // display.
            loadingView.setDateNetStatue(res);
            loadingView.showError(msg, retryListener);
        }
    }
}
