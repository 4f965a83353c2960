/*
 * Checks runtime permissions and asks the system for the missing ones, keeping the caller's
 * callback in the single shared instance until the activity forwards the answer. The callback is
 * used once: onRequestPermissionsResult clears it before reporting, and a new chekPermissions call
 * before the answer replaces it.
 */
package com.android.utils.system;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to one {@link IPermissionsResult}. The
 * activity forwards its onRequestPermissionsResult here.
 */
public class PermissionsUtils {
    /**
     * Answers carrying any other request code are ignored.
     */
    private static final int REQUEST_CODE = 100;
    private static final PermissionsUtils INSTANCE = new PermissionsUtils();

    private IPermissionsResult result;

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Calls passPermissons at once when everything is granted, else requests the missing ones.
     */
    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        this.result = result;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissons();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) {
            return;
        }
        IPermissionsResult callback = result;
        // Cleared before the callback runs, so a callback that starts a new check keeps its own
        // callback and a repeated answer is ignored.
        result = null;
        // An empty result counts as a refusal.
        if (grantResults.length == 0) {
            callback.forbitPermissons();
            return;
        }
        // One refused permission is enough to report forbitPermissons.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                callback.forbitPermissons();
                return;
            }
        }
        callback.passPermissons();
    }
}
