// Stand-in for the OpenInstall SDK (not served by Maven Central): install attribution is a service that is not rebuilt; install and wake-up data are always empty.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    /** Registers the app with the service; the stand-in has nothing to set up. */
    public static void init(Context context) {
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        InstallIntentHandler.handleIntent(intent, adapter);
    }

    public static void getInstall(AppInstallAdapter adapter) {
        // Answers at once; OpenInstall awaits its server.
        adapter.onAppData(new AppData(), null);
    }
}
