/*
 * Supplies an int layout id through one getter that implementers return.
 */
package com.android.mymvp.base.api;

public interface LayoutIdProvider {

    int getLayoutId();
}
