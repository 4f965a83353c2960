/*
 * Drives the app from its launcher activity through up to four screens, printing the texts of
 * every window root and saving a PNG of each activity's decor view. Each pass settles the looper,
 * prints, saves, then moves on to whatever activity the current one started.
 */
package com.android.knowme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host: launches the manifest's launcher activity under Robolectric against the
 * server stand-in named by -Dknowme.baseUrl, follows the activities it opens, and prints what each screen
 * (and any popup over it) shows; saves target/screen-N.png of each screen.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dknowme.baseUrl=http://127.0.0.1:8082/fate/
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent's component gives the activity class by name, so the test follows
        // whatever the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // The loop stops after screen 4, or earlier once no next activity is found and activity is
        // null.
        for (int screen = 1; activity != null && screen <= 4; screen++) {
            AppTestSupport.settle(3000);
            System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName() + " ==");
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            // Every window root is printed, not only the activity's own, so popups and dialogs
            // over the screen appear too.
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                System.out.println("  [" + name + "] " + String.join(" | ", AppTestSupport.shownTexts(root)));
            }
            save(activity.getWindow().getDecorView(), new File("target/screen-" + screen + ".png"));
            activity = AppTestSupport.startNext(activity);
        }
    }

    private static void save(View view, File file) {
        try {
            // A view that is not laid out has size 0, which createBitmap rejects, so each side is
            // at least 1.
            int w = Math.max(1, view.getWidth());
            int h = Math.max(1, view.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file);
        } catch (Exception | LinkageError e) {
            System.out.println("  (no screenshot: " + e + ")");
        }
    }
}
