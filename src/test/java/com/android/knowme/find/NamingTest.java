/*
 * Drives the Find tab's naming features end to end against StubServer: naming a child (surname
 * form, chart, name library, paid tiers, likes, name details, history, liked-names vote) and
 * analysing a given name (form, progress screen, paid report, history). Every test signs in a new
 * user through find(), clicks or touches views, and starts each next screen itself through
 * AppTestSupport.startNext, since the shadow only records the intent. Waits pair
 * AppTestSupport.idleUntil with a condition on views, toasts or StubServer's records, and the
 * server side is checked through orderNumbers, order, lastQuery and FateDataModel calls made with
 * await.
 */
package com.android.knowme.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnStartActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.knowme.ui.uimodules.find.namechild.ui.NameLibraryActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameUnscrambleActivity;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.CollectNameEntity;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.SolutionNameEntity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameProgressActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnDetailActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnHistoryActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnInfoActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnUnscrambleActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.OwnNameLikeVoteActivity;
import com.d.lib.slidelayout.SlideLayout;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.android.knowme.stubserver.StubServer;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameMaskActivity;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.app.UserUtil;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;

import com.android.knowme.ui.uimodules.find.namechild.share.NameShareCardActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameDetailActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;


import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric, which supplies the Android classes and the shadows reached through
 * shadowOf.
 */
@RunWith(RobolectricTestRunner.class)
public class NamingTest {

