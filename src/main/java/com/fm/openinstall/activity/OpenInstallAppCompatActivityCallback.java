/*
 * Adapter that passes install data, once NonEmptyDataCallback has filtered errors and empty
 * results, to the owning OpenInstallAppCompatActivity's abstract onAppData.
 */
package com.fm.openinstall.activity;

import com.fm.openinstall.callback.NonEmptyDataCallback;
import com.fm.openinstall.model.AppData;

/**
 * 将非空的安装数据转交给 Activity
 */
class OpenInstallAppCompatActivityCallback extends NonEmptyDataCallback {

    final OpenInstallAppCompatActivity activity;

    OpenInstallAppCompatActivityCallback(OpenInstallAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppData(AppData appData) {
        activity.onAppData(appData);
    }

}
