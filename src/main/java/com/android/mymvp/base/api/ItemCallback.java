/*
 * Receives item change notifications with their position, plus message strings to show.
 */
package com.android.mymvp.base.api;

public interface ItemCallback<T> {

    void onItemChanged(T data, int position);

    void showMessage(String message);
}
