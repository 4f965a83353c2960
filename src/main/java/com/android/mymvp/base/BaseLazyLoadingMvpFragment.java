/*
 * The MVP variant of the lazy-loading fragment uses the same isDataLoaded flag: set on view
 * creation, cleared on pause or a non-entering animation, and consumed by the next enter animation
 * or onResume to run initListeners again. It also stores the bundle from its latest
 * onSaveInstanceState call and hands that bundle to the parent's onViewCreated.
 */
package com.android.mymvp.base;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.mymvp.base.api.MvpView;

/**
 * 切换加载数据MvpFragment基类
 */
public abstract class BaseLazyLoadingMvpFragment<P extends MvpView> extends BaseMvpFragment<P> {
    /**
     * 默认认为已经加载数据
     */
    protected boolean isDataLoaded;
    /**
     * Holds the outState bundle from the latest onSaveInstanceState call and stays null until the
     * first save.
     */
    private Bundle savedState;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.isDataLoaded = true;
        // Passes the stored savedState rather than the framework's savedInstanceState, so the
        // parent receives null until this instance has saved state at least once.
        super.onViewCreated(view, savedState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        //是否显示的Fragment并且没有加载数据
        if (enter && !isDataLoaded) {
            isDataLoaded = true;
            initListeners();
        } else {
            this.isDataLoaded = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps a reference to the bundle the framework is saving, so later onViewCreated calls
        // see the same object.
        savedState = outState;
    }

    @Override
    public void onResume() {
        if (!isDataLoaded) {
            // Runs only when neither view creation nor an enter animation has already reset the
            // flag since the last pause.
            initListeners();
            isDataLoaded = true;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        isDataLoaded = false;
    }
}
