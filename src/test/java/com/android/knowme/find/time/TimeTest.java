/*
 * Tests the time-management feature against the test server. It covers the list screen with its
 * three fixed rows plus a row of the user's own entries, adding and deleting entries, and the
 * detail and year screens that tick and share. Helpers sign in, open the screen from the discover
 * tab, and read or add entries straight through FateDataModel. This lets tests set up server state
 * before a screen loads and check it afterwards.
 */
package com.android.knowme.find.time;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.time.TimeAddOrDelBean;
import com.android.knowme.data.entity.find.time.TimeTimeBean;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.find.time.ui.TimeInfoActivity;
import com.android.knowme.ui.uimodules.find.time.ui.TimeInfoYearActivity;
import com.android.knowme.ui.uimodules.find.time.ui.TimeManagementActivity;
import com.android.knowme.utils.app.UserUtil;
import com.d.lib.slidelayout.SlideLayout;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import java.util.concurrent.TimeUnit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TimeTest {

    /**
     * Every test starts here, so the entries it adds belong to the signed-in customer whose id the
     * helpers send.
     */
    private static void signIn() {
        AppTestSupport.signIn();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /**
     * Reaches the screen the way a user does, through the discover tab and then the time tile, and
     * returns the activity main started.
     */
    private static Activity openFromFind() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_find).performClick();
        AppTestSupport.settle(100);
        main.findViewById(R.id.time_btn).performClick();
        return AppTestSupport.startNext(main);
    }

    private static List<TimeTimeBean.TimeBean> stored() {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        // Reads the signed-in customer's entries back through FateDataModel, with await blocking
        // until the callback answers.
        return AppTestSupport.<TimeTimeBean>await(cb -> FateDataModel.getInstance().getTimeInfo(null, p, cb)).getTime();
    }

    /**
     * Adds an entry with background id 1 for the signed-in customer. Tests call it before opening
     * a screen so the first load already includes the entry.
     */
    private static void add(String title, String date, int type) {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        p.put("title", title);
        p.put("date", date);
        p.put("type", type);
        p.put("bgId", 1);
        AppTestSupport.<TimeAddOrDelBean>await(cb -> FateDataModel.getInstance().addTime(null, p, cb));
    }

    @Test
    public void listShowsCountdownsAndOwnEntries() {
        signIn();
        add("考试", "2030-06-07 09:00", 1);
        Activity time = openFromFind();
        assertTrue(time instanceof TimeManagementActivity);
        RecyclerView rv = time.findViewById(R.id.time_rv);
        // The list has three fixed rows plus a fourth for the customer's own entries, which
        // appears only when an entry exists; addAnEntryNeedsTitleAndDate sees 3 rows before
        // saving.
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4, 5000));
        AppTestSupport.settle(1500);
        View year = rv.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 is the year row and shows a percentage.
        assertTrue(((TextView) year.findViewById(R.id.time_item_baifenbi)).getText().toString().endsWith("%"));
        assertEquals("你已经来到这个世界", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.time_item_title)).getText().toString());
        assertEquals("1990.05.06 08:30", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.time_item_time)).getText().toString());
        assertNotEquals("", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.time_item_content)).getText().toString());
        // the own entries' nested list holds the stored entry (its rows get no size under Robolectric)
        RecyclerView own = rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.time_rv);
        assertEquals(1, own.getAdapter().getItemCount());
        // measured at the list's width here, the nested list binds its row: the entry's time with its minutes
        own.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        own.layout(0, 0, rv.getWidth(), own.getMeasuredHeight());
        // The entry added as 2030-06-07 09:00 shows as 2030.06.07 09:00: dashes become dots and
        // the minutes are kept.
        assertEquals("2030.06.07 09:00", ((TextView) own.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time_item_time)).getText().toString());

        // a finger's tap on the entry opens its detail; a drag opens its delete menu, and a tap then only closes it
        SlideLayout entry = own.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sl_slide);
        // A plain tap on a closed slide row opens the detail screen, with the entry's title passed
        // as an extra.
        AppTestSupport.tap(entry);
        Activity detail = AppTestSupport.startNext(time);
        assertTrue(detail instanceof TimeInfoActivity);
        assertEquals("考试", detail.getIntent().getStringExtra("title"));
        // the entry's chosen background (saved as 1) and its stars
        assertEquals(RuntimeEnvironment.getApplication().getDrawable(R.drawable.bg_time_info_1).getConstantState(),
                detail.findViewById(R.id.iv).getBackground().getConstantState());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.star_star_left).getVisibility());
        int[] at = new int[2];
        entry.getLocationInWindow(at);
        // The drag starts at the entry's centre in window coordinates, because the events are sent
        // to the root view.
        float x = at[0] + entry.getWidth() / 2f, y = at[1] + entry.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = entry.getRootView();
        // Down, two moves of 60 px each to the left, then up: a 120 px leftward swipe over 60 ms.
        // It is dispatched at the root so the slide layout receives a real gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 120, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 120, y, 0));
        AppTestSupport.settle(300);
        assertTrue(entry.isOpen());
        // With the menu open, a tap must only close it, and no further started activity may be
        // recorded.
        AppTestSupport.tap(entry);
        AppTestSupport.settle(300);
        assertFalse(entry.isOpen());
        assertNull(shadowOf(time).getNextStartedActivity());
    }

    @Test
    public void addAnEntryNeedsTitleAndDate() {
        signIn();
        Activity time = Robolectric.buildActivity(TimeManagementActivity.class, new Intent()).setup().get();
        RecyclerView rv = time.findViewById(R.id.time_rv);
        // There are no entries yet, so only the three fixed rows appear.
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3, 5000));
        time.findViewById(R.id.time_add_btn).performClick();
        ((EditText) time.findViewById(R.id.time_add_title)).setText("毕业");
        // Saving with a title but no date must be refused with the fill-in toast.
        time.findViewById(R.id.time_add_save).performClick();
        assertTrue(ShadowToast.showedToast("请填写标题和时间"));
        // the date as the pickers write it
        ((TextView) time.findViewById(R.id.time_add_date)).setText("2020-07-01 10:00");
        // The "up" type is saved as type 0, which the stored entry is checked for below.
        time.findViewById(R.id.time_add_type_up).performClick();
        time.findViewById(R.id.time_add_save).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4, 5000));
        // After a successful save the add form is GONE and the list has grown to four rows.
        assertEquals(View.GONE, time.findViewById(R.id.time_add_layout).getVisibility());
        TimeTimeBean.TimeBean saved = stored().get(0);
        assertEquals("毕业", saved.getTitle());
        assertEquals(0, saved.getType());
    }

    @Test
    public void deleteRemovesTheEntryAndReloadsTheList() {
        signIn();
        add("旅行", "2031-01-01 08:00", 1);
        add("婚礼", "2032-02-02 08:00", 1);
        Activity time = Robolectric.buildActivity(TimeManagementActivity.class, new Intent()).setup().get();
        RecyclerView rv = time.findViewById(R.id.time_rv);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4, 5000));
        AppTestSupport.settle(100);
        // what the confirm button of a row's delete popup calls (the nested rows get no size under Robolectric)
        ((TimeManagementActivity) time).getPresenter().loadTimeSlot(stored().get(0).getId());
        // stored() is queried again on each poll. Deleting the first stored entry, 旅行, must leave
        // only 婚礼.
        assertTrue(AppTestSupport.idleUntil(() -> stored().size() == 1, 5000));
        assertEquals("婚礼", stored().get(0).getTitle());
    }

    @Test
    public void detailTicksAndSharesAndTheYearScreenCountsDown() {
        signIn();
        // The detail screen is built directly from extras: a future time of 2030-06-07 09:00, type
        // 1 and background 2.
        Activity info = Robolectric.buildActivity(TimeInfoActivity.class, new Intent().putExtra("title", "考试")
                .putExtra("time", "2030-06-07 09:00").putExtra("type", 1).putExtra("bgId", 2)).setup().get();
        TextView ticker = info.findViewById(R.id.time_info_time);
        AppTestSupport.settle(200);
        String first = ticker.getText().toString();
        assertNotEquals("", first);
        // The ticker text must change within 3 s, which shows it updates on its own.
        assertTrue(AppTestSupport.idleUntil(() -> !first.equals(ticker.getText().toString()), 3000));
        // Shares are counted before tapping, so exactly one new share from the popup's button is
        // expected.
        int shared = ShareAction.getShared().size();
        info.findViewById(R.id.btn_share).performClick();
        AppTestSupport.settle(100);
        // Storage permissions are granted before the channel is chosen; the share count must then
        // rise by one.
        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.findInWindows(R.id.share_tv_send_share_wechat).performClick();
        AppTestSupport.settle(100);
        assertEquals(shared + 1, ShareAction.getShared().size());

        // Year screen for 2026. Its date line must show the year's last minute, 2026.12.31 23:59,
        // and its countdown must change within 3 s.
        Activity year = Robolectric.buildActivity(TimeInfoYearActivity.class, new Intent().putExtra("title", "2026年结束还有").putExtra("year", 2026)).setup().get();
        TextView left = year.findViewById(R.id.time_info_time);
        AppTestSupport.settle(200);
        String y0 = left.getText().toString();
        assertTrue(AppTestSupport.idleUntil(() -> !y0.equals(left.getText().toString()), 3000));
        assertEquals("2026.12.31 23:59", ((TextView) year.findViewById(R.id.time_info_date)).getText().toString());
    }
}
