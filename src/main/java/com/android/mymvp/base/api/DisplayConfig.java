package com.android.mymvp.base.api;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;

/**
 * Per-screen appearance settings: bar colours, full screen, swipe back and transition animations.
 */
public interface DisplayConfig {

    /**
     * The status bar color
     *
     * @return value
     */
    @ColorInt
    int getStatusBarColor();

    /**
     * The title bar color
     *
     * @return value
     */
    @ColorInt
    int getTitleBarColor();

    /**
     * Is it full screen
     *
     * @return value
     */
    boolean isFullScreen();

    /**
     * Is it support swipe back
     *
     * @return value
     */
    boolean isSwipeEnabled();

    /**
     * The Animation of the transition
     *
     * @return the RES value
     */
    @AnimRes
    int getAnimationIn();

    /**
     * Pairs with getAnimationIn; both must be anim resource ids.
     */
    @AnimRes
    int getAnimationOut();
}
