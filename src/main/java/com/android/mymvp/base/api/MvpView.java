package com.android.mymvp.base.api;

import app.ui.config.ViewConfig;

/**
 * View side of the MVP pair, typed by the presenter owner it is bound to.
 */
public interface MvpView<T extends PresenterOwner> {

    void setPresenter(T presenter);

    void detach();

    void release();

    void setConfig(ViewConfig config);

}
