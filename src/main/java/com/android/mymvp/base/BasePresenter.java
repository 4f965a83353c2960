package com.android.mymvp.base;

import com.android.mymvp.base.api.DisplayConfig;
import com.android.mymvp.base.api.MvpView;
import com.android.mymvp.base.api.PresenterOwner;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter base: holds the attached view, the model built by {@link #createModel()} and a small
 * pool of request parameter maps.
 */
public abstract class BasePresenter<V extends PresenterOwner> implements MvpView<V> {

    /**
     * Null before setPresenter and after detach; check it before every use in a callback.
     */
    protected V view;

    /**
     * Null until getModel first runs, and again after release; read it through getModel.
     */
    private BaseModel model;

    /**
     * Maps given back by releaseParams and reused by getParams. Every access holds this
     * presenter's lock.
     */
    private final ArrayDeque<Map<String, Object>> paramsPool = new ArrayDeque<>();

    protected abstract BaseModel createModel();

    /**
     * The model from createModel, built on first use.
     */
    public BaseModel getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    /**
     * An empty map for one request. Give it back with {@link #releaseParams(Map)} once the
     * request has answered.
     */
    protected synchronized Map<String, Object> getParams() {
        // poll gives null on an empty pool, so a new map is made then. push and poll both use the
        // head, so the last map given back is reused first.
        Map<String, Object> params = paramsPool.poll();
        return params == null ? new HashMap<>() : params;
    }

    protected synchronized void releaseParams(Map params) {
        // Cleared before pooling so one request's keys never reach the next request that takes
        // this map.
        if (params != null) {
            params.clear();
            paramsPool.push(params);
        }
    }

    /**
     * A request callback that, while a view is attached, hands the answer to {@link #show} or a
     * failure's message to {@link #showFailure}, then gives the request's params back.
     */
    protected abstract class ViewCallback<T> extends ApiCallback<T> {
        private final Map<String, Object> params;

        protected ViewCallback(Map<String, Object> params) {
            this.params = params;
        }

        protected abstract void show(T data);

        @Override
        public void onCallSuccessful(T data) {
            // The view may have detached while the request ran. The params go back in either case,
            // so a success and a failure each return the map exactly once.
            if (view != null) {
                show(data);
            }
            releaseParams(params);
        }

        @Override
        public void onCallFailed(Throwable e) {
            if (view != null) {
                showFailure(e.getMessage());
            }
            releaseParams(params);
        }
    }

    /**
     * Where {@link ViewCallback} shows a failed request's message; nothing by default.
     */
    protected void showFailure(String message) {
    }

    /**
     * The lifecycle that requests are bound to: the view when it is one (BaseActivity and
     * BaseFragment are), else null, which leaves requests unbound.
     */
    protected LifecycleProvider getRequestTag() {
        // instanceof is false for null, so a detached presenter also gets null.
        return view instanceof LifecycleProvider ? (LifecycleProvider) view : null;
    }

    @Override
    public void setPresenter(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void release() {
        // A later getModel builds a new model through createModel.
        model = null;
        synchronized (this) {
            paramsPool.clear();
        }
    }

    /**
     * Presenters have no display settings of their own.
     */
    @Override
    public void setConfig(DisplayConfig config) {
    }
}
