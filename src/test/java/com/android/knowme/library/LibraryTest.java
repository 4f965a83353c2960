/*
 * Robolectric tests of the library module, following a signed-in user from the start page through
 * the person list, the report hub's tabs, the forms, charts and source pages, and the pay and
 * share flows. A fake server reached through AppTestSupport.server() stands behind FateDataModel.
 * Tests seed it, read back its orders and users, and mark orders paid, so each assertion can
 * compare what a screen shows with what the server holds. Activities are never launched on their
 * own: each start is read from the shadow's recorded intent and built with
 * AppTestSupport.startNext or Robolectric.buildActivity, and results are fed back through
 * receiveResult. The helpers at the end open the list and the hub, wait for a tab's list to load,
 * scroll a row into place, and tap like a finger, so every test builds on the same path through
 * the screens.
 */
package com.android.knowme.library;

import android.app.Activity;
import android.view.View;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoNewActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportIntroduceActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportLifeActivity;
import com.android.knowme.ui.uimodules.library.ui.PalaceActivity;
import com.android.knowme.ui.uimodules.library.ui.PalaceInfoActivity;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.umeng.socialize.ShareAction;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertFalse;
import android.content.Intent;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.ui.uimodules.library.new_ui.CompleteInfoActivityNew;
import com.android.knowme.ui.uimodules.library.new_ui.HoroscopeActivityNew;
import com.android.knowme.ui.uimodules.library.new_ui.SourceActivity;
import com.android.knowme.utils.app.UserUtil;
import org.robolectric.shadows.ShadowToast;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import java.util.Map;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import android.widget.TextView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewParent;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.widgets.CircleRelativeLayout;
import java.util.Arrays;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.library.LibraryFragment;
import com.android.knowme.ui.uimodules.library.new_ui.EssInfoFragment;
import com.android.knowme.ui.uimodules.library.new_ui.ReportFragment;
import com.android.knowme.ui.uimodules.library.new_ui.ReportMainActivityNew;
import com.android.knowme.ui.uimodules.library.new_ui.SelectActivity;
import com.android.knowme.ui.uimodules.library.new_ui.StartLibraryFragmentNew;
import com.android.utils.date.DateUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.android.knowme.AppTestSupport.idleUntil;
import static com.android.knowme.AppTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * There is no class-wide screen size; tests that measure text or need fixed scroll distances set
 * w360dp-h760dp themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void startPageOpensThePersonListWithTheSignedInUser() {
        AppTestSupport.signIn();
        SelectActivity select = select();
        RecyclerView rec = select.findViewById(R.id.select_rec);
        // A fresh sign-in has exactly one person, the user themself, shown with name and birth
        // time.
        assertEquals(1, rec.getAdapter().getItemCount());
        List<String> texts = shownTexts(row(rec, 0));
        assertTrue(texts.toString(), texts.contains("张三丰") && texts.contains("1990-05-06 08:30"));
        // The add-person button is visible while the list is under its limit.
        assertEquals(View.VISIBLE, select.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void reportHubShowsBasicInfoInnateAndYearlyTabs() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        TabLayout tab = hub.findViewById(R.id.tab);
        int y = DateUtil.getCurrentYear();
        // The five tabs are basic info, the innate report, and the yearly reports for this year
        // and the next two; the fourth tab's title, y + 1, is not checked.
        assertEquals(5, tab.getTabCount());
        assertEquals("基本信息", tab.getTabAt(0).getText());
        assertEquals("先天报告", tab.getTabAt(1).getText());
        assertEquals(y + "报告", tab.getTabAt(2).getText());
        assertEquals((y + 2) + "报告", tab.getTabAt(4).getText());
        assertEquals("张三丰", ((TextView) hub.findViewById(R.id.user_info_hint)).getText().toString());
        // The test that saves a person through tv_radGirl expects 坤造: for that person's chart.
        assertEquals("乾造:", ((TextView) hub.findViewById(R.id.star)).getText().toString());

        RecyclerView ess = tabList(hub, 0);
        assertTrue(shownTexts(row(ess, 0)).get(0).endsWith("星坐命"));
        assertTrue(shownTexts(row(ess, 2)).contains("代表人物"));
        // 性格 and 人生最大的优势 show none of the link and pictures that other rows turn on; 命宫 keeps its link
        for (int i = 3; i <= 4; i++)
            for (int id : new int[]{R.id.toWhat, R.id.img, R.id.rightImg})
                assertFalse("row " + i + " shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), row(ess, i).findViewById(id).isShown());
        assertTrue(row(ess, 0).findViewById(R.id.toWhat).isShown());

        RecyclerView innate = tabList(hub, 1);
        // The innate tab holds 8 rows; the checks below cover the free row 0, the ¥19 row 1 and
        // the unlock-all row 6.
        assertEquals(8, innate.getAdapter().getItemCount());
        assertTrue(shownTexts(row(innate, 0)).contains("免费查看"));
        assertTrue(shownTexts(row(innate, 1)).contains("¥19 解锁报告"));
        assertTrue(shownTexts(row(innate, 6)).contains("65元解锁全部先天报告"));

        RecyclerView yearly = tabList(hub, 2);
        assertTrue(shownTexts(row(yearly, 1)).toString(), shownTexts(row(yearly, 1)).contains("¥9 解锁报告"));
        // scrolled down, the rows that reuse the first one's view still offer their unlock button
        for (int i = 2; i <= 5; i++) assertTrue(shownTexts(row(yearly, i)).contains("¥9 解锁报告"));
        // scrolled back, the first row shows its overview without another row's list
        View first = row(yearly, 0);
        assertTrue(shownTexts(first).contains("你在" + y + "年的整体运势"));
        assertFalse(first.findViewById(R.id.rec).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text of its real size
    public void addingAPersonSavesTheirChartAndShowsIt() {
        AppTestSupport.signIn();
        SelectActivity select = select();
        tap(select.findViewById(R.id.btn));
        Activity form = AppTestSupport.startNext(select);
        assertTrue(form instanceof CompleteInfoActivityNew);
        ((TextView) form.findViewById(R.id.complete_info_name)).setText("李小花");
        ((TextView) form.findViewById(R.id.complete_info_date_btn)).setText("2001-02-03 04:05");
        tap(form.findViewById(R.id.tv_radGirl));
        tap(form.findViewById(R.id.btn_ok));
        assertTrue(idleUntil(form::isFinishing, 5000));
        // The form finishes with result code 300 after the person is saved.
        assertEquals(300, shadowOf(form).getResultCode());

        Activity chart = AppTestSupport.startNext(form);
        assertTrue(chart instanceof HoroscopeActivityNew);
        // The chart's confirm button stays hidden until the chart has finished loading.
        assertTrue(chart.findViewById(R.id.btn).getVisibility() != View.VISIBLE);
        assertTrue(idleUntil(() -> "李小花".equals(text(chart, R.id.star_name)), 5000));
        assertEquals("坤造:", text(chart, R.id.textview18));
        assertEquals("2001年2月3日 4时", text(chart, R.id.star_birthday));
        // star_dizhi8 holds a single character.
        assertEquals(1, text(chart, R.id.star_dizhi8).length());
        assertTrue(text(chart, R.id.palace1).length() > 0);
        // The button only appears once loading ends, so this wait is longer than the earlier ones.
        assertTrue(idleUntil(() -> chart.findViewById(R.id.btn).getVisibility() == View.VISIBLE, 6000));
        AppTestSupport.settle(100); // a layout pass
        // loaded: the stage bars and ticks are gone, and every palace's name and stars show in full
        for (int id : new int[]{R.id.pro1, R.id.img1, R.id.pro2, R.id.img2, R.id.pro3, R.id.img3, R.id.progressBar})
            assertFalse(chart.findViewById(id).isShown());
        // All twelve palaces are checked, each with its name and its right and left star texts.
        for (int n = 1; n <= 12; n++) assertShownInFull(chart, "palace" + n, "star_" + n + "_r", "star_" + n + "_l");
        AppTestSupport.tap(chart.findViewById(R.id.btn));
        // Confirming the chart sets result code 100.
        assertEquals(100, shadowOf(chart).getResultCode());

        // select() builds a new MainActivity, so the list is reloaded from the server and now
        // holds the user plus the new person.
        RecyclerView rec = select().findViewById(R.id.select_rec);
        assertEquals(2, rec.getAdapter().getItemCount());
        assertTrue(shownTexts(row(rec, 1)).contains("李小花"));
    }

    @Test
    public void noMoreThanTenPeopleCanBeAdded() {
        String cid = AppTestSupport.signIn();
        FateDataModel model = FateDataModel.getInstance();
        // Runs eleven times, for i = 0 to 10; only the eleventh add goes past the limit.
        for (int i = 0; i <= 10; i++) {
            Map<String, Object> p = new HashMap<>();
            // The day cycles from 1 to 9: i = 0 gives 1980-01-01, i = 8 gives 01-09, i = 9 wraps
            // to 01-01 and i = 10 gives 01-02, so the zero-padded form always has two digits.
            p.put("date", "1980-01-0" + (1 + i % 9) + " 10:00:00");
            p.put("userName", "亲友" + i);
            p.put("sex", 1);
            p.put("isSunTime", 0);
            // Each person first gets a natal chart id from their birth data, and the add sends
            // that id.
            StarId star = AppTestSupport.await(cb -> model.getStarById(null, p, cb));
            Map<String, Object> add = new HashMap<>();
            add.put("date", p.get("date"));
            add.put("name", p.get("userName"));
            add.put("sex", "1");
            add.put("natalChartId", star.getNatalChartId() + "");
            add.put("customerId", cid);
            AddUser added = AppTestSupport.await(cb -> model.addUserBatch(null, add, cb));
            // State "1" accepts the add and "0" refuses it; the tenth added person (i = 9) is
            // still accepted.
            assertEquals(i < 10 ? "1" : "0", added.getState());
            if (i == 10) assertEquals("最多添加10个档案", added.getMsg());
        }
        SelectActivity select = select();
        // The list shows 11 rows: the signed-in user and the ten accepted people.
        assertEquals(11, ((RecyclerView) select.findViewById(R.id.select_rec)).getAdapter().getItemCount());
        tap(select.findViewById(R.id.btn));
        // At the limit the add button starts no screen and shows a toast.
        assertNull(shadowOf(select).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您最多只能添加10个人"));
    }

    @Test
    public void firstUseAsksTheUserToConfirmTheirBirthData() {
        String cid = AppTestSupport.signIn();
        // The server's record is changed first, and upDateUser then refreshes the locally cached
        // user, which the wait below confirms.
        AppTestSupport.server().user(cid).put("isFir", 0);
        UserUtil.upDateUser();
        assertTrue(idleUntil(() -> UserUtil.isFir() == 0, 5000));
        SelectActivity select = select();
        // With isFir at 0, tapping the user's own row opens the form with their data filled in,
        // not the report hub.
        tap(row(select.findViewById(R.id.select_rec), 0));
        Activity form = AppTestSupport.startNext(select);
        assertTrue(form instanceof CompleteInfoActivityNew);
        assertEquals("张三丰", text(form, R.id.complete_info_name));
        assertEquals("1990-05-06 08:30", text(form, R.id.complete_info_date_btn));
        assertEquals("确认信息", text(form, R.id.btn_ok));
        tap(form.findViewById(R.id.btn_ok));
        assertTrue(idleUntil(form::isFinishing, 5000));
        // Confirming sets isFir to 1 both on the server and in the local cache.
        assertEquals(1, AppTestSupport.server().user(cid).get("isFir"));
        assertEquals(1, UserUtil.isFir());
        Intent chart = shadowOf(form).getNextStartedActivity();
        assertEquals(HoroscopeActivityNew.class.getName(), chart.getComponent().getClassName());
        // The chart opens with the user's natal chart id as an int extra.
        assertEquals(AppTestSupport.server().user(cid).get("natalId"), chart.getIntExtra("natalChartId", 0));
    }

    @Test
    public void sourceIntroductionsListThePalaceAndItsStars() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView ess = tabList(hub, 0);
        TextView what = row(ess, 0).findViewById(R.id.toWhat);
        assertEquals("什么是命宫？", what.getText().toString());
        // A nonzero width and height show that the link has been laid out, not just made visible.
        assertTrue(what.isShown() && what.getWidth() > 0 && what.getHeight() > 0);
        AppTestSupport.tap(what);
        Activity life = AppTestSupport.startNext(hub);
        assertTrue(text(life, R.id.user_info_hint).startsWith("命宫: "));
        RecyclerView stars = life.findViewById(R.id.rec2);
        assertTrue(idleUntil(() -> stars.getAdapter() != null, 5000));
        // the views after con3 keep their height
        assertTrue(life.findViewById(R.id.lib_c0).isShown() && life.findViewById(R.id.lib_c0).getHeight() > 0);

        AppTestSupport.settle(1000); // the hub starts one screen a second
        RecyclerView innate = tabList(hub, 1);
        // In the innate tab, row 2's link opens the source page for that report.
        tap(row(innate, 2).findViewById(R.id.toWhat));
        Activity source = AppTestSupport.startNext(hub);
        assertTrue(source instanceof SourceActivity);
        assertEquals("先天情感报告的来源", text(source, R.id.user_info_hint));
        assertTrue(idleUntil(() -> text(source, R.id.key_count).startsWith("夫妻宫主"), 5000));
        View screen = source.getWindow().getDecorView();
        assertTrue(shownTexts(screen).contains("你的夫妻宫的主星"));
        // Some shown text ends with the sentence asking the user to unlock the report, once the
        // star rows have loaded.
        assertTrue(idleUntil(() -> shownTexts(screen).stream().anyMatch(t -> t.endsWith("星在夫妻宫具体的解读，请解锁报告查看")), 3000));
    }

    @Test
    public void yearlyReportsNeedAnAgeOverTwelve() {
        // The second user is born ten years before this year, which is under the age the yearly
        // reports need.
        int y = DateUtil.getCurrentYear() - 10;
        AppTestSupport.signIn("17012120012", "王小宝", y + "-03-04 05:06:00", 1);
        ReportMainActivityNew hub = hub(select(), 0);
        View yearly = tabView(hub, 2);
        assertEquals(View.VISIBLE, yearly.findViewById(R.id.noAge).getVisibility());
        // The list stays INVISIBLE rather than GONE while the noAge notice is shown.
        assertEquals(View.INVISIBLE, yearly.findViewById(R.id.rec).getVisibility());
    }

    @Test
    public void aSectionBoughtInPayActivityOpensOnlyOncePaid() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView innate = tabList(hub, 1);
        // Row 1 of the innate tab is the ¥19 report, and its button starts the pay screen.
        tap(row(innate, 1).findViewById(R.id.btn));
        Intent payIntent = shadowOf(hub).getNextStartedActivity();
        // The pay screen is built from the recorded intent; its controller is kept so it can be
        // destroyed at the end.
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
        PayActivity pay = payScreen.get();
        assertEquals("张三丰的先天事业报告", text(pay, R.id.title));
        // The pay screen asks for coupons with the report's code, DB001 for this innate report.
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("coupon/getCustomerUesCoupon")).contains("code=DB001"), 5000));
        // The result is not asserted; the wait only lets the price load before paying.
        idleUntil(() -> text(pay, R.id.endPrice).length() > 0, 3000);
        // A snapshot of the existing order numbers, so the new order shows up as the last entry.
        List<String> orders = AppTestSupport.server().orderNumbers();
        tap(pay.findViewById(R.id.btnPay));
        assertTrue(idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders.size(), 5000));
        AppTestSupport.settle(500); // the screen takes the order number from the answer
        String no = AppTestSupport.server().orderNumbers().get(AppTestSupport.server().orderNumbers().size() - 1);
        // The order is placed under the report's code, CongenitalCause.
        assertEquals("CongenitalCause", AppTestSupport.server().order(no).get("code"));

        EventBus.getDefault().post(new PayStatus(1)); // back from the WeChat app: PayActivity asks the server
        AppTestSupport.settle(1500);
        assertFalse(pay.isFinishing());
        // The unpaid order keeps payStatus "0", so the success event alone does not close the
        // screen.
        assertEquals("0", AppTestSupport.server().order(no).get("payStatus"));

        // markPaid returns true for an order the server knows.
        assertTrue(AppTestSupport.server().markPaid(no));
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(idleUntil(pay::isFinishing, 5000));
        assertEquals(1, shadowOf(pay).getResultCode());
        // Hands the pay result back to the hub, which then opens the bought report.
        shadowOf(hub).receiveResult(payIntent, 1, null);
        Activity report = AppTestSupport.startNext(hub);
        assertTrue(report instanceof LibraryReportInfoNewActivity);
        assertEquals("先天事业报告", text(report, R.id.title));
        RecyclerView sections = report.findViewById(R.id.rec);
        assertTrue(idleUntil(() -> sections.getAdapter().getItemCount() > 0, 5000));
        // each section heading shows its text below it
        assertTrue(idleUntil(() -> shownTexts(row(sections, 0)).stream().skip(1).anyMatch(t -> t.startsWith("张三丰日主")), 3000));
        // Once paid, row 1 offers to view the report, while row 2 stays locked at ¥19.
        assertTrue(idleUntil(() -> shownTexts(row(innate, 1)).contains("查看报告"), 5000));
        assertTrue(shownTexts(row(innate, 2)).contains("¥19 解锁报告"));

        RecyclerView yearly = tabList(hub, 2);
        tap(row(yearly, 1).findViewById(R.id.btn));
        ActivityController<PayActivity> yearlyPay = Robolectric.buildActivity(PayActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        // The yearly report's pay screen asks for coupons under DB006.
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("coupon/getCustomerUesCoupon")).contains("code=DB006"), 5000));
        payScreen.destroy(); // the pay screens leave EventBus when they go
        yearlyPay.destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void lifeReportUnlocksItsPatternsAfterThreeFriendsOpenTheShare() {
        String cid = AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView innate = tabList(hub, 1);
        // The unlock-all price is read before anything is bought, in the form the hub shows it.
        String offer = bundleOffer(innate);
        tap(row(innate, 0).findViewById(R.id.btn));
        Activity life = AppTestSupport.startNext(hub);
        assertTrue(life instanceof LibraryReportLifeActivity);
        // The invite count starts at 0 for a new user.
        assertTrue(idleUntil(() -> text(life, R.id.countPattern).equals("你已成功邀请0人"), 5000));
        // each unlock button stands beside its report's name as the hub names it
        int[] sections = {R.id.cons1, R.id.cons2, R.id.cons3, R.id.cons4, R.id.cons5};
        String[] names = {"先天事业报告", "先天情感报告", "先天财运报告", "先天人际报告", "先天健康报告"};
        // Each section holds only the report name and its price.
        for (int i = 0; i < 5; i++) assertEquals(Arrays.asList(names[i], "¥19 解锁报告"), shownTexts(life.findViewById(sections[i])));
        assertEquals("¥" + offer + "购买全部先天报告", text(life, R.id.btn_all_buy));
        TextView pattern = life.findViewById(R.id.btnPattern);
        assertEquals("分享给好友，3人打开即可解锁格局", pattern.getText().toString());
        // Storage must be granted before the share is sent, or the share count does not grow.
        grantStorage();
        // The number of shares recorded so far, so the tap's share shows up as one more.
        int shares = ShareAction.getShared().size();
        fingerTap(pattern);
        assertTrue(idleUntil(() -> ShareAction.getShared().size() > shares, 3000));
        // the card under the buttons says that it opens the chart
        assertEquals(Arrays.asList("查看星盘"), shownTexts(life.findViewById(R.id.toHome)));

        // one report bought here: the all-reports price drops as the hub's does
        fingerTap(life.findViewById(R.id.btn4));
        // The life screen starts the pay screen for a result, so the intent comes from the
        // for-result record.
        Intent payIntent = shadowOf(life).getNextStartedActivityForResult().intent;
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
        PayActivity pay = payScreen.get();
        idleUntil(() -> text(pay, R.id.endPrice).length() > 0, 3000);
        List<String> orders = AppTestSupport.server().orderNumbers();
        AppTestSupport.tap(pay.findViewById(R.id.btnPay));
        assertTrue(idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders.size(), 5000));
        AppTestSupport.settle(500); // the screen takes the order number from the answer
        String no = AppTestSupport.server().orderNumbers().get(AppTestSupport.server().orderNumbers().size() - 1);
        // The friends report's order is placed under CongenitalFriend.
        assertEquals("CongenitalFriend", AppTestSupport.server().order(no).get("code"));
        assertTrue(AppTestSupport.server().markPaid(no));
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(idleUntil(pay::isFinishing, 5000));
        payScreen.destroy();
        AppTestSupport.settle(1000); // a screen starts one screen a second
        // Passes the pay screen's own result code back to the life screen, which then updates its
        // buttons.
        shadowOf(life).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        assertEquals("查看报告", text(life, R.id.btn4));
        // The lowered unlock-all price, compared below with what a fresh hub shows.
        String all = text(life, R.id.btn_all_buy);
        // the report it opens shows the two friendship indexes with their bars
        Activity friend = AppTestSupport.startNext(life);
        RecyclerView rows = friend.findViewById(R.id.rec);
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 5000));
        View perfect = row(rows, 0);
        for (int id : new int[]{R.id.friendIndexTv, R.id.friendPro, R.id.workIndexTv, R.id.workPro, R.id.imageView14})
            assertTrue(perfect.findViewById(id).isShown() && perfect.findViewById(id).getHeight() > 0);
        assertTrue(((TextView) perfect.findViewById(R.id.friendIndexTv)).getText().toString().endsWith("%"));
        AppTestSupport.settle(1000); // the hub starts one screen a second
        // A new hub is opened so its unlock-all price comes from the server after the purchase.
        ReportMainActivityNew fresh = hub(select(), 0);
        RecyclerView freshInnate = tabList(fresh, 1);
        assertEquals("¥" + bundleOffer(freshInnate) + "购买全部先天报告", all);
        tap(row(freshInnate, 0).findViewById(R.id.btn));
        Activity reopened = AppTestSupport.startNext(fresh);
        assertTrue(idleUntil(() -> text(reopened, R.id.countPattern).length() > 0, 5000));
        // A newly opened life screen shows the same lowered price.
        assertEquals(all, text(reopened, R.id.btn_all_buy));

        // Three recorded opens of the share meet the unlock threshold shown on the button.
        for (int i = 0; i < 3; i++) AppTestSupport.server().shareOpened(cid);
        AppTestSupport.settle(1100);
        // The first hub's innate list is used again, and its life screen now reads the count of 3.
        tap(row(innate, 0).findViewById(R.id.btn));
        Activity again = AppTestSupport.startNext(hub);
        assertTrue(idleUntil(() -> text(again, R.id.countPattern).equals("你已成功邀请3人"), 5000));
        assertEquals("已成功解锁格局", text(again, R.id.btnPattern));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text of its real size
    public void palaceChartOpensEachPalaceDetail() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        tap(row(tabList(hub, 1), 0).findViewById(R.id.toWhat));
        Activity chart = AppTestSupport.startNext(hub);
        assertTrue(chart instanceof PalaceActivity);
        assertTrue(idleUntil(() -> text(chart, R.id.palace1).length() > 0, 5000));
        assertEquals("张三丰", text(chart, R.id.star_name));
        AppTestSupport.settle(100); // a layout pass
        // Every palace is checked for a name and for its name and star texts fitting on screen.
        for (int n = 1; n <= 12; n++) {
            assertTrue(text(chart, id("palace" + n)).length() > 0);
            assertShownInFull(chart, "palace" + n, "star_" + n + "_r", "star_" + n + "_l");
        }
        // The first palace's name, which the detail screen must start with and show.
        String palace = text(chart, R.id.palace1);
        fingerTap(chart.findViewById(R.id.horoscope1));
        Activity info = AppTestSupport.startNext(chart);
        assertTrue(info instanceof PalaceInfoActivity);
        assertTrue(idleUntil(() -> text(info, R.id.palace_introduction).startsWith(palace + "位于"), 5000));
        assertEquals(palace, text(info, R.id.palace_name));
    }

    @Test
    public void reportIntroductionBuysThroughWeChatAndOpensTheOldReportScreen() {
        String cid = AppTestSupport.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryReportIntroduceActivity.class);
        // The tag, type 0 and year 0 select the innate friends report.
        intent.putExtra("toReportTag", "人际"); // as home's InnateReportCard sends it for an unbought report
        intent.putExtra("toReportType", 0);
        intent.putExtra("year", 0);
        intent.putExtra("name", UserUtil.getRealName());
        intent.putExtra("natalChartId", "" + UserUtil.getNatalId());
        Activity intro = Robolectric.buildActivity(LibraryReportIntroduceActivity.class, intent).setup().get();
        assertEquals("先天人际报告", text(intro, R.id.toolbar_title));
        assertTrue(idleUntil(() -> text(intro, R.id.btn).equals("¥19 解锁报告"), 5000));
        tap(intro.findViewById(R.id.btn));
        // The first tap opens the pay popup, and the snapshot is taken before choosing WeChat.
        List<String> orders = AppTestSupport.server().orderNumbers();
        // The WeChat option lives in a separate popup window, so it is looked up across windows.
        tap(AppTestSupport.findInWindows(R.id.weiXinPay));
        assertTrue(idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders.size(), 5000));
        AppTestSupport.settle(500); // the screen takes the order number from the answer
        String no = AppTestSupport.server().orderNumbers().get(AppTestSupport.server().orderNumbers().size() - 1);
        assertEquals("CongenitalFriend", AppTestSupport.server().order(no).get("code"));
        // The order belongs to the signed-in customer.
        assertEquals(cid, AppTestSupport.server().order(no).get("customerId"));

        // WeChat's success result for the unpaid order: the intro stays
        EventBus.getDefault().post(new PayStatus(1));
        AppTestSupport.settle(1000); // screens left open by earlier tests ask for their own orders too
        assertFalse(intro.isFinishing());
        assertTrue(AppTestSupport.server().markPaid(no));
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(idleUntil(intro::isFinishing, 5000));
        Activity report = AppTestSupport.startNext(intro);
        assertTrue(report instanceof LibraryReportInfoActivity);
        assertEquals("先天人际报告", text(report, R.id.title));
        assertTrue(idleUntil(() -> text(report, R.id.indexAnalysisNum).length() > 0, 5000));
        assertEquals(View.VISIBLE, report.findViewById(R.id.friendPro).getVisibility());

        // with the innate bundle paid, this year's report intro (home card 20xx年报告) still asks its price
        Map<String, Object> bundle = new HashMap<>();
        bundle.put("customerId", cid);
        // The code is sent exactly as written; the test needs it to place the bundle order.
        bundle.put("code", "Congenita");
        bundle.put("amount", 65.0);
        bundle.put("goodsName", UserUtil.getRealName() + "的先天报告包");
        bundle.put("year", 0);
        bundle.put("natalChartId", UserUtil.getNatalId());
        int before = AppTestSupport.server().orderNumbers().size();
        // Only the server side of the order matters here, so the callback overrides nothing.
        new ParHelper<>(FateDataModel.getInstance()).getOrder(bundle, "pay/reportOrder", new ParHelper.BaseCallback<ParOrder>() {
        });
        assertTrue(idleUntil(() -> AppTestSupport.server().orderNumbers().size() > before, 5000));
        // The first order number after the count taken before is the bundle order, which is marked
        // paid.
        assertTrue(AppTestSupport.server().markPaid(AppTestSupport.server().orderNumbers().get(before)));
        int y = DateUtil.getCurrentYear();
        Intent yearly = new Intent(RuntimeEnvironment.getApplication(), LibraryReportIntroduceActivity.class);
        yearly.putExtra("toReportTag", "事业"); // as home's FleetingTimeReportCard sends it for an unbought report
        // Type 1 with this year's number selects this year's report.
        yearly.putExtra("toReportType", 1);
        yearly.putExtra("year", y);
        yearly.putExtra("name", UserUtil.getRealName());
        yearly.putExtra("natalChartId", "" + UserUtil.getNatalId());
        Activity year = Robolectric.buildActivity(LibraryReportIntroduceActivity.class, yearly).setup().get();
        assertTrue(idleUntil(() -> text(year, R.id.btn).equals("¥9 解锁报告"), 5000));
        AppTestSupport.tap(year.findViewById(R.id.btn));
        List<String> known = AppTestSupport.server().orderNumbers();
        // The pay popup is reached through the screen's popupView field, and its WeChat option is
        // tapped.
        AppTestSupport.tap(((View) ReflectionHelpers.getField(year, "popupView")).findViewById(R.id.weiXinPay));
        assertTrue(idleUntil(() -> AppTestSupport.server().orderNumbers().size() > known.size(), 5000));
        // The first new order number is the yearly order.
        String yearNo = AppTestSupport.server().orderNumbers().get(known.size());
        assertEquals("YearCause", AppTestSupport.server().order(yearNo).get("code"));
        // The server records the amount as the string "9.0", the full yearly price, even with the
        // bundle paid.
        assertEquals("9.0", AppTestSupport.server().order(yearNo).get("amount"));
        EventBus.getDefault().post(new PayStatus(1));
        AppTestSupport.settle(1000);
        assertFalse(year.isFinishing());
        // The yearly screen stays open, and its order stays unpaid.
        assertEquals("0", AppTestSupport.server().order(yearNo).get("payStatus"));
    }

    @Test
    public void couponBannerSharesThenClaimsTheBundleCoupon() {
        String cid = AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView innate = tabList(hub, 1);
        // Row 7 of the innate tab is the coupon banner; tapping it opens the share popup.
        tap(row(innate, 7).findViewById(R.id.cons));
        grantStorage();
        int shares = ShareAction.getShared().size();
        tap(AppTestSupport.findInWindows(R.id.shareBtn));
        assertTrue(idleUntil(() -> ShareAction.getShared().size() > shares, 3000));
        // Sharing sets the server's reportAllCoupon to 1.
        assertEquals(1, AppTestSupport.server().user(cid).get("reportAllCoupon"));
        // Tapping the popup's background closes it.
        tap(AppTestSupport.findInWindows(R.id.popup_bg));

        AppTestSupport.server().shareOpened(cid);
        UserUtil.upDateUser();
        // One recorded open raises reportAllCoupon to 2 once the local user is refreshed.
        assertTrue(idleUntil(() -> UserUtil.getReportAllCoupon() == 2, 5000));
        // More than a second passes, so the hub opens again.
        AppTestSupport.settle(1100);
        ReportMainActivityNew again = hub(select(), 0);
        RecyclerView banner = tabList(again, 1);
        tap(row(banner, 7).findViewById(R.id.cons));
        // At stage 2 the same popup button reads 立即领取 and claims the coupon.
        TextView claim = (TextView) AppTestSupport.findInWindows(R.id.shareBtn);
        assertEquals("立即领取", claim.getText().toString());
        tap(claim);
        assertTrue(idleUntil(() -> UserUtil.getReportAllCoupon() == 3, 5000));
        // After the claim, this tab's list holds 7 rows, one fewer than the 8 the innate tab shows
        // in the hub test.
        assertEquals(7, banner.getAdapter().getItemCount());
        assertEquals(3, AppTestSupport.server().user(cid).get("reportAllCoupon"));
        assertTrue(ShadowToast.showedToast("领取成功"));
    }

    // ---- helpers ----

    private static SelectActivity select() {
        // Each call builds a new MainActivity, so the list is reloaded from the server's current
        // data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The library start page is a child fragment that has a view only after the looper runs,
        // so the lookup is polled.
        assertTrue(idleUntil(() -> startPage(main) != null, 3000));
        tap(startPage(main).getView().findViewById(R.id.btn));
        SelectActivity select = (SelectActivity) AppTestSupport.startNext(main);
        RecyclerView rec = select.findViewById(R.id.select_rec);
        // Returns only once the person list has at least one row.
        assertTrue(idleUntil(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0, 5000));
        return select;
    }

    private static StartLibraryFragmentNew startPage(MainActivity main) {
        // Looks for the start page inside LibraryFragment's child fragments and skips any instance
        // that has no view yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof LibraryFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof StartLibraryFragmentNew && c.getView() != null) return (StartLibraryFragmentNew) c;
        return null;
    }

    /**
     * Tapping a person's row opens that person's report hub.
     */
    private static ReportMainActivityNew hub(SelectActivity select, int position) {
        tap(row(select.findViewById(R.id.select_rec), position));
        return (ReportMainActivityNew) AppTestSupport.startNext(select);
    }

    /** Shows the tab and returns its list once loaded. */
    private static RecyclerView tabList(FragmentActivity hub, int index) {
        return tabView(hub, index).findViewById(R.id.rec);
    }

    private static View tabView(FragmentActivity hub, int index) {
        ((ViewPager) hub.findViewById(R.id.vp)).setCurrentItem(index);
        View[] rec = new View[1];
        assertTrue("tab " + index, idleUntil(() -> {
            for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
                // Index 0 matches EssInfoFragment, index 1 a ReportFragment with year 0, and index
                // 2 or more a ReportFragment whose year is this year + index − 2; with y = 2030,
                // index 2 matches 2030 and index 4 matches 2032, as the tab titles read.
                boolean match = index == 0 ? f instanceof EssInfoFragment
                        : f instanceof ReportFragment && (index == 1) == (f.getArguments().getInt("year") == 0)
                        && (index == 1 || f.getArguments().getInt("year") == DateUtil.getCurrentYear() + index - 2);
                if (match && f.getView() != null) {
                    rec[0] = f.getView();
                    // A tab is ready once its list has an adapter, or once its noAge notice is
                    // visible for a user too young for yearly reports.
                    return ((RecyclerView) rec[0].findViewById(R.id.rec)).getAdapter() != null || f.getView().findViewById(R.id.noAge) != null
                            && f.getView().findViewById(R.id.noAge).getVisibility() == View.VISIBLE;
                }
            }
            return false;
        }, 5000));
        // Returns the fragment's root view, not the list, so callers can also check noAge.
        return rec[0];
    }

    /** Clicks once the looper has settled (ButterKnife re-arms its click debounce by a post). */
    private static void tap(View v) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        v.performClick();
    }

    /** A finger's tap on a view, after drags up or down (held still before the lift, so no fling) bring it into view. */
    private static void fingerTap(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        // At most 20 drags, then the tap happens whether or not the view is fully on screen.
        for (int i = 0; i < 20; i++) {
            v.getLocationInWindow(at);
            // The loop stops once the view's top is at or below the window top and its bottom is
            // at or above the window bottom.
            if (at[1] >= 0 && at[1] + v.getHeight() <= root.getHeight()) break;
            // A view above the top is dragged down from 30% to 70% of the height, and any other
            // view is dragged up from 70% to 30%; on a 760px window that is 228 to 532 or 532 to
            // 228.
            float x = root.getWidth() / 2f, from = root.getHeight() * (at[1] < 0 ? 0.3f : 0.7f), to = root.getHeight() - from;
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int k = 1; k <= 10; k++)
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, from + (to - from) * k / 10, 0));
            // Ten moves 10ms apart cover the drag, then the finger holds at the end until 400ms
            // and lifts at 410ms, so the last speed is near zero.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, to, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, to, 0));
            AppTestSupport.settle(100);
        }
        AppTestSupport.tap(v);
    }

    /** The price that the hub's unlock-all row asks. */
    private static String bundleOffer(RecyclerView innate) {
        for (String t : shownTexts(row(innate, 6)))
            if (t.endsWith("元解锁全部先天报告")) return t.substring(0, t.length() - "元解锁全部先天报告".length());
        throw new AssertionError("no unlock-all offer");
    }

    private static int id(String name) {
        try {
            // Looks up a generated view id by its field name, for example "palace3" gives
            // R.id.palace3; an unknown name fails the test.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Each named text, when it has one, has a size on screen and lies wholly inside the circle that every CircleRelativeLayout around it draws. */
    private static void assertShownInFull(Activity a, String... names) {
        for (String name : names) {
            TextView v = a.findViewById(id(name));
            if (v.length() == 0) continue; // a palace with fewer stars
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // The text must be shown, have a size, and lie horizontally inside the window.
            assertTrue(name, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
            // Every CircleRelativeLayout among the ancestors is checked, not only the nearest one.
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                if (!(p instanceof CircleRelativeLayout)) continue;
                View c = (View) p;
                int[] o = new int[2];
                c.getLocationInWindow(o);
                // The circle is centred in the layout with a radius of half its shorter side: a
                // 100×80 layout at (0,0) has centre (50,40) and radius 40, so a corner at (20,10)
                // lies about 42.4 away and fails.
                double cx = o[0] + c.getWidth() / 2.0, cy = o[1] + c.getHeight() / 2.0, r = Math.min(c.getWidth(), c.getHeight()) / 2.0;
                // All four corners of the text's box must fall within the radius.
                for (int x : new int[]{at[0], at[0] + v.getWidth()})
                    for (int y : new int[]{at[1], at[1] + v.getHeight()})
                        assertTrue(name + " " + v.getText() + " is cut by the round clip", Math.hypot(x - cx, y - cy) <= r);
            }
        }
    }

    /** The user allows the storage access that ShareUtil asks for before sharing. */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row's view, scrolled into place (asked again while waiting, as a reloaded list drops a pending scroll). */
    static View row(RecyclerView rec, int position) {
        // The scroll is requested again on every poll until a holder exists for the position.
        idleUntil(() -> {
            if (rec.findViewHolderForAdapterPosition(position) != null) return true;
            rec.scrollToPosition(position);
            return false;
        }, 2000);
        // The holder is fetched again after the wait, and a missing holder fails with the row's
        // position.
        RecyclerView.ViewHolder h = rec.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }
}
