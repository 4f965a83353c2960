/*
 * Robolectric tests for the profile completion screen: the user fills in name, birth time, sex and
 * city through its popup pickers and saves, and the screen checks the input. The helper open
 * builds the screen with type 5 after allowing clicks. The helper pick sets a wheel and sends a
 * down and up pair, so the wheel's release handling runs as it would after a finger. The helper
 * click idles the main looper after each tap, because the bound views accept one tap per looper
 * turn. The main test then reads the saved user and the follow-up query back from the test server.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.widgets.rili.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {

    private static CompleteInfoActivity open() {
        AppTestSupport.allowClicks();
        return Robolectric.buildActivity(CompleteInfoActivity.class, new Intent().putExtra("type", 5)).setup().get();
    }

    /** Turns a wheel of the shown picker to index and lets go of it, as a finger would. */
    private static WheelView pick(int wheelId, int index) {
        WheelView wheel = (WheelView) AppTestSupport.findInWindows(wheelId);
        wheel.setCurrentItem(index);
        long t = SystemClock.uptimeMillis();
        // Both events carry the same time and position, so the wheel sees a release with no drag
        // and keeps the item set above.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        return wheel;
    }

    /** A tap on a view bound by ButterKnife, which takes one tap per looper turn. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirmPicker() {
        click(AppTestSupport.findInWindows(R.id.popup_timing_btn_confirm));
    }

    @Test
    public void birthInfoFromSolarAndLunarPickerAndCityIsSavedAndOpensMain() {
        String customerId = AppTestSupport.signIn();
        CompleteInfoActivity screen = open();
        screen.completeInfoName.setText("李四光");

        click(screen.completeInfoDateBtn);
        WheelView year = (WheelView) AppTestSupport.findInWindows(R.id.year);
        // Steps back from the year wheel's current item by the gap between this year and 1990, so
        // it lands on 1990 when the wheel opens on this year.
        pick(R.id.year, year.getCurrentItem() - (Calendar.getInstance().get(Calendar.YEAR) - 1990));
        // Wheel indexes are zero-based: month index 4 gives 05 and day index 5 gives 06, as the
        // expected text shows.
        pick(R.id.month, 4);
        pick(R.id.day, 5);
        pick(R.id.hour, 8);
        pick(R.id.min, 30);
        confirmPicker();
        assertEquals("1990-05-06 08:30", screen.completeInfoDateBtn.getText().toString());

        click(screen.completeInfoDateBtn);
        // The lunar checkbox switches the month and day wheels to lunar items while the year and
        // time stay; lunar 正月初一 of 1990 is saved as the solar date 1990-01-27.
        AppTestSupport.findInWindows(R.id.popup_timing_cb_lc).performClick();
        pick(R.id.month, 0); // 正月 of lunar 1990
        pick(R.id.day, 0); // 初一
        confirmPicker();
        assertEquals("1990-01-27 08:30", screen.completeInfoDateBtn.getText().toString());

        click(screen.tvRadGirl);
        click(screen.switchBtn);
        // The address picker opens only after province.json has loaded, so each poll repeats the
        // click until the options picker window appears.
        assertTrue(AppTestSupport.idleUntil(() -> {
            click(screen.completeInfoAddress); // opens once province.json is loaded
            return AppTestSupport.findInWindows(R.id.optionspicker) != null;
        }, 5000));
        // Province index 2 and city index 0 give the pair expected below.
        pick(R.id.options1, 2);
        pick(R.id.options2, 0);
        confirmPicker();
        assertEquals("河北省-石家庄市", screen.completeInfoAddress.getText().toString());

        click(screen.btnOk);
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> user = AppTestSupport.server().user(customerId);
        assertEquals("李四光", user.get("realName"));
        // The saved birthday has seconds appended and holds the solar date of the lunar choice.
        assertEquals("1990-01-27 08:30:00", user.get("birthday"));
        // Choosing the girl option saves sex as 2.
        assertEquals(2, user.get("sex"));
        assertEquals("石家庄市", user.get("city"));
        // Saving also sends a numerology/platoon request; the last recorded query must carry
        // isSunTime=1.
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("numerology/platoon")).contains("isSunTime=1"), 5000));
    }

    @Test
    public void lunarPickerOffersNoDateAfterToday() {
        AppTestSupport.signIn();
        CompleteInfoActivity screen = open();
        AppTestSupport.tap(screen.completeInfoDateBtn);
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.popup_timing_cb_lc));
        // the last lunar year, then its last month, then that month's last day
        for (int id : new int[]{R.id.year, R.id.month, R.id.day}) pick(id, ((WheelView) AppTestSupport.findInWindows(id)).getItemsCount() - 1);
        confirmPicker();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String picked = screen.completeInfoDateBtn.getText().toString().substring(0, 10);
        // The first ten characters are yyyy-MM-dd, so comparing the strings compares the dates.
        assertTrue(picked + " is after " + today, picked.compareTo(today) <= 0);
    }

    @Test
    public void oneCharacterNameIsRefused() {
        AppTestSupport.signIn();
        CompleteInfoActivity screen = open();
        screen.completeInfoName.setText("李");
        click(screen.btnOk);
        assertTrue(ShadowToast.showedToast("真实姓名必须大于2个字"));
        // The test waits before checking, so a delayed activity start would still be caught.
        AppTestSupport.settle(300);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
