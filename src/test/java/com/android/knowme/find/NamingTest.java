package com.android.knowme.find;

import android.app.Activity;
import android.content.Intent;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameStartActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnStartActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayActivity;
import com.android.knowme.ui.uimodules.find.taisui.ui.TaisuiActivity;
import com.android.knowme.ui.uimodules.find.time.ui.TimeManagementActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.knowme.ui.uimodules.find.namechild.ui.NameLibraryActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameUnscrambleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NamingTest {

    /** MainActivity on page 3 (Find), signed in. */
    private static MainActivity find() {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_find).performClick();
        AppTestSupport.settle(300);
        return main;
    }

    private static Class<?> tap(Activity a, int id) {
        AppTestSupport.settle(1100);
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view and starts the activity it asked for. */
    private static Activity open(Activity a, int id) {
        AppTestSupport.settle(1100);
        a.findViewById(id).performClick();
        Activity next = AppTestSupport.startNext(a);
        assertNotNull(next);
        return next;
    }

    /** Fills NameInfoActivity's form: surname, sex male, birth through the picker (now). */
    private static void fillNameInfo(Activity info, String surname) {
        ((EditText) info.findViewById(R.id.et_name)).setText(surname);
        click(info.findViewById(R.id.txt_man));
        click(info.findViewById(R.id.rl_birth_time));
        AppTestSupport.settle(200);
        click(AppTestSupport.findInWindows(R.id.popup_timing_btn_confirm));
        AppTestSupport.settle(200);
    }

    /** A user's tap: ButterKnife's debounce lets one click through per looper turn. */
    private static void click(View v) {
        AppTestSupport.settle(50);
        v.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void f2f3SurnameCheckThenChartForNaming() {
        ShadowLog.stream = System.out;
        Activity info = open(open(find(), R.id.name_child_btn), R.id.btnNext);
        fillNameInfo(info, "乙乙");
        assertTrue(info.findViewById(R.id.btnNext).isEnabled());
        click(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> "该姓氏暂未收录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertNull(shadowOf(info).peekNextStartedActivity());

        ((EditText) info.findViewById(R.id.et_name)).setText("欧阳");
        AppTestSupport.settle(1100);
        click(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        Activity chart = AppTestSupport.startNext(info);
        assertTrue(chart instanceof NameUnscrambleActivity);
        assertTrue(AppTestSupport.idleUntil(() -> text(chart, R.id.textView115).length() == 2, 5000));
        assertEquals("欧", text(chart, R.id.textView100));
        assertEquals("阳", text(chart, R.id.txt_sec));
        assertEquals("性别：男", text(chart, R.id.txt_sex));
        assertTrue(text(chart, R.id.textView119).startsWith("综合此命局"));
        assertTrue(text(chart, R.id.textView126).startsWith("欧阳姓宜取五行属"));
        assertEquals(NameLibraryActivity.class, tap(chart, R.id.cardView));
    }

    @Test
    public void f1FindTilesOpenTheirScreens() {
        ShadowLog.stream = System.out;
        MainActivity main = find();
        assertEquals(NameStartActivity.class, tap(main, R.id.name_child_btn));
        assertEquals(TimeManagementActivity.class, tap(main, R.id.time_btn));
        assertEquals(PrayActivity.class, tap(main, R.id.pray_btn));
        assertEquals(NameUnStartActivity.class, tap(main, R.id.jiename_btn));
        assertEquals(TaisuiActivity.class, tap(main, R.id.taisui_btn));
    }
}
