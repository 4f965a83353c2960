/*
 * The same flow as OpenInstallActivity, on a FragmentActivity. onCreate creates a callback bound
 * to this activity and saves the launch intent, and onNewIntent overwrites that intent. Each
 * onStart hands the saved intent and callback to InstallIntentHandler, so non-empty, error-free
 * data reaches onAppData. startActivityForResult marks outgoing intents with the
 * openinstall_intent extra, which onStop removes from this activity's own intent.
 */
package com.fm.openinstall.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fm.openinstall.InstallIntentHandler;
import com.fm.openinstall.callback.NonEmptyDataCallback;
import com.fm.openinstall.model.AppData;

public abstract class OpenInstallFragmentActivity extends FragmentActivity {

    Intent launchIntent;
    NonEmptyDataCallback callback;
    protected abstract void onAppData(AppData appData);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = new OpenInstallFragmentActivityCallback(this);
        launchIntent = getIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling both references frees the callback, which holds this activity, along with the
        // stored intent.
        launchIntent = null;
        callback = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchIntent = intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        InstallIntentHandler.handleIntent(launchIntent, callback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getIntent().removeExtra("openinstall_intent");
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent.putExtra("openinstall_intent", true);
        super.startActivityForResult(intent, requestCode, options);
    }

}
