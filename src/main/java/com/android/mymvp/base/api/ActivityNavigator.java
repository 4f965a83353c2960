/*
 * Declares screen navigation by target class and intent, optionally awaiting a request-coded
 * result.
 */
package com.android.mymvp.base.api;

import android.content.Intent;

public interface ActivityNavigator {
    void startActivity(Class<?> clazz, Intent intent);

    void startActivityForResult(Class<?> clazz, int requestCode, Intent intent);
}