    /** MainActivity on page 3 (Find), signed in. */
    private static MainActivity find() {
        // Signed in first, so MainActivity starts with the user already in UserUtil.
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_find).performClick();
        AppTestSupport.settle(300);
        // Page 3 of home_vp is the one item_find selects.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.home_vp)).getCurrentItem());
        return main;
    }

    private static Class<?> tap(Activity a, int id) {
        // Moves the looper clock on before this click.
        AppTestSupport.settle(1100);
        a.findViewById(id).performClick();
        // Returns only the class of what was asked for; that activity is not started.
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
        // Starts the screen the click asked for; the assertion fails when the click started
        // nothing.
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
        // The picker's confirm button lives in a popup window of its own, so it is looked up
        // across windows; confirming takes whatever the wheels show.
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

    /**
     * An unknown surname is refused with a toast and starts nothing; a known two-character one
     * opens the chart, whose texts and element bars are checked before its card is seen to lead to
     * the library.
     */
    @Test
    public void f2f3SurnameCheckThenChartForNaming() {
        Activity info = open(open(find(), R.id.name_child_btn), R.id.btnNext);
        fillNameInfo(info, "乙乙");
        // fillNameInfo alone is enough to enable btnNext.
        assertTrue(info.findViewById(R.id.btnNext).isEnabled());
        click(info.findViewById(R.id.btnNext));
        // The refusal follows a server answer, hence the wait.
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("该姓氏暂未收录"), 5000));
        assertNull(shadowOf(info).peekNextStartedActivity());

        ((EditText) info.findViewById(R.id.et_name)).setText("欧阳");
        // Lets the looper clock move on before the second click on the same button.
        AppTestSupport.settle(1100);
        click(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        Activity chart = AppTestSupport.startNext(info);
        assertTrue(chart instanceof NameUnscrambleActivity);
        // textView115 holding two characters marks the chart as bound.
        assertTrue(AppTestSupport.idleUntil(() -> text(chart, R.id.textView115).length() == 2, 5000));
        assertEquals("欧", text(chart, R.id.textView100));
        assertEquals("阳", text(chart, R.id.txt_sec));
        assertEquals("性别：男", text(chart, R.id.txt_sex));
        assertTrue(text(chart, R.id.textView119).startsWith("综合此命局"));
        assertTrue(text(chart, R.id.textView126).startsWith("欧阳姓宜取五行属"));
        // Each bar is an integer share of 60 that can lose less than 1 to rounding down, so five
        // bars sum to more than 55 and at most 60.
        assertTrue("" + bars(chart), bars(chart) > 55 && bars(chart) <= 60);
        // Checked without starting the library.
        assertEquals(NameLibraryActivity.class, tap(chart, R.id.cardView));
    }

    /** From the Find tab through the surname form and the chart to the name library (surname 欧阳). */
    private static NameLibraryActivity library() {
        return library("欧阳");
    }

    private static NameLibraryActivity library(String surname) {
        // Same path as the first test's accepted branch, with the picker's current date as birth.
        Activity info = open(open(find(), R.id.name_child_btn), R.id.btnNext);
        fillNameInfo(info, surname);
        click(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        // The chart screen is started here, and its card opens the library.
        NameLibraryActivity lib = (NameLibraryActivity) open(AppTestSupport.startNext(info), R.id.cardView);
        ViewPager pager = lib.findViewById(R.id.home_name_pager);
        // The pager gets its adapter once the library's names have come back.
        assertTrue(AppTestSupport.idleUntil(() -> pager.getAdapter() != null, 5000));
        return lib;
    }

    /** Taps a child view of a list row the way a finger does (the row's child-click listener reads touches). */
    private static void tapRow(RecyclerView rv, int position, int id) {
        // Scrolled first so the row's view holder exists; findViewHolderForAdapterPosition returns
        // null for a row not laid out.
        rv.scrollToPosition(position);
        AppTestSupport.settle(50);
        View child = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        Rect r = new Rect();
        child.getDrawingRect(r);
        // Converts the child's own rect into the list's coordinates, so the events land on the
        // child.
        rv.offsetDescendantRectToMyCoords(child, r);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        // Sent to the list rather than the window, 50 ms apart, which is the path the row's
        // child-click listener reads.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        AppTestSupport.settle(100);
    }

    /**
     * The free tier shows five names; picking the paid row hides the pager until an order exists
     * and StubServer marks it paid, after which the library holds ten.
     */
    @Test
    public void f4NameLibraryTiersStayLockedUntilTheirOrderIsPaid() {
        StubServer server = AppTestSupport.server();
        NameLibraryActivity lib = library();
        // Opening the library also asks for NameMaskActivity; this call takes that intent off the
        // queue.
        assertEquals(NameMaskActivity.class, classOf(shadowOf(lib).getNextStartedActivity()));
        ViewPager pager = lib.findViewById(R.id.home_name_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // the free tier shows first, with no unlock button
        assertFalse(lib.findViewById(R.id.btn_unlock).isShown());

        // Row 1 of the tier list picks the paid tier, which shows the line_two_hundred panel in
        // place of the pager.
        tapRow(lib.findViewById(R.id.rvList), 1, R.id.buy_type);
        assertEquals(View.VISIBLE, lib.findViewById(R.id.line_two_hundred).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals("获取经典好名", text(lib, R.id.btn_unlock));
        AppTestSupport.settle(1100);
        // A real touch through the window, not performClick.
        AppTestSupport.tap(lib.findViewById(R.id.btn_unlock));
        Activity pay = AppTestSupport.startNext(lib);
        assertTrue(pay instanceof PayActivity);
        // PayActivity gets its order endpoint and price through the extras.
        assertEquals("pay/nameOrder", pay.getIntent().getStringExtra("url"));
        assertEquals(200.0, pay.getIntent().getDoubleExtra("price", 0), 0);

        // New order numbers are appended, so the one this payment makes sits at index before.
        int before = server.orderNumbers().size();
        AppTestSupport.settle(1000);
        click(pay.findViewById(R.id.btnPay));
        assertTrue(AppTestSupport.idleUntil(() -> server.orderNumbers().size() > before, 5000));
        String no = server.orderNumbers().get(before);
        // The order record holds the tier's code.
        assertEquals("QMT", server.order(no).get("code"));
        // WeChat's pay screen ended (what WXPayEntryActivity posts): the order is checked and still unpaid
        EventBus.getDefault().post(new PayStatus(1));
        // Time for the app to ask about the order; the pay screen stays open while payStatus is
        // still 0.
        AppTestSupport.settle(2500);
        assertFalse(pay.isFinishing());
        assertEquals("0", server.order(no).get("payStatus"));

        // Now the same event finds the order paid, and the pay screen finishes with result code 1.
        server.markPaid(no);
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(AppTestSupport.idleUntil(pay::isFinishing, 5000));
        assertEquals(1, shadowOf(pay).getResultCode());
        // The shadow does not deliver results, so the recorded request is answered by hand with
        // code 1.
        shadowOf(lib).receiveResult(shadowOf(lib).getNextStartedActivityForResult().intent, 1, null);
        // The unlocked tier doubles the pager to ten cards and shows it again.
        assertTrue(AppTestSupport.idleUntil(() -> pager.getAdapter().getCount() == 10, 5000));
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    /**
     * One tap on a card's heart collects its name on the server; a second tap removes it.
     */
    @Test
    public void f5LikeAndUnlikeANameOfTheLibrary() {
        NameLibraryActivity lib = library();
        ViewPager pager = lib.findViewById(R.id.home_name_pager);
        // the card's element row shows the given characters' elements (surname 欧阳: the second and third slots), with a height
        for (int id : new int[]{R.id.txt_pro_two, R.id.txt_pro_three}) {
            TextView row = pager.findViewById(id);
            String element = row.getText().toString();
            // Each slot holds exactly one of the five characters in 金木水火土.
            assertTrue(element, element.length() == 1 && "金木水火土".contains(element));
            assertTrue(row.isShown() && row.getHeight() > 0);
        }
        View like = pager.findViewById(R.id.img_like);
        assertTrue(like.isShown() && like.getWidth() > 0);
        // The label under the heart before any tap.
        assertEquals("喜欢", ((TextView) pager.findViewById(R.id.txt_like_hide)).getText().toString());
        // One looper turn, so the click debounce lets the next click through.
        AppTestSupport.settle(50);
        AppTestSupport.tap(like);
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("收藏成功"), 5000));
        // A dialog with txt_show_type_sure also opens after a successful like.
        assertTrue(AppTestSupport.findInWindows(R.id.txt_show_type_sure) != null);
        // Read back from the server for this user: one collected name, starting with the surname.
        NameLikeName liked = AppTestSupport.await(cb -> FateDataModel.getInstance().getNameLike(null, cid(), cb));
        assertEquals(1, liked.getCollect().size());
        assertTrue(liked.getCollect().get(0).getName().startsWith("欧阳"));

        AppTestSupport.settle(50);
        // The same heart, tapped again, removes the like.
        AppTestSupport.tap(pager.findViewById(R.id.img_like));
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("已取消收藏"), 5000));
        liked = AppTestSupport.await(cb -> FateDataModel.getInstance().getNameLike(null, cid(), cb));
        assertEquals(0, liked.getCollect().size());
    }

    /**
     * A library card opens through the share card, which saves an image and hands on to the detail
     * screen; each of the detail's five tabs sends its own type, and the share menu records a
     * WEIXIN share with ShareAction.
     */
    @Test
    public void f6NameDetailShowsFiveTabsAndShares() {
        StubServer server = AppTestSupport.server();
        NameLibraryActivity lib = library();
        // Drops the NameMaskActivity intent, so startNext after the click gets the share card.
        shadowOf(lib).getNextStartedActivity();
        ViewPager pager = lib.findViewById(R.id.home_name_pager);
        click(pager.findViewById(R.id.line_name_info));
        Activity card = AppTestSupport.startNext(lib);
        assertTrue(card instanceof NameShareCardActivity);
        // The share card finishes itself within this time and leaves a non-empty "img" entry in
        // the "img" preferences.
        AppTestSupport.settle(700);
        assertTrue(card.isFinishing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("img", 0).getString("img", "").isEmpty());
        // The detail screen is started by the share card, not by the library.
        Activity detail = AppTestSupport.startNext(card);
        assertTrue(detail instanceof NameDetailActivity);
        // back in the library, the tapped row hid no page's like heart
        for (int i = 0; i < pager.getChildCount(); i++) assertEquals("like heart of built page " + i, View.VISIBLE, pager.getChildAt(i).findViewById(R.id.img_like).getVisibility());
        assertTrue(text(detail, R.id.txt_name).startsWith("欧阳"));
        // Both the bound text and the details query must have arrived.
        assertTrue(AppTestSupport.idleUntil(() -> !text(detail, R.id.textView41).isEmpty() && server.lastQuery("naming/getNameDetails") != null, 5000));

        String[] tabs = {"字形音律", "寓意内涵", "五行喜用", "五格三才", "姓名卦象"};
        int[] sections = {R.id.in_fontmusic, R.id.in_moral, R.id.in_wood, R.id.in_pentameter, R.id.in_hexagram};
        // Walks the tabs from last to first; each tap must show its title and section and send a
        // getNameDetails query whose type equals the row index.
        for (int i = 4; i >= 0; i--) {
            tapRow(detail.findViewById(R.id.rvList), i, R.id.buy_type);
            assertEquals(tabs[i], text(detail, R.id.textView43));
            assertEquals(View.VISIBLE, detail.findViewById(sections[i]).getVisibility());
            int type = i;
            assertTrue(AppTestSupport.idleUntil(() -> server.lastQuery("naming/getNameDetails").contains("type=" + type), 3000));
        }
        assertBoundInFull(detail);
        // The walk ended on tab 0, so the hexagram section is hidden again.
        assertEquals(View.GONE, detail.findViewById(R.id.in_hexagram).getVisibility());

        // Storage permissions are granted up front, so the share path finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Counts recorded share actions, so the new one is read at index shared.
        int shared = ShareAction.getShared().size();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.line_wx_friend));
        assertEquals(shared + 1, ShareAction.getShared().size());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getShared().get(shared).getPlatform());
    }

    @Test
    public void f6HexagramEightShowsItsOwnImage() {
        // surname 陈 has 16 strokes at the stand-in: its upper trigram (first digit of gx.positions) is 8
        NameLibraryActivity lib = library("陈");
        shadowOf(lib).getNextStartedActivity();
        click(((ViewPager) lib.findViewById(R.id.home_name_pager)).findViewById(R.id.line_name_info));
        Activity card = AppTestSupport.startNext(lib);
        AppTestSupport.settle(700);
        Activity detail = AppTestSupport.startNext(card);
        // The image is set once the details answer has been bound.
        assertTrue(AppTestSupport.idleUntil(() -> detail.findViewById(R.id.img_hex).getBackground() != null, 5000));
        // getCreatedFromResId names the drawable resource the background was made from.
        assertEquals("img_hex from ic_hexagram8", R.drawable.ic_hexagram8, shadowOf(detail.findViewById(R.id.img_hex).getBackground()).getCreatedFromResId());
    }

    /**
     * Two name lists made through the model show as two history rows; a row reopens its library,
     * and deleting a row removes it from the list and from the server.
     */
    @Test
    public void f7NamingHistoryOpensARecordAndDeletesOne() {
        MainActivity main = find();
        for (String surname : new String[]{"王", "李"}) {
            Map<String, Object> p = cid();
            p.put("type", "0");
            p.put("surname", surname);
            p.put("sex", "2");
            p.put("date", "2020-02-02 10:00:00");
            AppTestSupport.<NameListEntity>await(cb -> FateDataModel.getInstance().getNameList(null, p, cb));
        }
        Activity history = open(open(main, R.id.name_child_btn), R.id.txt_edit);
        RecyclerView list = history.findViewById(R.id.rvList);
        // The history screen loads its rows from the server.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        AppTestSupport.settle(1100);
        // Row 0 is the later record: its library starts with 李, the second surname sent.
        tapRow(list, 0, R.id.rl_item_bg);
        Activity lib = AppTestSupport.startNext(history);
        assertTrue(lib instanceof NameLibraryActivity);
        // A library opened from history carries this extra.
        assertEquals("history", lib.getIntent().getStringExtra("namehistory"));
        ViewPager pager = lib.findViewById(R.id.home_name_pager);
        // A record from history opens on the five-card tier.
        assertTrue(AppTestSupport.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5, 5000));
        assertTrue(((TextView) pager.findViewById(R.id.txt_font_one)).getText().toString().startsWith("李"));

        // Row 1 is the 王 record, so only 李 should remain.
        tapRow(list, 1, R.id.item_delete);
        assertEquals(1, list.getAdapter().getItemCount());
        // Gives the delete request time to reach the server before it is read back.
        AppTestSupport.settle(500);
        NameStartRecEctity left = AppTestSupport.await(cb -> FateDataModel.getInstance().getNameStartRecList(null, cid(), cb));
        assertEquals(1, left.getNameRecord().size());
        assertEquals("李", left.getNameRecord().get(0).getSurname());
    }

    /**
     * Three names liked through the model appear newest first; one is deleted after a confirm
     * dialog, and the vote needs between two and ten marked names before makeNameVote is sent.
     */
    @Test
    public void f8LikedNamesDeleteAndVoteShare() throws Exception {
        StubServer server = AppTestSupport.server();
        NameLibraryActivity lib = library();
        shadowOf(lib).getNextStartedActivity();
        for (String given : new String[]{"安宁", "瑾瑜", "清泽"}) {
            Map<String, Object> p = cid();
            p.put("name", given);
            p.put("surname", "欧阳");
            p.put("keyWord", "欧阳");
            AppTestSupport.<CollectNameEntity>await(cb -> FateDataModel.getInstance().getCollectName(null, p, cb));
        }
        Activity liked = open(lib, R.id.txt_share);
        assertTrue(liked instanceof OwnNameLikeVoteActivity);
        RecyclerView list = liked.findViewById(R.id.rvList);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000));
        AppTestSupport.settle(100);
        // Newest first: 清泽 was liked last.
        assertEquals("欧阳清泽", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_doubt)).getText().toString());

        // swipe the last row open and delete it
        ((SlideLayout) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sl_slide)).setOpen(true, false);
        // The row was opened without animation, so one looper turn is enough before its delete
        // button is tapped.
        AppTestSupport.settle(50);
        tapRow(list, 2, R.id.item_delete);
        // The confirm button sits in a dialog window.
        click(AppTestSupport.findInWindows(R.id.pin_dialog_sure));
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("已取消收藏"), 5000));
        assertEquals(2, list.getAdapter().getItemCount());
        // The server agrees: two liked names left.
        assertEquals(2, AppTestSupport.<NameLikeName>await(cb -> FateDataModel.getInstance().getNameLike(null, cid(), cb)).getCollect().size());

        // 发起投票: the select marks show beside the row's texts, which don't overlap; none chosen is
        // refused, two marks picked by finger go to the vote
        click(liked.findViewById(R.id.toolbar_right_btn));
        // Lets select mode lay out its marks before their bounds are read.
        AppTestSupport.settle(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Rects in window coordinates, so views under different parents compare.
        Rect mark = at(row, R.id.imageView34), name = at(row, R.id.txt_doubt), votes = at(row, R.id.textView132), meaning = at(row, R.id.textView133);
        assertEquals("0票", ((TextView) row.findViewById(R.id.textView132)).getText().toString());
        for (Rect r : new Rect[]{mark, name, votes, meaning}) assertFalse(r.isEmpty());
        assertFalse(Rect.intersects(mark, name) || Rect.intersects(name, votes) || Rect.intersects(name, meaning) || Rect.intersects(votes, meaning));
        click(liked.findViewById(R.id.btnShare));
        // Share with nothing marked only shows this toast; no vote query is sent.
        assertTrue(ShadowToast.showedToast("2-10个名字"));
        assertNull(server.lastQuery("naming/makeNameVote"));
        // Rows 0 and 1 are now 清泽 and 瑾瑜, so the vote carries those two in row order.
        for (int i = 0; i < 2; i++) AppTestSupport.tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView34));
        click(liked.findViewById(R.id.btnShare));
        assertTrue(AppTestSupport.idleUntil(() -> server.lastQuery("naming/makeNameVote") != null, 5000));
        // The query is URL-encoded, so it is decoded before the names are compared.
        assertTrue(URLDecoder.decode(server.lastQuery("naming/makeNameVote"), "UTF-8").contains("name=欧阳清泽,欧阳瑾瑜"));
    }

    /**
     * With no liked names the empty hint shows, and both select-all and share leave the screen
     * open and send no vote.
     */
    @Test
    public void f8VoteWithNoLikedNamesRefusesSelectAllAndShare() {
        StubServer server = AppTestSupport.server();
        NameLibraryActivity lib = library();
        shadowOf(lib).getNextStartedActivity();
        Activity liked = open(lib, R.id.txt_share);
        assertTrue(AppTestSupport.idleUntil(() -> liked.findViewById(R.id.tv_hint_content).isShown(), 5000));
        // Earlier tests in this sandbox may have sent a vote, so the query is compared with its
        // value now rather than with null.
        String voteBefore = server.lastQuery("naming/makeNameVote");
        AppTestSupport.tap(liked.findViewById(R.id.line_vote));
        AppTestSupport.tap(liked.findViewById(R.id.btnShare));
        assertFalse(liked.isFinishing());
        assertTrue(ShadowToast.showedToast("2-10个名字"));
        assertEquals(voteBefore, server.lastQuery("naming/makeNameVote"));
    }

    /** A shown view's bounds in its window. */
    private static Rect at(View root, int id) {
        // Window coordinates, not parent ones.
        View v = root.findViewById(id);
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** Name analysis form: surname, given name, sex male, birth through the picker. */
    private static void fillNameUnInfo(Activity info, String surname, String given) {
        // The given name goes in et_sec and the surname in et_name; the hints tell them apart.
        assertEquals("请输入名字", ((EditText) info.findViewById(R.id.et_sec)).getHint().toString());
        assertEquals("请输入姓氏", ((EditText) info.findViewById(R.id.et_name)).getHint().toString());
        ((EditText) info.findViewById(R.id.et_sec)).setText(given);
        ((EditText) info.findViewById(R.id.et_name)).setText(surname);
        // The sex choices are found by their text across windows and must be the radio buttons
        // radGirl and radLad.
        assertEquals(R.id.radGirl, AppTestSupport.findWordInWindows("女").getId());
        View lad = AppTestSupport.findWordInWindows("男");
        assertEquals(R.id.radLad, lad.getId());
        AppTestSupport.settle(50);
        // Touched like a finger, so the radio button's own touch handling runs.
        AppTestSupport.tap(lad);
        click(info.findViewById(R.id.rl_birth_time));
        AppTestSupport.settle(200);
        click(AppTestSupport.findInWindows(R.id.popup_timing_btn_confirm));
        AppTestSupport.settle(200);
    }

    /** Find tab -> 测名 -> form (欧阳 安宁) -> progress -> analysis result. */
    private static Activity analysis() {
        // Start screen, then its btnNext, to reach the form.
        Activity info = open(open(find(), R.id.jiename_btn), R.id.btnNext);
        fillNameUnInfo(info, "欧阳", "安宁");
        click(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        Activity progress = AppTestSupport.startNext(info);
        assertTrue(progress instanceof NameProgressActivity);
        // The progress screen finishes itself and asks for the result before it goes.
        assertTrue(AppTestSupport.idleUntil(progress::isFinishing, 5000));
        // Starts the result the progress screen asked for.
        return AppTestSupport.startNext(progress);
    }

    /**
     * The start screen's two buttons lead to the form and to the history.
     */
    @Test
    public void f9AnalysisStartOpensTheFormAndTheHistory() {
        Activity start = open(find(), R.id.jiename_btn);
        assertTrue(start instanceof NameUnStartActivity);
        assertEquals(NameUnInfoActivity.class, tap(start, R.id.btnNext));
        assertEquals(NameUnHistoryActivity.class, tap(start, R.id.txt_edit));
    }

    /**
     * An unknown surname is refused with a toast; a known one opens the progress screen with both
     * names, which then asks for the result with bugflag "info".
     */
    @Test
    public void f10NameCheckRefusesUnknownSurnameThenShowsProgress() {
        Activity info = open(open(find(), R.id.jiename_btn), R.id.btnNext);
        fillNameUnInfo(info, "乙乙", "安宁");
        click(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("该名字暂未收录"), 5000));
        assertNull(shadowOf(info).peekNextStartedActivity());

        ((EditText) info.findViewById(R.id.et_name)).setText("欧阳");
        AppTestSupport.settle(1100);
        click(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        Activity progress = AppTestSupport.startNext(info);
        assertTrue(progress instanceof NameProgressActivity);
        assertEquals("安宁", progress.getIntent().getStringExtra("name"));
        assertEquals("欧阳", progress.getIntent().getStringExtra("secname"));
        assertTrue(AppTestSupport.idleUntil(progress::isFinishing, 5000));
        // Read without starting the result screen.
        Intent result = shadowOf(progress).getNextStartedActivity();
        assertEquals(NameUnUnscrambleActivity.class, classOf(result));
        assertEquals("info", result.getStringExtra("bugflag"));
    }

    /**
     * Leaving the progress screen before its bar fills opens nothing, even after the bar's time
     * has passed.
     */
    @Test
    public void f10ProgressLeftBeforeItsEndOpensNoResult() {
        Activity info = open(open(find(), R.id.jiename_btn), R.id.btnNext);
        fillNameUnInfo(info, "欧阳", "安宁");
        AppTestSupport.tap(info.findViewById(R.id.btnNext));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        // frames come as the clock moves, as on a device (by default Robolectric runs an animation to its end at once)
        ShadowChoreographer.setPaused(true);
        // Started by hand from the form's intent, so the controller can take it through its
        // lifecycle.
        ActivityController<NameProgressActivity> progress = Robolectric.buildActivity(NameProgressActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        // back before the 3 s bar ends: the screen goes away
        assertTrue(((ProgressBar) progress.get().findViewById(R.id.progress)).getProgress() < 100);
        progress.get().onBackPressed();
        // Taken all the way to destroyed.
        progress.pause().stop().destroy();
        // Half a second past the 3 s bar on the looper clock, which idleUntil advances as it
        // idles.
        long end = SystemClock.uptimeMillis() + 3500;
        assertTrue(AppTestSupport.idleUntil(() -> SystemClock.uptimeMillis() > end, 30000));
        assertNull(shadowOf(progress.get()).getNextStartedActivity());
    }

    /**
     * The analysis result shows the split name and a locked report; once an order is paid and the
     * result delivered, the button reads 查看 and the detail screen walks its five tabs.
     */
    @Test
    public void f11f12AnalysisResultUnlocksThroughPayThenFullReportTabs() {
        StubServer server = AppTestSupport.server();
        Activity result = analysis();
        assertTrue(result instanceof NameUnUnscrambleActivity);
        // A score and a two-character textView115 mark the result as bound.
        assertTrue(AppTestSupport.idleUntil(() -> !text(result, R.id.txt_score).isEmpty() && text(result, R.id.textView115).length() == 2, 5000));
        assertEquals("欧", text(result, R.id.textView100));
        assertEquals("宁", text(result, R.id.txt_fou));
        // The locked label with its price.
        assertEquals("39元 解锁姓名报告", text(result, R.id.btn));
        assertTrue(text(result, R.id.textView126), text(result, R.id.textView126).startsWith("欧阳姓"));
        // Same bar rule as on the chart screen: more than 55, at most 60.
        assertTrue("" + bars(result), bars(result) > 55 && bars(result) <= 60);

        Activity pay = open(result, R.id.cardView);
        assertTrue(pay instanceof PayActivity);
        // This screen uses its own order endpoint.
        assertEquals("pay/solutionnameOrder", pay.getIntent().getStringExtra("url"));
        int before = server.orderNumbers().size();
        AppTestSupport.settle(1000);
        click(pay.findViewById(R.id.btnPay));
        assertTrue(AppTestSupport.idleUntil(() -> server.orderNumbers().size() > before, 5000));
        String no = server.orderNumbers().get(before);
        EventBus.getDefault().post(new PayStatus(1));
        AppTestSupport.settle(2500);
        assertFalse(pay.isFinishing());
        Map<String, Object> p = new HashMap<>();
        // The order record names the solution it unlocks; until payment its details answer holds
        // 未解锁.
        p.put("id", server.order(no).get("solutionId"));
        p.put("type", "0");
        assertTrue(AppTestSupport.<NameDetailEntity>await(cb -> FateDataModel.getInstance().getNameDetailById(null, p, cb)).getMsg().contains("未解锁"));

        server.markPaid(no);
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(AppTestSupport.idleUntil(pay::isFinishing, 5000));
        AppTestSupport.settle(1100);
        // Delivered by hand; the result screen answers by relabelling its button and starting the
        // detail screen.
        shadowOf(result).receiveResult(shadowOf(result).getNextStartedActivityForResult().intent, 1, null);
        assertEquals("查看", text(result, R.id.btn));
        Activity detail = AppTestSupport.startNext(result);
        assertTrue(detail instanceof NameUnDetailActivity);
        assertTrue(AppTestSupport.idleUntil(() -> server.lastQuery("naming/getSolutionNameDetails") != null, 5000));
        assertEquals("欧阳安宁", text(detail, R.id.txt_name));
        int[] sections = {R.id.in_fontmusic, R.id.in_moral, R.id.in_wood, R.id.in_pentameter, R.id.in_hexagram};
        String[] tabs = {"字形音律", "寓意内涵", "五行喜用", "五格三才", "姓名卦象"};
        // Same tab walk as the name detail, checked against getSolutionNameDetails.
        for (int i = 4; i >= 0; i--) {
            tapRow(detail.findViewById(R.id.rvList), i, R.id.buy_type);
            assertEquals(tabs[i], text(detail, R.id.textView43));
            assertEquals(View.VISIBLE, detail.findViewById(sections[i]).getVisibility());
            int type = i;
            assertTrue(AppTestSupport.idleUntil(() -> server.lastQuery("naming/getSolutionNameDetails").contains("type=" + type), 3000));
        }
        assertBoundInFull(detail);
    }

    /** The five element bars' sum: each element's share of 1, times 60 on these screens. */
    private static int bars(Activity a) {
        int sum = 0;
        for (int id : new int[]{R.id.progress_jin, R.id.progress_mu, R.id.progress_shui, R.id.progress_huo, R.id.progress_tu})
            sum += ((ProgressBar) a.findViewById(id)).getProgress();
        return sum;
    }

    /** A name detail bound to its end: the three-talent and hexagram images are set, the element values (shares x10) add up to 10. */
    private static void assertBoundInFull(Activity detail) {
        // Waits for one image to be set, then checks the rest without waiting.
        assertTrue(AppTestSupport.idleUntil(() -> detail.findViewById(R.id.img_wu).getBackground() != null, 5000));
        assertNotNull(detail.findViewById(R.id.imageView28).getBackground());
        // the given characters' elements (tab 2)
        assertNotNull(detail.findViewById(R.id.img_three).getBackground());
        assertNotNull(detail.findViewById(R.id.img_four).getBackground());
        double sum = 0;
        // A 0.2 tolerance, so shown values such as 2.3, 2.0, 1.9, 2.0 and 1.9 (sum 10.1) pass.
        for (int id : new int[]{R.id.txt_jin, R.id.txt_mu, R.id.txt_shui, R.id.txt_huo, R.id.txt_tu}) sum += Double.parseDouble(text(detail, id));
        assertEquals(10, sum, 0.2);
    }

    /**
     * One analysis saved through the model shows in the history; its row reopens the result with
     * both names and the sex sent as 2 shown as female.
     */
    @Test
    public void f13AnalysisHistoryReopensAResultWithSurnameAndGivenName() {
        MainActivity main = find();
        Map<String, Object> p = cid();
        p.put("surname", "欧阳");
        p.put("name", "安宁");
        p.put("sex", "2");
        p.put("date", "2020-02-02 10:00");
        AppTestSupport.<SolutionNameEntity>await(cb -> FateDataModel.getInstance().getSolutionName(null, p, cb));
        Activity history = open(open(main, R.id.jiename_btn), R.id.txt_edit);
        RecyclerView list = history.findViewById(R.id.rvList);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        AppTestSupport.settle(1100);
        tapRow(list, 0, R.id.rl_item_bg);
        Activity result = AppTestSupport.startNext(history);
        assertTrue(result instanceof NameUnUnscrambleActivity);
        assertEquals("欧阳", result.getIntent().getStringExtra("secname"));
        assertEquals("安宁", result.getIntent().getStringExtra("name"));
        assertEquals("欧", text(result, R.id.textView100));
        assertEquals("安", text(result, R.id.txt_thr));
        assertEquals("性别：女", text(result, R.id.txt_sex));
        assertEquals("39元 解锁姓名报告", text(result, R.id.btn));
        // The score arrives from the server after the intent's texts are shown.
        assertTrue(AppTestSupport.idleUntil(() -> !text(result, R.id.txt_score).isEmpty(), 5000));
    }

    /**
     * A new map each time, so callers can add their own keys.
     */
    private static Map<String, Object> cid() {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        return p;
    }
}
