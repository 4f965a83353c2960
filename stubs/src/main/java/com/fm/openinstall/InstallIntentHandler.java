// Stand-in for the OpenInstall SDK (not served by Maven Central): install attribution is a service that is not rebuilt, so every launch intent carries empty data.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.callback.DataListener;
import com.fm.openinstall.model.AppData;

public class InstallIntentHandler {
    public static void handleIntent(Intent intent, DataListener listener) {
        if (intent != null && listener != null) {
            listener.onAppData(new AppData(), null);
        }
    }
}
