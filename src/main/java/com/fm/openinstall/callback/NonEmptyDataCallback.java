/*
 * Turns the two-argument listener into a one-argument one that fires only when there is no error
 * and channel or data is non-empty. Otherwise nothing is called.
 */
package com.fm.openinstall.callback;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.OpenInstallError;

public abstract class NonEmptyDataCallback implements DataListener {

    @Override
    public void onAppData(AppData appData, OpenInstallError error) {
        if(error != null) return;
        if(appData != null && !appData.isEmpty()) onAppData(appData);
    }

    public abstract void onAppData(AppData data);
}
