/*
 * Turns the two-argument listener into a one-argument one. The error is ignored and a null result
 * becomes a fresh AppData, so onAppData always receives a non-null object.
 */
package com.fm.openinstall.callback;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.OpenInstallError;

public abstract class DefaultDataCallback implements DataListener {
    @Override
    public void onAppData(AppData appData, OpenInstallError error) {
        if (appData == null) appData = new AppData();
        onAppData(appData);
    }

    public abstract void onAppData(AppData appData);
}
