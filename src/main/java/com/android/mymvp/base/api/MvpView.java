/*
 * Declares a view contract that accepts a presenter and a DisplayConfig, plus detach and release
 * hooks.
 */
package com.android.mymvp.base.api;

public interface MvpView<T extends PresenterOwner> {

    void setPresenter(T presenter);

    void detach();

    void release();

    void setConfig(DisplayConfig config);

}
