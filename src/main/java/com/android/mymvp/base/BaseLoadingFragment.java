/*
 * Gives an MVP fragment a single LoadingView for loading, error and retry states. It attaches to
 * the fragment's root view by default, or to a ViewGroup passed to a setter or show call. The
 * container field remembers the last container until hideLoading clears it. The view is created on
 * first use. onDestroyView drops both fields, so a recreated fragment view gets a new LoadingView.
 * The error methods do nothing before a LoadingView exists.
 */
package com.android.mymvp.base;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.android.loadingview.LoadingView;
import com.android.mymvp.base.api.MvpView;

/**
 * 加载器Fragment
 */
public abstract class BaseLoadingFragment<P extends MvpView> extends BaseMvpFragment<P> {
    /**
     * Created once and kept until the fragment's view is destroyed. Later containers do not move it.
     */
    private LoadingView loadingView;
    /**
     * The last container passed to ensureLoadingView. When set, it is used instead of the root
     * view.
     */
    private ViewGroup container;

    protected void showLoading() {
        showLoadingMode(1);
    }
    protected void showLoadingMode(int mode) {
        if (container== null) {
            // getView() is null before onCreateView and after onDestroyView, and the root layout
            // must be a ViewGroup for the cast to succeed.
            showLoadingInContainer(mode,(ViewGroup)getView());
        } else {
            showLoadingInContainer(mode,container);
        }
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

    public void setLoadingBackgroundRes(@DrawableRes int res_id,ViewGroup container){
        ensureLoadingView(container);
        loadingView.setLoadingBackground(res_id);
    }
    public void setLoadingBackgroundDrawable(Drawable drawable,ViewGroup container){
        ensureLoadingView(container);
        loadingView.setLoadingBackground(drawable);
    }
    public void setRetryButtonStyle(@DrawableRes int drawable,ViewGroup container){
        ensureLoadingView(container);
        loadingView.setRetryBtnStyle(drawable);
    }

    protected void showLoadingInContainer(int mode,ViewGroup container){
        ensureLoadingView(container);
        if (loadingView != null) {
            loadingView.showMode(mode);
        }
    }

    protected void ensureLoadingView(ViewGroup container){
        // The container is always recorded. attach runs only while no LoadingView exists.
        this.container = container;
        if (loadingView == null) {
            loadingView = LoadingView.attach(container);
        }
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped after super so the next show attaches a new LoadingView to the recreated root
        // view instead of reusing one bound to the destroyed view.
        loadingView = null;
        container = null;
    }

    protected void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
        // The LoadingView is kept. Only the container is cleared, so the next showLoading uses the
        // root view again.
        container = null;
    }
    protected void showErrorWithRetry(String msg,LoadingView.OnRetryListener retryListener){
        if (loadingView != null) {
            loadingView.showError(msg, retryListener);
        }
    }
    protected void showErrorWithRetryIcon(String msg,LoadingView.OnRetryListener retryListener,@DrawableRes int res){
        // Sets the status icon before showing the error, and does nothing if no loading view has
        // been created yet.
        if (loadingView != null) {
            loadingView.setDateNetStatue(res);
            loadingView.showError(msg, retryListener);
        }
    }
}
