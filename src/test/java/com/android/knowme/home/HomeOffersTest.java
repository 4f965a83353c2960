package com.android.knowme.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.home.ui.CongenitalAllIntroduceActivity;
import com.android.knowme.ui.uimodules.home.ui.TurnCardActivity;
import com.android.knowme.utils.app.UserUtil;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeOffersTest {

    private MainActivity main;
    private RecyclerView rv;

    private void openHome() {
        main = AppTestSupport.openHome();
        rv = main.findViewById(R.id.home_rv);
    }

    /** Taps the first card of this genre; -1 when the list has none. */
    private int tap(int genre) {
        int p = 0;
        while (rv.getAdapter().getItemViewType(p) != genre) if (++p == 40) return -1;
        int pos = p;
        rv.scrollToPosition(pos);
        // scrollToPosition only asks for a layout; the holder exists only after the looper has run
        // that layout pass.
        assertTrue(AppTestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null, 3000));
        ((ViewGroup) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.cardView)).getChildAt(0).performClick();
        return pos;
    }

    private View giftPopup() {
        return ReflectionHelpers.getField(main, "giftPopupView");
    }

    private static String toast() {
        // With no toast shown yet, the latest text is null and this returns the string "null", so
        // comparisons need no null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUserGiftIsClaimedOnce() {
        String cid = AppTestSupport.signIn();
        openHome();
        // a second after start the unclaimed gift pops up; its button opens the gift page
        assertTrue(AppTestSupport.idleUntil(() -> giftPopup() != null && giftPopup().isShown(), 3000));
        AppTestSupport.settle(500); // the start's user refresh lands before the claim, not after it
        giftPopup().findViewById(R.id.lingqu_btn).performClick();
        Activity gift = AppTestSupport.startNext(main);
        TextView btn = gift.findViewById(R.id.lingqu_btn);
        assertEquals("一键领取", btn.getText().toString());
        btn.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "已领取".contentEquals(btn.getText()), 5000));
        assertTrue(ShadowToast.showedToast("领取成功"));
        assertFalse(btn.isEnabled());
        // Both the client's cached user and the server's record must show the gift as claimed.
        assertEquals(1, UserUtil.isGift());
        assertEquals(1, AppTestSupport.server().user(cid).get("isGift"));
        // reopened, the gift stays claimed and the home list no longer offers it
        Activity again = Robolectric.buildActivity(gift.getClass()).setup().get();
        assertFalse(again.findViewById(R.id.lingqu_btn).isEnabled());
        openHome();
        // Type 20 is the gift card here: -1 means no such card in the first 40 positions after the
        // claim.
        assertEquals(-1, tap(20));
        // 1200 ms outlasts the one-second delay before the gift popup would appear, so a null
        // field means it was never built.
        AppTestSupport.settle(1200);
        assertNull(giftPopup());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void flipCardsRefuseUntilOpenThenFlipAndShareForMore() {
        String cid = AppTestSupport.signIn();
        // taps before flip/getFlip has answered are refused
        TurnCardActivity early = Robolectric.buildActivity(TurnCardActivity.class).create().get();
        early.findViewById(R.id.turn_card1).performClick();
        assertEquals("活动未开启~", toast());

        openHome();
        // The return value goes unchecked: with no card of type 21, startNext below fails instead.
        tap(21);
        TurnCardActivity turn = (TurnCardActivity) AppTestSupport.startNext(main);
        TextView day = turn.findViewById(R.id.day_hint);
        assertTrue(AppTestSupport.idleUntil(() -> "今日还可翻3张".contentEquals(day.getText()), 5000));
        // six cards on the screen, their backs, the locks, the received marks, the friend count and the ticker have a size
        for (int id : new int[]{R.id.toolbar_back, R.id.turn_card1, R.id.turn_card2, R.id.turn_card3, R.id.turn_card4, R.id.turn_card5,
                R.id.turn_card6, R.id.turn_card_img_c1, R.id.turn_card_img_c2, R.id.turn_card_img_c3, R.id.turn_card_img_c4,
                R.id.turn_card_img_c5, R.id.turn_card_img_c6, R.id.lock01, R.id.lock02, R.id.lock03, R.id.received_state4,
                R.id.received_state5, R.id.received_state6, R.id.lock_count, R.id.view_flipper}) {
            AppTestSupport.onScreen(turn.findViewById(id));
        }
        assertTrue(turn.findViewById(R.id.turn_card_img_c2).isShown());
        // a finger on card 2 flips it to its prize and shows the prize popup; its close image closes it
        AppTestSupport.tap(turn.findViewById(R.id.turn_card2));
        View won = ReflectionHelpers.getField(turn, "cardView");
        assertTrue(AppTestSupport.idleUntil(() -> ((TextView) won.findViewById(R.id.hint)).getText().toString().startsWith("恭喜你,成功获得"), 5000));
        // INVISIBLE, not GONE: the flipped card's back hides but keeps its place in the layout.
        assertEquals(View.INVISIBLE, turn.findViewById(R.id.turn_card_img_c2).getVisibility());
        assertTrue(AppTestSupport.idleUntil(() -> turn.findViewById(R.id.turn_card_info2).isShown(), 1000));
        AppTestSupport.onScreen(turn.findViewById(R.id.turn_card_content2));
        assertFalse(((TextView) turn.findViewById(R.id.turn_card_content2)).getText().toString().isEmpty());
        assertTrue(AppTestSupport.idleUntil(() -> won.findViewById(R.id.turn_card_info1).isShown(), 3000));
        AppTestSupport.onScreen(won.findViewById(R.id.turn_card_content1));
        View close = won.findViewById(R.id.close);
        AppTestSupport.onScreen(close);
        assertTrue(close.isShown());
        AppTestSupport.tap(close);
        assertFalse(won.isShown());

        // card 4 needs three friends: it offers the share, which goes to WeChat with a coupon link
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shared list keeps earlier tests' shares, so the new share is found at this index
        // rather than at 0.
        int shares = ShareAction.getShared().size();
        AppTestSupport.tap(turn.findViewById(R.id.turn_card4));
        View share = ReflectionHelpers.getField(turn, "shareView");
        assertTrue(AppTestSupport.idleUntil(() -> share.findViewById(R.id.share_btn).isShown(), 1000));
        AppTestSupport.onScreen(share.findViewById(R.id.share_btn));
        AppTestSupport.onScreen(share.findViewById(R.id.close));
        AppTestSupport.tap(share.findViewById(R.id.share_btn));
        assertTrue(AppTestSupport.idleUntil(() -> ShareAction.getShared().size() == shares + 1, 5000));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getShared().get(shares).getPlatform());

        // Each call counts one friend opening the share; three unlock card 4. A new screen reloads
        // the state, and the day count is now 2 because card 2 was flipped.
        for (int i = 0; i < 3; i++) AppTestSupport.server().shareOpened(cid);
        TurnCardActivity later = Robolectric.buildActivity(TurnCardActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> "今日还可翻2张".contentEquals(((TextView) later.findViewById(R.id.day_hint)).getText()), 5000));
        AppTestSupport.onScreen(later.findViewById(R.id.view_flipper));
        AppTestSupport.tap(later.findViewById(R.id.turn_card4));
        View won4 = ReflectionHelpers.getField(later, "cardView");
        assertTrue(AppTestSupport.idleUntil(() -> ((TextView) won4.findViewById(R.id.hint)).getText().toString().startsWith("恭喜你,成功获得"), 5000));
    }

    @Test
    public void reportBundleStaysLockedUntilPaidThenSwitchesTab() {
        AppTestSupport.signIn();
        UMShareAPI.setWeChatInstalled(true);
        openHome();
        tap(13);
        // The card starts the offer for a result; the same intent is handed back with result 3
        // further down.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CongenitalAllIntroduceActivity.class.getName(), started.getComponent().getClassName());
        CongenitalAllIntroduceActivity offer = Robolectric.buildActivity(CongenitalAllIntroduceActivity.class, started).setup().get();
        TextView buy = offer.findViewById(R.id.congenital_pay_all_btn);
        assertTrue(AppTestSupport.idleUntil(() -> buy.getText().toString().startsWith("原价￥95 限时￥65"), 5000));
        buy.performClick();
        View pay = ReflectionHelpers.getField(offer, "popupView");
        pay.findViewById(R.id.weiXinPay).performClick();
        // Snapshot of the server's order numbers; the order this tap creates is the one at index
        // orders.size().
        List<String> orders = AppTestSupport.server().orderNumbers();
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders.size(), 5000));
        String no = AppTestSupport.server().orderNumbers().get(orders.size());
        assertEquals("Congenita", AppTestSupport.server().order(no).get("code"));

        // WeChat hands back a cancelled payment: the offer stays open and the order unpaid
        EventBus.getDefault().post(new PayStatus(0));
        AppTestSupport.settle(500);
        assertFalse(offer.isFinishing());
        assertEquals("0", AppTestSupport.server().order(no).get("payStatus"));
        // WeChat's success result for the unpaid order: it stays open too (screens left open by earlier
        // tests also ask for their orders, so the last query needn't be this one's)
        wechatReturns();
        AppTestSupport.settle(1000);
        assertFalse(offer.isFinishing());
        // a test-paid order: result 3, which MainActivity turns into page 2
        AppTestSupport.server().markPaid(no);
        wechatReturns();
        assertTrue(AppTestSupport.idleUntil(offer::isFinishing, 5000));
        assertEquals(3, shadowOf(offer).getResultCode());
        shadowOf(main).receiveResult(started, 3, null);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.home_vp)).getCurrentItem());

        // bought: the innate report card opens the report itself, the bundle card the report tab
        openHome();
        // Drains the start that openHome queued, so the next started activity read below is the
        // report card's.
        shadowOf(main).getNextStartedActivity();
        tap(10);
        Intent report = shadowOf(main).getNextStartedActivity();
        assertTrue(report.getComponent().getClassName().endsWith(".LibraryReportInfoNewActivity"));
        // Type 0 is the innate report, as opposed to a yearly one.
        assertEquals(0, report.getIntExtra("toReportType", -1));
        tap(13);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.home_vp)).getCurrentItem());
    }

    /** What WXPayEntryActivity posts when WeChat hands back errCode 0 (the WeChat SDK's classes don't load here). */
    private static void wechatReturns() {
        EventBus.getDefault().post(new PayStatus(1));
    }
}
