package com.android.mymvp.base;

import com.android.mymvp.base.api.MvpView;
import com.android.mymvp.base.api.PresenterOwner;

/**
 * Fragment with a presenter. It is made in initPresenter, the first hook of onViewCreated, kept
 * while the view is recreated, and detached and released in onDestroy.
 */
public abstract class BaseMvpFragment<P extends MvpView> extends BaseFragment {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        // One presenter per fragment instance. A new view reuses it and only attaches it again.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null && this instanceof PresenterOwner) {
            presenter.setPresenter((PresenterOwner) this);
        }
    }

    @Override
    public void onDestroy() {
        // This is onDestroy rather than onDestroyView, so the presenter survives the view being
        // recreated.
        if (presenter != null) {
            presenter.detach();
            presenter.release();
        }
        super.onDestroy();
    }
}
