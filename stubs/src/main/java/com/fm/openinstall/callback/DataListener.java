// Stand-in for the OpenInstall SDK (not served by Maven Central): receives install or wake-up data, or an error.
package com.fm.openinstall.callback;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.OpenInstallError;

public interface DataListener {
    void onAppData(AppData appData, OpenInstallError error);
}
