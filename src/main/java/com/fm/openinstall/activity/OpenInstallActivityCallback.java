/*
 * Forwards install data that passes NonEmptyDataCallback's error and emptiness checks to the
 * owning OpenInstallActivity's abstract onAppData.
 */
package com.fm.openinstall.activity;

import com.fm.openinstall.callback.NonEmptyDataCallback;
import com.fm.openinstall.model.AppData;

/**
 * 将非空的安装数据转交给 Activity
 */
class OpenInstallActivityCallback extends NonEmptyDataCallback {

    final OpenInstallActivity activity;

    OpenInstallActivityCallback(OpenInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppData(AppData appData) {
        activity.onAppData(appData);
    }

}
