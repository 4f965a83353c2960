package com.android.mymvp.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the items and the error of an Observable to an {@link ApiCallback}. Disposes its
 * subscription and drops the callback when the stream completes.
 */
public class BaseObserver<T> implements Observer<T> {

    private Disposable disposable;

    private ApiCallback<T> callback;

    public BaseObserver(ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            // Runs once per item; a stream may emit several items, or none before it completes.
            callback.onCallSuccessful(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onCallFailed(e);
        }
        // Rx sends nothing after onError, so the callback is dropped here and can be collected
        // even if this observer stays referenced.
        callback = null;
    }

    @Override
    public void onComplete() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        callback = null;
    }
}
