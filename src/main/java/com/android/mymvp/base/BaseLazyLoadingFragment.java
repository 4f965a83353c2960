/*
 * Keeps an isDataLoaded flag so that initListeners runs again when the fragment comes back after a
 * pause, or when it plays an enter transition after leaving. The flag is set on view creation,
 * cleared on pause and on any non-entering animation, and consumed by whichever of the enter
 * animation or onResume comes first.
 */
package com.android.mymvp.base;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

/**
 * 切换加载数据Fragment基类
 */
public abstract class BaseLazyLoadingFragment extends BaseFragment {
    /**
     * 默认认为已经加载数据
     */
    protected boolean isDataLoaded;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super runs the hooks, so the onResume that follows creation does not call
        // initListeners a second time.
        this.isDataLoaded = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        //是否显示的Fragment并且没有加载数据
        if (enter && !isDataLoaded) {
            // An exit animation, or any call made while the flag is already set, clears it. The
            // next enter or resume then repeats initListeners.
            isDataLoaded = true;
            initListeners();
        } else {
            this.isDataLoaded = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        if (!isDataLoaded) {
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
