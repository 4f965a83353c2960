// Stand-in for the OpenInstall SDK (not served by Maven Central): takes the data this install was attributed to.
package com.fm.openinstall.listener;

import com.fm.openinstall.callback.DataListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.OpenInstallError;

public abstract class AppInstallAdapter implements DataListener {
    @Override
    public void onAppData(AppData appData, OpenInstallError error) {
        if (error == null && appData != null) {
            onInstall(appData);
        }
    }

    public abstract void onInstall(AppData appData);
}
