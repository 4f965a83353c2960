package com.android.mymvp.base;

import android.util.Log;

/**
 * Result of one request made through {@link BaseModel}. Both methods have a default body, so a
 * caller overrides only what it needs and may call super.
 */
public abstract class ApiCallback<T> {
    private static final String TAG = "ApiCallback";

    /**
     * The response body, never null.
     */
    public void onCallSuccessful(T data) {
    }

    /**
     * A network error, a non-2xx answer or an empty body.
     */
    public void onCallFailed(Throwable e) {
        // The default body only logs the error, so an override without super loses that log.
        Log.w(TAG, "request failed: " + e);
    }
}
