package com.android.mymvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.mymvp.base.api.MvpView;
import com.android.mymvp.base.api.PresenterOwner;

/**
 * Activity with a presenter. The presenter exists before the first hook runs, is attached to this
 * activity when it is a {@link PresenterOwner}, and is detached and released in onDestroy.
 */
public abstract class BaseMvpActivity<P extends MvpView> extends BaseLoadingActivity {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so hooks run from there can already use
        // it.
        presenter = createPresenter();
        if (presenter != null && this instanceof PresenterOwner) {
            presenter.setPresenter((PresenterOwner) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // This only runs when createPresenter returned a presenter.
        if (presenter != null) {
            presenter.detach();
            presenter.release();
        }
        super.onDestroy();
    }
}
