package com.android.mymvp.base.api;

import androidx.annotation.AnimRes;

/**
 * Per-screen appearance settings: full screen, swipe back and transition animations.
 */
public interface DisplayConfig {

    /**
     * The Animation of the transition when back pops to this screen
     *
     * @return the RES value
     */
    @AnimRes
    int getPopAnimationIn();

    /**
     * Pairs with getPopAnimationIn; both must be anim resource ids.
     */
    @AnimRes
    int getPopAnimationOut();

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
