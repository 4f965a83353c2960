/*
 * Returns, through getPresenter, an object typed by its MvpView-bounded type parameter.
 */
package com.android.mymvp.base.api;

public interface PresenterOwner<T extends MvpView> {

    T getPresenter();
}
