/*
 * Extends item callbacks with success and failure notifications, each carrying data of type T.
 */
package com.android.mymvp.base.api;

public interface DataCallback<T> extends ItemCallback<T> {

    void onSuccess(T data);

    void onFailure(T data);

}
