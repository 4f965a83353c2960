/*
 * Exposes an instance of a BaseModel subtype through a single typed getter.
 */
package com.android.mymvp.base.api;

import com.android.mymvp.base.BaseModel;

public interface ModelHolder<T extends BaseModel> {
    T getModel();
}
