/*
 * Supplies an Android Context through a single getter that implementers provide.
 */
package com.android.mymvp.base.api;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
