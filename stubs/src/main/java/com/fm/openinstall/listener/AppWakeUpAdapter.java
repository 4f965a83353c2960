// Stand-in for the OpenInstall SDK (not served by Maven Central): takes the data of a wake-up link.
package com.fm.openinstall.listener;

import com.fm.openinstall.callback.DataListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.OpenInstallError;

public abstract class AppWakeUpAdapter implements DataListener {
    @Override
    public void onAppData(AppData appData, OpenInstallError error) {
        if (error == null && appData != null) {
            onWakeUp(appData);
        }
    }

    public abstract void onWakeUp(AppData appData);
}
