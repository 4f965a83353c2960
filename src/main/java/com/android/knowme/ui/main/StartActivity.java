/*
 * Launch screen that registers OpenInstall wake-up and install callbacks, then immediately opens
 * LoginActivity and finishes itself. Both callbacks read the channel and data from AppData. The
 * wake-up callback is held in a field so that onCreate and onNewIntent share one instance.
 */
package com.android.knowme.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.loding.ui.LoginActivity;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class StartActivity extends AppCompatActivity {

    AppWakeUpAdapter openInstallCallback = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            appData.getChannel();
            appData.getData();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // 唤醒参数通过传递getIntent()获得
        OpenInstall.getWakeUp(getIntent(), openInstallCallback);

        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                appData.getChannel();
                appData.getData();
            }
        });

        Intent i = new Intent(StartActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
        // Called after finish so that neither the opening of LoginActivity nor the closing of this
        // screen plays a transition animation.
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent because getIntent would still return the one that first launched
        // the activity.
        OpenInstall.getWakeUp(intent, openInstallCallback);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        openInstallCallback = null;

    }

}
