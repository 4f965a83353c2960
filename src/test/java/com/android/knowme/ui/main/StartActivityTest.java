/*
 * Checks that the manifest's launcher entry is StartActivity. It then checks that starting
 * StartActivity opens LoginActivity and finishes itself, and that the agreement content appears
 * within 3000 ms on a first start.
 */
package com.android.knowme.ui.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.uimodules.loding.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherOpensLoginWhichShowsTheAgreementOnFirstStart() {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the merged manifest,
        // so this line tests the manifest rather than any activity code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Activity login = AppTestSupport.startNext(start);

        assertTrue(login instanceof LoginActivity);
        assertTrue(start.isFinishing());
        // The agreement view is looked up across all windows, not in the view tree of the login
        // activity.
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.agreement_content) != null, 3000));
    }
}
