/*
 * Robolectric tests of the home screen's card list, where each card is an adapter item whose view
 * type is its genre number. card() finds the first position of a genre, scrolls it in and returns
 * its bound view. tap() clicks it and returns the intent it started. Tests sign a user in and
 * sometimes seed data through FateDataModel before calling openHome. They then check shown texts,
 * images, shares, and the screens and extras each card leads to. main and rv are replaced by every
 * openHome call, and the helpers always act on the latest ones.
 */
package com.android.knowme.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.login.UpDateState;
import com.android.knowme.data.entity.recommend.today.ToTabBean;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.home.ui.IntroduceActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportIntroduceActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionTypeActivity;
import com.android.knowme.utils.app.UserUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private MainActivity main;
    private RecyclerView rv;

    /**
     * Must run before card() or tap(). A second call replaces both fields, so later taps act on
     * the newly opened home screen.
     */
    private void openHome() {
        main = AppTestSupport.openHome();
        rv = main.findViewById(R.id.home_rv);
    }

    /** The bound item of the first card of this genre, scrolled into place. */
    private View card(int genre) {
        int p = 0;
        while (rv.getAdapter().getItemViewType(p) != genre) assertTrue("no card " + genre, ++p < 40);
        int pos = p;
        rv.scrollToPosition(pos);
        // The holder exists only after the scroll has been laid out, hence the wait.
        assertTrue(AppTestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null, 3000));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the card of this genre and returns the intent it started. */
    private Intent tap(int genre) {
        ((ViewGroup) card(genre).findViewById(R.id.cardView)).getChildAt(0).performClick();
        // Some cards start their screen after an asynchronous step, so the wait polls with peek
        // and does not consume the intent.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        // Consuming the intent here means the next tap() sees only its own start.
        return shadowOf(main).getNextStartedActivity();
    }

    private String text(int genre) {
        // Shown texts are joined with '|', which is the separator the assertions split on and
        // match against.
        return String.join("|", AppTestSupport.shownTexts(card(genre)));
    }

    @Test
    public void carouselShowsEachGenresCardAndTheHeader() {
        // A birth date with today's month and day (in 1995) makes the birthday card, genre 15,
        // show.
        String birth = LocalDate.now().withYear(1995) + " 08:00:00";
        String cid = AppTestSupport.signIn("13900000015", "李四", birth, 2);
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", cid);
        p.put("nickName", "小李");
        // The nickname update is sent with a copy of the map, because p is reused next to fetch
        // the user's info.
        AppTestSupport.<UpDateState>await(cb -> FateDataModel.getInstance().getUpdateState(null, new HashMap<>(p), cb));
        p.remove("nickName");
        // The fetched user is stored through UserUtil, which lets the header later show the
        // updated nickname.
        UserUtil.upDateUser(AppTestSupport.<UserInfo>await(cb -> FateDataModel.getInstance().getUserInfo(null, p, cb)));
        openHome();
        // Genre 6 needs a prayer of the user's own and is covered in the link-card test. Genre 17
        // is not in this list.
        int[] genres = {0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22, 23, 99};
        for (int g : genres) {
            // Each card's cardView must hold exactly one child, the inflated content for its
            // genre.
            assertEquals("genre " + g, 1, ((ViewGroup) card(g).findViewById(R.id.cardView)).getChildCount());
        }
        assertEquals("你好，李四", text(0));
        assertTrue(text(1), text(1).startsWith("今日熵减|已打卡0%"));
        assertTrue(text(15), text(15).startsWith("生日快乐，李四|今天是你"));
        assertTrue(text(21), text(21).equals("3"));
        // the Tai Sui card (no image from the server) shows its map's title and subtitle and a placeholder
        assertTrue(text(19), text(19).matches("安太岁\\|\\d{4}年值年太岁属.，你属猪"));
        ImageView taiSui = card(19).findViewById(R.id.img);
        // The placeholder must actually lay out with a size and hold a drawable.
        assertTrue(taiSui.isShown() && taiSui.getWidth() > 0 && taiSui.getHeight() > 0 && taiSui.getDrawable() != null);
        // H2: header avatar and name
        assertTrue(AppTestSupport.idleUntil(() -> "小李".contentEquals(((TextView) main.findViewById(R.id.name)).getText()), 3000));
        assertTrue(AppTestSupport.idleUntil(() -> ((ImageView) main.findViewById(R.id.photo)).getDrawable() != null, 3000));
    }

    @Test
    public void displayCardsShowTheirValuesAndLongPressShares() {
        AppTestSupport.signIn();
        openHome();
        // The weekday is taken in full form under the CHINA locale, matching the greeting's first
        // word.
        String week = LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.CHINA);
        assertTrue(text(2), text(2).startsWith(week + "，张三丰你好|"));
        android.widget.ProgressBar bar = card(2).findViewById(R.id.card_today_i_progressBar1);
        assertTrue(AppTestSupport.idleUntil(() -> bar.getProgress() >= 60, 5000));
        assertTrue(text(3), text(3).startsWith("距 " + LocalDate.now().getYear() + " 年结束还有|"));
        assertTrue(AppTestSupport.idleUntil(() -> ((ImageView) card(16).findViewById(R.id.iv_solar_bg)).getDrawable() != null, 5000));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = ShareAction.getShared().size();
        // a finger's long press on the card, as a user shares it
        AppTestSupport.finishPagerScroll(main.findViewById(R.id.home_vp));
        AppTestSupport.longPress(card(2));
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.share_tv_send_share_wechat) != null, 3000));
        AppTestSupport.findInWindows(R.id.share_tv_send_share_wechat).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShareAction.getShared().size() == before + 1, 3000));
        // The share recorded at index before is the new one, and it must target WeChat.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getShared().get(before).getPlatform());
    }

    @Test
    public void linkCardsOpenTheirScreensWithTheExtrasTheyRead() {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", AppTestSupport.signIn());
        p.put("content", "家人平安");
        p.put("days", 7);
        // A 7-day prayer is seeded so that the own-prayer card, genre 6, appears. It opens
        // MinePrayActivity with blessIndex 9.
        AppTestSupport.<PratResponseState>await(cb -> FateDataModel.getInstance().getPrayResponse(null, p, cb));
        openHome();
        Intent own = tap(6);
        assertTrue(own.getComponent().getClassName().endsWith(".MinePrayActivity"));
        assertEquals(9, own.getIntExtra("blessIndex", 0));
        assertTrue(own.getIntExtra("blessId", 0) > 0);
        assertEquals("com.android.knowme.ui.uimodules.find.namechild.ui.NameStartActivity", tap(5).getComponent().getClassName());
        Intent un = tap(18);
        assertTrue(un.getComponent().getClassName().endsWith(".NameUnStartActivity"));
        assertEquals(1, un.getIntExtra("type", 0));
        Intent pray = tap(23);
        assertTrue(pray.getComponent().getClassName().endsWith(".OfficialPrayActivity"));
        // An official prayer card uses the same number, 1 to 8, for blessIndex and blessId.
        int index = pray.getIntExtra("blessIndex", 0);
        assertTrue(index >= 1 && index <= 8);
        assertEquals(index, pray.getIntExtra("blessId", 0));
        assertTrue(tap(19).getComponent().getClassName().endsWith(".TaisuiActivity"));
        for (int g : new int[]{4, 99}) { // the question cards open the list of their label's topics
            Intent talk = tap(g);
            assertTrue(talk.getComponent().getClassName().endsWith(".AnswerQuestionTypeActivity"));
            String label = text(g).split("\\|")[0];
            assertEquals(label, talk.getStringExtra("type"));
            // Building the activity from the card's intent makes it request its topic list.
            Robolectric.buildActivity(AnswerQuestionTypeActivity.class, talk).setup();
            // Maps each card label to the type code expected in the query.
            String code = Map.of("你在2020", "m", "人生80问", "rs", "情感50问", "gq", "职场30问", "zc", "财运30问", "cy", "学业30问", "xy", "人际30问", "rj").get(label);
            // The trailing '&' anchors the match, so for example "type=m&" does not match a query
            // whose type merely starts with m.
            assertTrue(label, AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("topic/getTopicList")).contains("type=" + code + "&"), 5000));
        }
        assertTrue(tap(9).getComponent().getClassName().endsWith(".AnswerQuestionActivity"));
        assertTrue(tap(8).getComponent().getClassName().endsWith(".SubscribeActivity"));
        // H9: the introduce card opens the introduce page
        Intent intro = tap(7);
        assertEquals(IntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(IntroduceActivity.class, intro).setup().get().findViewById(R.id.toolbar));
        // the knowledge card switches MainActivity through handleTabAction(2, 2) to page 1, which opens the knowledge list
        assertTrue(tap(22).getComponent().getClassName().endsWith(".AnswerKnowActivity"));
        // The home pager has moved to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_vp)).getCurrentItem());
        // No ToTabBean is left sticky on EventBus.
        assertNull(EventBus.getDefault().getStickyEvent(ToTabBean.class));
    }

    @Test
    public void reportCardsRouteByTheirFlags() {
        AppTestSupport.signIn();
        openHome();
        Intent report = tap(10);
        assertTrue(report.getComponent().getClassName().endsWith(".ReportMainActivityNew"));
        // The report intent carries the natal id as an int, while the package card (12) and the
        // life card (14) pass it as a String.
        assertEquals(UserUtil.getNatalId(), report.getIntExtra("natalId", 0));
        assertEquals("张三丰", report.getStringExtra("name"));
        assertEquals(0, report.getIntExtra("type", -1));
        Intent year = tap(11);
        assertTrue(year.getComponent().getClassName().endsWith(".ReportMainActivityNew"));
        assertEquals(1, year.getIntExtra("type", -1));
        Intent pack = tap(12);
        assertTrue(pack.getComponent().getClassName().endsWith(".LibraryReportIntroduceActivity"));
        assertEquals("" + UserUtil.getNatalId(), pack.getStringExtra("natalChartId"));
        assertEquals(LocalDate.now().getYear(), pack.getIntExtra("year", 0));
        Intent life = tap(14);
        assertTrue(life.getComponent().getClassName().endsWith(".LibraryReportLifeActivity"));
        assertEquals("" + UserUtil.getNatalId(), life.getStringExtra("natalChartId"));
        Intent bundle = tap(13);
        assertTrue(bundle.getComponent().getClassName().endsWith(".CongenitalAllIntroduceActivity"));

        // the report card 12 names, bought through its intro, opens from the card
        Activity intro = Robolectric.buildActivity(LibraryReportIntroduceActivity.class, pack).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> "¥9 解锁报告".contentEquals(((TextView) intro.findViewById(R.id.btn)).getText()), 5000));
        AppTestSupport.tap(intro.findViewById(R.id.btn));
        // The order count is taken before paying. Index orders is then exactly the new order,
        // which markPaid settles.
        int orders = AppTestSupport.server().orderNumbers().size();
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.weiXinPay));
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders, 5000));
        assertTrue(AppTestSupport.server().markPaid(AppTestSupport.server().orderNumbers().get(orders)));
        // Home is reopened so card 12 loads the paid state.
        openHome();
        AppTestSupport.finishPagerScroll(main.findViewById(R.id.home_vp));
        AppTestSupport.tap(((ViewGroup) card(12).findViewById(R.id.cardView)).getChildAt(0));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        // Once the report is paid, card 12 opens the report itself instead of its intro.
        assertEquals(LibraryReportInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
