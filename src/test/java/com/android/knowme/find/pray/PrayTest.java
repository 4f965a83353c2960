/*
 * Robolectric tests that drive the prayer screens end to end: the feed, the user's own list, the
 * new-prayer editor, a prayer's detail page with its check-in calendar and settings popup, and the
 * official prayers. Each test signs a fresh user in and seeds prayers through FateDataModel calls,
 * which go to the same server the screens use. It then opens activities with intents and checks
 * views, toasts, started intents and the server's recorded queries. stored() reads a prayer back
 * so a UI action can be checked against what the server now holds. shown() searches every window,
 * which lets popups and dialogs be clicked.
 */
package com.android.knowme.find.pray;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.find.pray.PrayInfo;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.MinePrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.MyPrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.OfficialPrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayNewEditActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.StartPrayActivity;
import com.android.knowme.widgets.SignCalendar;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import android.view.WindowManagerGlobal;
import java.util.concurrent.TimeUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall 1600dp screen lets each RecyclerView lay out more rows at once, so
 * findViewHolderForAdapterPosition can reach the positions these tests read without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PrayTest {

    /**
     * setup() takes MainActivity to resumed. The 100 ms settle lets the find page lay out before
     * the tile is clicked. startNext then builds the activity that the click asked for and returns
     * it.
     */
    private static Activity openFromFind(int tile) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_find).performClick();
        AppTestSupport.settle(100);
        main.findViewById(tile).performClick();
        return AppTestSupport.startNext(main);
    }

    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        // Runs the full lifecycle to resumed. Screens opened this way have no parent, so their own
        // getNextStartedActivity shows only what they start themselves.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts a prayer as PrayNewEditActivity does (bless/insertBless) and returns its id. */
    private static int newPrayer(String wish, int days) {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", com.android.knowme.utils.app.UserUtil.getCustomerId());
        p.put("content", wish);
        p.put("days", days);
        // genre follows days: a 10-day prayer is sent with genre 1, and a 0-day one with genre 0.
        p.put("genre", days > 0 ? 1 : 0);
        // await blocks until the callback delivers the response. The blessId it returns is the key
        // that detail(), stored() and the server calls below all use.
        return AppTestSupport.<PratResponseState>await(cb -> FateDataModel.getInstance().getPrayResponse(null, p, cb)).getBlessId();
    }

    /** The prayer as the stand-in keeps it (bless/getBlessDetails). */
    private static BlessBean stored(int blessId) {
        Map<String, Object> p = new HashMap<>();
        p.put("blessId", blessId);
        // Tests compare getIsPublic, getPicture, getState and getFabulous of this bean against
        // what a screen action should have changed.
        return AppTestSupport.<PrayInfo>await(cb -> FateDataModel.getInstance().getPrayInfo(null, p, cb)).getBless();
    }

    private static Activity detail(int blessId) {
        // blessIndex 9 is the value the home screen's own-prayer card passes, whereas official
        // prayers use 1 to 8.
        Activity mine = open(MinePrayActivity.class, new Intent().putExtra("blessId", blessId).putExtra("blessIndex", 9));
        // Storage permissions are granted up front, so the share and background-picture steps
        // later in the tests find them already held.
        shadowOf(mine.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView rv = mine.findViewById(R.id.recyclerview);
        // The calendar sits inside a list row, so the wait covers both rows being bound and the
        // calendar view existing before any test reads it.
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 2 && mine.findViewById(R.id.pray_sign_calendar) != null, 5000));
        return mine;
    }

    /** Signs a new user in and lets a second pass, as navigation ignores starts within 1 s of the clock's start. */
    private static String signIn() {
        String cid = AppTestSupport.signIn();
        // 1100 ms clears the one-second window with 100 ms to spare.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        return cid;
    }

    /** The newest shown view with this id in any window (popups of earlier screens may linger). */
    private static View shown(int id) {
        // Walks every root view the window manager holds. It keeps the last shown match, so a
        // popup added later wins over an older one. It returns null when no window shows the id.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View found = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            View v = root == null ? null : root.findViewById(id);
            if (v != null && v.isShown()) found = v;
        }
        return found;
    }

    private static View click(int id) {
        View v = shown(id);
        assertNotNull("not shown: " + id, v);
        v.performClick();
        // The short settle runs whatever the click posted, such as a popup opening, before the
        // caller checks the result.
        AppTestSupport.settle(50);
        return v;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsPrayersAndItsHeaderByShowType() {
        signIn();
        Activity pray = openFromFind(R.id.pray_btn);
        assertTrue(pray instanceof PrayActivity);
        RecyclerView rv = pray.findViewById(R.id.pray_rv);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 8, 5000));
        // no prayer yet: showType 2, the header shows its word with a size and a finger's tap opens StartPrayActivity
        assertEquals(2, rv.getAdapter().getItemViewType(1));
        View start = rv.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(start.isShown() && start.getWidth() > 0 && start.getHeight() > 0);
        assertEquals("[发起祈福]", AppTestSupport.shownTexts(start).toString());
        AppTestSupport.tap(start);
        // getNextStartedActivity also removes the intent, so the next check in this test sees only
        // the next start.
        assertEquals(StartPrayActivity.class.getName(), shadowOf(pray).getNextStartedActivity().getComponent().getClassName());
        // an official card (blessIndex 1-8) opens OfficialPrayActivity
        AppTestSupport.settle(1100);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(OfficialPrayActivity.class.getName(), shadowOf(pray).getNextStartedActivity().getComponent().getClassName());

        // Once the user has a prayer, the header at position 1 switches from type 2 to type 1. A
        // fresh PrayActivity is opened so the feed is fetched again with it.
        newPrayer("愿家人平安", 0);
        Activity again = open(PrayActivity.class, new Intent());
        RecyclerView rv2 = again.findViewById(R.id.pray_rv);
        // Both conditions are polled together, because the count can pass 8 before the header's
        // type has changed.
        assertTrue(AppTestSupport.idleUntil(() -> rv2.getAdapter().getItemCount() > 8 && rv2.getAdapter().getItemViewType(1) == 1, 5000));
        AppTestSupport.settle(100);
        View header = rv2.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已收到0个祝福", ((TextView) header.findViewById(R.id.pray_tv_bless_count)).getText().toString());
        header.performClick();
        assertEquals(MyPrayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPrayersTabsAndTheNewPrayerGate() {
        signIn();
        // A 10-day prayer is sent with genre 1 and stays active. Its id is kept so it can be
        // cancelled later.
        int id = newPrayer("学业进步", 10);
        Activity my = open(MyPrayActivity.class, new Intent());
        Button newBless = my.findViewById(R.id.pray_btn_new_bless);
        RecyclerView active = my.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> active.getAdapter() != null && active.getAdapter().getItemCount() == 1, 5000));
        // While a prayer is active, the new-prayer button is disabled.
        assertTrue(AppTestSupport.idleUntil(() -> !newBless.isEnabled(), 5000));
        // the active prayer's card shows its day count
        assertTrue(AppTestSupport.idleUntil(() -> active.getChildCount() == 1
                && AppTestSupport.shownTexts(active.getChildAt(0)).contains("第0天/共10天"), 5000));

        Map<String, Object> p = new HashMap<>();
        p.put("blessId", id);
        // The prayer is cancelled on the server directly. MyPrayActivity is then reopened so that
        // its tabs load the new state.
        AppTestSupport.<PratResponseState>await(cb -> FateDataModel.getInstance().cancelPray(null, p, cb));
        Activity again = open(MyPrayActivity.class, new Intent());
        Button newBless2 = again.findViewById(R.id.pray_btn_new_bless);
        assertTrue(AppTestSupport.idleUntil(newBless2::isEnabled, 5000));
        ViewPager vp = again.findViewById(R.id.pray_my_pray_vp);
        // Item 2 of the pager is the tab that should list the cancelled prayer.
        vp.setCurrentItem(2);
        AppTestSupport.settle(300);
        // The RecyclerView is read from the pager's last attached child, which this test takes to
        // be the page just selected.
        RecyclerView stopped = (RecyclerView) ((View) vp.getChildAt(vp.getChildCount() - 1)).findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> stopped.getAdapter().getItemCount() == 1, 5000));
        // With nothing active, the button is enabled again and leads to StartPrayActivity.
        newBless2.performClick();
        assertEquals(StartPrayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startPrayerRefusesAnEmptyWishAndOpensTheNewPrayer() {
        String cid = signIn();
        // StartPrayActivity is given the signed-in customer id as an extra.
        Activity start = open(StartPrayActivity.class, new Intent().putExtra("customerId", cid));
        start.findViewById(R.id.start_pray_tv_edit_btn).performClick();
        Activity edit = AppTestSupport.startNext(start);
        assertTrue(edit instanceof PrayNewEditActivity);
        // The last insertBless query is captured here. Each later equality with it proves that a
        // refused tap sent no request.
        String before = AppTestSupport.server().lastQuery("bless/insertBless");
        EditText wish = edit.findViewById(R.id.pray_et_bless_content);
        EditText days = edit.findViewById(R.id.pray_et_days);
        View go = edit.findViewById(R.id.pray_btn_start_bless);
        // both fields say what they ask for
        assertFalse(android.text.TextUtils.isEmpty(wish.getHint()) || android.text.TextUtils.isEmpty(days.getHint()));
        // Both fields are still empty, so the tap only raises the empty-wish toast.
        AppTestSupport.tap(go);
        assertTrue(ShadowToast.showedToast("祈福不能为空"));
        type(wish, "愿家人平安");
        // the days field takes digits only: a keyboard's 一周 leaves it empty
        type(days, "一周");
        assertEquals("", days.getText().toString());
        // A count of 3 is below the minimum. The tap refuses it, puts "7" in the field and sends
        // nothing.
        type(days, "3");
        AppTestSupport.tap(go);
        assertEquals("7", text(edit, R.id.pray_et_days));
        assertEquals(before, AppTestSupport.server().lastQuery("bless/insertBless"));
        // a count past the int range gets the same hint, sends nothing and leaves the screen open
        days.getText().clear();
        // Eleven digits exceed Integer.MAX_VALUE (2147483647, ten digits), so the value cannot be
        // read as an int. It must end with the same minimum-days toast.
        type(days, "99999999999");
        // The count is taken before the tap, so the check proves that exactly one new toast
        // appeared.
        int toasts = ShadowToast.shownToastCount();
        AppTestSupport.tap(go);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("祈福天数不能少于7天", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppTestSupport.server().lastQuery("bless/insertBless"));
        assertFalse(edit.isFinishing());
        days.getText().clear();
        type(days, "7");

        // With a wish and 7 days the prayer is accepted. Insertion is asynchronous, hence the wait
        // for a started activity before startNext builds it.
        AppTestSupport.tap(go);
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null, 5000));
        Activity mine = AppTestSupport.startNext(edit);
        assertTrue(mine instanceof MinePrayActivity);
        assertTrue(AppTestSupport.idleUntil(() -> "愿家人平安".equals(text(mine, R.id.pray_tv_bless_content)), 5000));
        assertEquals("第0天/共7天", text(mine, R.id.pray_tv_bless_count_datein));
    }

    /** A finger's tap on the field, then the keyboard commits the text (through the field's filters). */
    private static void type(EditText field, String words) {
        // The tap focuses the field first, so the input connection belongs to the focused view as
        // it would with a real keyboard.
        AppTestSupport.tap(field);
        // commitText with cursor position 1 places the cursor after the inserted text, just as a
        // keyboard commit does.
        field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(words, 1);
        AppTestSupport.settle(50);
    }

    /** The month the calendar shows, as "yyyy-M" (the form in which the app asks for a month). */
    private static String shownMonth(SignCalendar calendar) {
        // The month is not zero-padded: month 3 gives "-3", not "-03", which is the form
        // askedMonth() reads from the query.
        return calendar.getCalendarYear() + "-" + calendar.getCalendarMonth();
    }

    /** The month that the last bless/getBlessDate query asked for. */
    private static String askedMonth() {
        // Splits the last recorded query on '&' and returns the value after "date=". It returns
        // null when no pair carries that key.
        for (String kv : AppTestSupport.server().lastQuery("bless/getBlessDate").split("&"))
            if (kv.startsWith("date=")) return kv.substring(5);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> marks(Activity a) throws Exception {
        // SignCalendar has no getter for its marks, so the private field is read by reflection.
        // Its keys are compared with LocalDate's yyyy-MM-dd strings.
        java.lang.reflect.Field f = SignCalendar.class.getDeclaredField("marks");
        f.setAccessible(true);
        return (Map<String, Integer>) f.get(a.findViewById(R.id.pray_sign_calendar));
    }

    @Test
    public void detailCheckInMarksTheCalendarAndSharesTheDay() throws Exception {
        signIn();
        // A 0-day prayer (genre 0), whose detail page offers a daily check-in row.
        int id = newPrayer("身体健康", 0);
        Activity mine = detail(id);
        String today = java.time.LocalDate.now().toString();
        // Today has no mark until a check-in succeeds.
        assertFalse(marks(mine).containsKey(today));
        RecyclerView rv = mine.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3 && mine.findViewById(R.id.pray_btn_send_bless) != null, 5000));
        EditText daily = mine.findViewById(R.id.pray_et_send_pray_content);
        // The daily text field starts filled with the prayer's own wish.
        assertEquals("身体健康", daily.getText().toString());
        // A single space counts as empty: the send is refused with the empty-content toast.
        daily.setText(" ");
        mine.findViewById(R.id.pray_btn_send_bless).performClick();
        assertTrue(ShadowToast.showedToast("祈福内容不能为空"));
        daily.setText("今日平安");
        mine.findViewById(R.id.pray_btn_send_bless).performClick();

        // A successful check-in opens the day's popup in some window, which is why shown()
        // searches every window instead of the activity alone.
        assertTrue(AppTestSupport.idleUntil(() -> shown(R.id.day_pray_content) != null, 5000));
        // The reflective read throws checked exceptions, which the polling lambda cannot pass on,
        // so a failure there reads as not yet marked.
        assertTrue(AppTestSupport.idleUntil(() -> {
            try {
                return marks(mine).containsKey(today);
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        assertEquals("已祈福1天", text(mine, R.id.pray_tv_bless_count_datein));
        assertEquals("身体健康", ((TextView) shown(R.id.pray_share_content)).getText().toString());
        int shared = ShareAction.getShared().size();
        // Tapping the popup's WeChat button records one more share in ShareAction's list.
        click(R.id.pray_tv_send_share_wechat);
        assertEquals(shared + 1, ShareAction.getShared().size());
        // one check-in a day: the row for today's text is gone
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3 && rv.getAdapter().getItemViewType(2) == 3, 5000));

        // the month arrows: each shows the month whose dates it asked the server for
        SignCalendar calendar = mine.findViewById(R.id.pray_sign_calendar);
        TextView title = mine.findViewById(R.id.date_title);
        java.time.YearMonth shown = java.time.YearMonth.of(calendar.getCalendarYear(), calendar.getCalendarMonth());
        // The first pass wants the previous month and taps the back arrow. The second wants the
        // original month and taps forward. minusMonths carries January back into December of the
        // year before.
        for (java.time.YearMonth want : new java.time.YearMonth[]{shown.minusMonths(1), shown}) {
            String month = want.getYear() + "-" + want.getMonthValue();
            AppTestSupport.tap(mine.findViewById(want.equals(shown) ? R.id.next_date_btn : R.id.last_date_btn));
            // The wait holds until the query names this month. The calendar and its title are then
            // checked against that same month.
            assertTrue(AppTestSupport.idleUntil(() -> month.equals(askedMonth()), 5000));
            AppTestSupport.settle(100);
            assertEquals(month, shownMonth(calendar));
            assertEquals(want.getYear() + " 年 " + want.getMonthValue() + " 月", title.getText().toString());
        }
    }

    @Test
    public void detailSettingsSwitchVisibilityUploadABackgroundAndComplete() throws Exception {
        signIn();
        int id = newPrayer("事业顺利", 0);
        Map<String, Object> p = new HashMap<>();
        p.put("blessId", id);
        // One day's blessing is recorded before the page opens, which makes the completed count
        // read 1 day at the end.
        p.put("content", "第一天");
        AppTestSupport.<com.android.knowme.data.entity.find.pray.InsertBless>await(cb -> FateDataModel.getInstance().insertBless(null, p, cb));
        Activity mine = detail(id);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.img_setting).getVisibility());
        // The settle lets the page finish its first layout before the settings popup is opened.
        AppTestSupport.settle(300);

        mine.findViewById(R.id.img_setting).performClick();
        // The visibility item is clicked and its text is checked, and the server then holds
        // isPublic "0".
        assertEquals("仅自己可见", ((TextView) click(R.id.popup_tv_set_public)).getText().toString());
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("已设为隐私,将无法收到他人的祝福"), 5000));
        assertEquals("0", stored(id).getIsPublic());

        mine.findViewById(R.id.img_setting).performClick();
        click(R.id.popup_tv_up_load_bg);
        // Choosing the upload item starts a picker for a result. Its intent is kept so the result
        // can be fed back to the same request.
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // A 60x80 JPEG named crop.jpg is written to the external cache before the results are
        // returned. The app's crop step expects to find that file.
        try (FileOutputStream out = new FileOutputStream(new File(mine.getExternalCacheDir(), "crop.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning a content URI from the picker makes the app start a crop request, which is
        // checked next.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Polls the server until the prayer's picture is no longer an empty string. The name after
        // the last '/' must then exist among the server's files.
        assertTrue(AppTestSupport.idleUntil(() -> !"".equals(stored(id).getPicture()), 5000));
        String pic = stored(id).getPicture();
        assertNotNull(AppTestSupport.server().file(pic.substring(pic.lastIndexOf('/') + 1)));

        AppTestSupport.settle(300);
        mine.findViewById(R.id.img_setting).performClick();
        // Completing sets the stored state to "3" and shows the completion popup. It also brings
        // up the toolbar share icon.
        click(R.id.popup_tv_complete_bless);
        assertTrue(AppTestSupport.idleUntil(() -> "已完成祈福1天".equals(text(mine, R.id.pray_tv_bless_count_datein)), 5000));
        assertEquals("3", stored(id).getState());
        assertNotNull(shown(R.id.complete_pray_date));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.toolbar_img_share).getVisibility());
    }

    @Test
    public void detailStopEndsAPrayerAndHeartsFromOthersAreSentTogether() {
        signIn();
        // A 30-day prayer (genre 1). For it the settings popup offers no complete item, unlike the
        // 0-day prayer in the previous test.
        int stopped = newPrayer("出行平安", 30);
        Activity mine = detail(stopped);
        AppTestSupport.settle(300);
        mine.findViewById(R.id.img_setting).performClick();
        assertNull(shown(R.id.popup_tv_complete_bless));
        click(R.id.popup_tv_stop_bless);
        assertTrue(AppTestSupport.idleUntil(() -> "祈福已终止".equals(text(mine, R.id.pray_tv_bless_count_datein)), 5000));
        // A stopped prayer is stored with state "0".
        assertEquals("0", stored(stopped).getState());

        // The prayer is made by the first user. The second signIn switches to a new user, so the
        // detail page is seen by someone else and shows the heart button.
        int id = newPrayer("心想事成", 0);
        signIn();
        Activity other = detail(id);
        View fab = other.findViewById(R.id.fab);
        assertTrue(AppTestSupport.idleUntil(() -> fab.getVisibility() == View.VISIBLE, 3000));
        // Three quick clicks on the heart.
        fab.performClick();
        fab.performClick();
        fab.performClick();
        AppTestSupport.settle(500);
        assertTrue(AppTestSupport.idleUntil(() -> "已收到3个祝福".equals(stored(id).getFabulous()), 5000));
        // One fabulous query carrying count=3 shows that the three clicks went out as a single
        // request. String.valueOf turns a missing query into "null" so contains() stays safe.
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("bless/fabulous")).contains("count=3"), 5000));
    }

    @Test
    public void officialPrayerShareWaitsForThePrayer() {
        signIn();
        // a prayer the stand-in does not hold: its answers (state 0) leave the screen as it is before data arrives
        Activity off = open(OfficialPrayActivity.class, new Intent().putExtra("blessId", 999).putExtra("blessIndex", 3));
        // Both the details and the record queries must have gone out for id 999 before the
        // screen's unchanged state means anything.
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("bless/getBlessDetails")).contains("blessId=999")
                && String.valueOf(AppTestSupport.server().lastQuery("bless/getFabulousRecord")).contains("blessId=999"), 5000));
        assertEquals("", text(off, R.id.pray_tv_title));
        // The overflow is opened by its "More options" description, and the share item is found by
        // its text in whatever window shows it.
        AppTestSupport.tap(AppTestSupport.findWordInWindows("More options"));
        AppTestSupport.tap(AppTestSupport.findWordInWindows("分享"));
        // With no prayer loaded, share shows no card and the screen stays open.
        assertNull(shown(R.id.pray_share_qr_code));
        assertFalse(off.isFinishing());
    }

    @Test
    public void officialPrayerSendsABlessingAndListsTheRecords() {
        signIn();
        Activity off = open(OfficialPrayActivity.class, new Intent().putExtra("blessId", 3).putExtra("blessIndex", 3));
        RecyclerView rv = off.findViewById(R.id.recyclerview);
        // At least three rows means the prayer and its records have been bound.
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 3, 5000));
        assertEquals("愿你事业顺利", text(off, R.id.pray_tv_title));
        // the toolbar's 分享 (in its overflow menu) takes a finger and shares the prayer card
        AppTestSupport.tap(AppTestSupport.findWordInWindows("More options"));
        AppTestSupport.tap(AppTestSupport.findWordInWindows("分享"));
        // The permissions are granted after the card opens but before the WeChat tap that needs
        // them.
        shadowOf(off.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int shared = ShareAction.getShared().size();
        AppTestSupport.tap(shown(R.id.pray_tv_send_share_wechat));
        assertEquals(shared + 1, ShareAction.getShared().size());
        // the share's result closes the card
        assertNull(shown(R.id.pray_share_qr_code));
        int records = rv.getAdapter().getItemCount();
        // Sending a blessing brings up the success toast and shows the share card again.
        off.findViewById(R.id.pray_btn_send_bless).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("祈福成功"), 5000));
        assertNotNull(shown(R.id.pray_share_qr_code));
        // the own blessing now stands above the others' records and the send row is hidden
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == records + 1, 5000));
        // Position 3 now holds a type 3 row, which the test checks as its reading of the
        // blessing's placement.
        assertEquals(3, rv.getAdapter().getItemViewType(3));
    }
}
