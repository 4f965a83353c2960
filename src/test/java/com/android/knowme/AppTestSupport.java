/*
 * Shared helpers for Robolectric runs of the app: one StubServer per class loader with the app's
 * base URL pointed at it, a sign-in that drives the app's own FateDataModel calls, and waits that
 * pump the main looper. Network answers arrive on other threads and reach callbacks through the
 * main looper, so await, settle and the view helpers idle that looper rather than only sleep. The
 * view helpers send real touch events, finish pager scrolls by drawing, and search every window's
 * views for ids, words and texts.
 */
package com.android.knowme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.data.entity.login.ISPhoneCode;
import com.android.knowme.data.entity.login.IsPhoneState;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.stubserver.StubServer;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.utils.file.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start program: one server stand-in for the JVM, the app pointed at it,
 * and the waiting and reading that async screens need under Robolectric.
 */
public final class AppTestSupport {
    /**
     * Static, so it lives as long as this class's loader and is shared by every test in it.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the server stand-in once, points the app (system property knowme.baseUrl) at it, and lets clicks through. */
    public static synchronized StubServer server() {
        // Done here too, since tests ask for the server before they click.
        allowClicks();
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set on every call: a test class in another Robolectric sandbox has its own server.
        System.setProperty("knowme.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * Never reset, so each call of signIn() gets a number no earlier call in this loader used:
     * 13800000001, then 13800000002.
     */
    private static int phones;

    /** Signs a new user in (a fresh phone number each time) born 1990-05-06 08:30, male, named 张三丰. */
    public static String signIn() {
        return signIn(String.format("138%08d", ++phones), "张三丰", "1990-05-06 08:30:00", 1);
    }

    /**
     * Signs a new user in the way the app's phone sign-in and birth-info screens do (sendSms, CheckCode,
     * login, platoon, updateUserInfo, getUserInfo through FateDataModel) and stores it in UserUtil.
     * birth is "yyyy-MM-dd HH:mm:ss"; sex 1 male, 2 female. Returns the customer id.
     */
    public static String signIn(String phone, String name, String birth, int sex) {
        // Called first so the base URL is set before any model call.
        StubServer s = server();
        FateDataModel model = FateDataModel.getInstance();
        Map<String, Object> p = new HashMap<>();
        p.put("phone", phone);
        // Each call gets its own copy, because p is changed afterwards (code added, then removed).
        AppTestSupport.<ISPhoneCode>await(cb -> model.sendPhoneCode(null, new HashMap<>(p), cb));
        // The code StubServer recorded for this phone.
        p.put("code", s.lastCode(phone));
        AppTestSupport.<ISPhoneCode>await(cb -> model.verifyPhoneCode(null, new HashMap<>(p), cb));
        p.remove("code");
        UserInfo user = await(cb -> model.getUserProfile(null, new HashMap<>(p), cb));
        // Stored before the next steps, which read the customer id from UserUtil.
        UserUtil.upDateUser(user);
        Map<String, Object> chart = new HashMap<>();
        chart.put("date", birth);
        chart.put("userName", name);
        chart.put("sex", sex);
        chart.put("isSunTime", 0);
        StarId star = await(cb -> model.getStarById(null, chart, cb));
        Map<String, Object> info = new HashMap<>();
        info.put("customerId", UserUtil.getCustomerId());
        // Ties the user to the chart getStarById just made.
        info.put("natalChartId", star.getNatalChartId());
        info.put("realName", name);
        info.put("date", birth);
        info.put("sex", sex);
        info.put("isFir", 1);
        AppTestSupport.<IsPhoneState>await(cb -> model.bindPhoneState(null, info, cb));
        Map<String, Object> id = new HashMap<>();
        id.put("customerId", UserUtil.getCustomerId());
        // Refreshed from the server so UserUtil holds what the server now has for this user.
        UserUtil.upDateUser(AppTestSupport.<UserInfo>await(cb -> model.getUserInfo(null, id, cb)));
        SPUtil.putDataByApply("spData", "isProtocolOk", true);
        return UserUtil.getCustomerId();
    }

    /** Makes one model call and waits (running the main looper) for its answer; fails on an error. */
    public static <T> T await(Consumer<ApiCallback<T>> call) {
        // Holds the data or the Throwable; null means no answer yet, so a call that succeeds with
        // null data looks unanswered and fails after the timeout.
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new ApiCallback<T>() {
            @Override
            public void onCallSuccessful(T data) {
                result.set(data);
            }

            @Override
            public void onCallFailed(Throwable e) {
                result.set(e);
            }
        });
        if (!idleUntil(() -> result.get() != null, 10000)) {
            throw new AssertionError("no answer from the server stand-in");
        }
        if (result.get() instanceof Throwable) {
            // A failed call fails the test with the cause attached.
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T data = (T) result.get();
        return data;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        // Wall-clock deadline; the looper's own clock is advanced separately by each idle.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // The looper's clock moves with the wait, so delayed posts come due as they would on a device.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // A short real sleep lets network threads post their answers.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Keeps the interrupt visible to the caller and gives up.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last full idle after the deadline, so work posted in the final moments still counts.
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Opens MainActivity's page 1 (bottom item item_recommend) for the signed-in user and waits for its cards. */
    public static MainActivity openHome() {
        allowClicks();
        // setup() takes the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // item_recommend opens page 1; its list is ready once it has a child.
        main.findViewById(R.id.item_recommend).performClick();
        ViewGroup cards = main.findViewById(R.id.home_rv);
        if (!idleUntil(() -> cards.getChildCount() > 0, 10000)) {
            throw new AssertionError("no home cards");
        }
        return main;
    }

    /** A finger's tap: down and up at the view's centre, dispatched to its window (what touch listeners need). */
    public static void tap(View v) {
        touch(v, 0);
    }

    /** A finger's long press: down at the view's centre, held past the long-press timeout while the looper runs, then up. */
    public static void longPress(View v) {
        touch(v, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View v, long holdMs) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates, which is what the root view expects.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMs > 0) {
            settle(holdMs);
        }
        // The up event is at least 50 ms after the down, and for a long press it carries the time
        // after the hold.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, Math.max(t + 50, SystemClock.uptimeMillis()), MotionEvent.ACTION_UP, x, y, 0));
        // Lets listeners that post their work run before the caller checks.
        settle(100);
    }

    /** Robolectric draws no frames: draws the pager's window until its scroll reaches the current page, as frames would. */
    public static void finishPagerScroll(ViewPager pager) {
        View window = pager.getRootView();
        // The window must already be laid out: a zero width or height makes createBitmap throw.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        if (!idleUntil(() -> {
            window.draw(frame);
            // The target is page index times pager width, e.g. page 2 of a 1080-pixel pager stops
            // at 2160.
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        }, 3000)) {
            throw new AssertionError("the pager did not reach page " + pager.getCurrentItem());
        }
    }

    /** Asserts that the view has a size and lies inside its window (a phone-size screen where the test asks for one). */
    public static void onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Only size and the bottom edge are checked; left, right and top are not.
        if (!(v.getWidth() > 0 && v.getHeight() > 0 && at[1] + v.getHeight() <= v.getRootView().getHeight())) {
            throw new AssertionError("not on screen: " + v);
        }
    }

    /** Lets the looper and the network settle for a while. */
    public static void settle(long ms) {
        // The condition never holds, so it always waits the full time.
        idleUntil(() -> false, ms);
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static Activity startNext(Activity from) {
        // This call removes the intent from the shadow's queue; a second call gets the next one or
        // null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            // Runs the work the new activity posted while starting.
            ShadowLooper.idleMainLooper();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view with this id in any window on screen (activities, dialogs, popups), or null. */
    public static View findInWindows(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // A root can be gone by the time it is read, hence the null check.
            View found = root == null ? null : root.findViewById(id);
            // isShown needs the view and all its ancestors visible, so views in hidden parts are
            // skipped.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /** The shown view of the newest window whose text or content description holds this word, or null. */
    public static View findWordInWindows(String word) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View shown = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            ArrayList<View> found = new ArrayList<>();
            if (root != null) {
                root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            }
            // Later matches overwrite earlier ones, in the order getViewRootNames lists the
            // windows.
            for (View v : found) {
                if (v.isShown()) {
                    shown = v;
                }
            }
        }
        return shown;
    }

    /** The texts of every shown TextView (buttons included) under the root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE or GONE views are skipped with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * ButterKnife's click bindings take one click per main-looper turn: a static flag, set back by a
     * runnable they post. A test that ended before that runnable ran leaves clicks off for the next one.
     */
    public static void allowClicks() {
        try {
            // Reflection, since the field is not public; a missing class or field fails with
            // AssertionError.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
