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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.android.knowme.AppTestSupport.idleUntil;
import static com.android.knowme.AppTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void startPageOpensThePersonListWithTheSignedInUser() {
        AppTestSupport.signIn();
        SelectActivity select = select();
        RecyclerView rec = select.findViewById(R.id.select_rec);
        assertEquals(1, rec.getAdapter().getItemCount());
        List<String> texts = shownTexts(row(rec, 0));
        assertTrue(texts.toString(), texts.contains("张三丰") && texts.contains("1990-05-06 08:30"));
        assertEquals(View.VISIBLE, select.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void reportHubShowsBasicInfoInnateAndYearlyTabs() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        TabLayout tab = hub.findViewById(R.id.tab);
        int y = DateUtil.getCurrentYear();
        assertEquals(5, tab.getTabCount());
        assertEquals("基本信息", tab.getTabAt(0).getText());
        assertEquals("先天报告", tab.getTabAt(1).getText());
        assertEquals(y + "报告", tab.getTabAt(2).getText());
        assertEquals((y + 2) + "报告", tab.getTabAt(4).getText());
        assertEquals("张三丰", ((TextView) hub.findViewById(R.id.user_info_hint)).getText().toString());
        assertEquals("乾造:", ((TextView) hub.findViewById(R.id.star)).getText().toString());

        RecyclerView ess = tabList(hub, 0);
        assertTrue(shownTexts(row(ess, 0)).get(0).endsWith("星坐命"));
        assertTrue(shownTexts(row(ess, 2)).contains("代表人物"));

        RecyclerView innate = tabList(hub, 1);
        assertEquals(8, innate.getAdapter().getItemCount());
        assertTrue(shownTexts(row(innate, 0)).contains("免费查看"));
        assertTrue(shownTexts(row(innate, 1)).contains("¥19 解锁报告"));
        assertTrue(shownTexts(row(innate, 6)).contains("68元解锁全部先天报告"));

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
        assertEquals(300, shadowOf(form).getResultCode());

        Activity chart = AppTestSupport.startNext(form);
        assertTrue(chart instanceof HoroscopeActivityNew);
        assertTrue(chart.findViewById(R.id.btn).getVisibility() != View.VISIBLE);
        assertTrue(idleUntil(() -> "李小花".equals(text(chart, R.id.star_name)), 5000));
        assertEquals("坤造:", text(chart, R.id.textview18));
        assertEquals("2001年2月3日 4时", text(chart, R.id.star_birthday));
        assertEquals(1, text(chart, R.id.star_dizhi8).length());
        assertTrue(text(chart, R.id.palace1).length() > 0);
        assertTrue(idleUntil(() -> chart.findViewById(R.id.btn).getVisibility() == View.VISIBLE, 6000));
        tap(chart.findViewById(R.id.btn));
        assertEquals(100, shadowOf(chart).getResultCode());

        RecyclerView rec = select().findViewById(R.id.select_rec);
        assertEquals(2, rec.getAdapter().getItemCount());
        assertTrue(shownTexts(row(rec, 1)).contains("李小花"));
    }

    @Test
    public void noMoreThanTenPeopleCanBeAdded() {
        String cid = AppTestSupport.signIn();
        FateDataModel model = FateDataModel.getInstance();
        for (int i = 0; i <= 10; i++) {
            Map<String, Object> p = new HashMap<>();
            p.put("date", "1980-01-0" + (1 + i % 9) + " 10:00:00");
            p.put("userName", "亲友" + i);
            p.put("sex", 1);
            p.put("isSunTime", 0);
            StarId star = AppTestSupport.await(cb -> model.getStarById(null, p, cb));
            Map<String, Object> add = new HashMap<>();
            add.put("date", p.get("date"));
            add.put("name", p.get("userName"));
            add.put("sex", "1");
            add.put("natalChartId", star.getNatalChartId() + "");
            add.put("customerId", cid);
            AddUser added = AppTestSupport.await(cb -> model.addUserBatch(null, add, cb));
            assertEquals(i < 10 ? "1" : "0", added.getState());
            if (i == 10) assertEquals("最多添加10个档案", added.getMsg());
        }
        SelectActivity select = select();
        assertEquals(11, ((RecyclerView) select.findViewById(R.id.select_rec)).getAdapter().getItemCount());
        tap(select.findViewById(R.id.btn));
        assertNull(shadowOf(select).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您最多只能添加10个人"));
    }

    @Test
    public void firstUseAsksTheUserToConfirmTheirBirthData() {
        String cid = AppTestSupport.signIn();
        AppTestSupport.server().user(cid).put("isFir", 0);
        UserUtil.upDateUser();
        assertTrue(idleUntil(() -> UserUtil.isFir() == 0, 5000));
        SelectActivity select = select();
        tap(row(select.findViewById(R.id.select_rec), 0));
        Activity form = AppTestSupport.startNext(select);
        assertTrue(form instanceof CompleteInfoActivityNew);
        assertEquals("张三丰", text(form, R.id.complete_info_name));
        assertEquals("1990-05-06 08:30", text(form, R.id.complete_info_date_btn));
        assertEquals("确认信息", text(form, R.id.btn_ok));
        tap(form.findViewById(R.id.btn_ok));
        assertTrue(idleUntil(form::isFinishing, 5000));
        assertEquals(1, AppTestSupport.server().user(cid).get("isFir"));
        assertEquals(1, UserUtil.isFir());
        Intent chart = shadowOf(form).getNextStartedActivity();
        assertEquals(HoroscopeActivityNew.class.getName(), chart.getComponent().getClassName());
        assertEquals(AppTestSupport.server().user(cid).get("natalId"), chart.getIntExtra("natalChartId", 0));
    }

    @Test
    public void sourceIntroductionsListThePalaceAndItsStars() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView ess = tabList(hub, 0);
        tap(row(ess, 0).findViewById(R.id.toWhat));
        Activity life = AppTestSupport.startNext(hub);
        assertTrue(text(life, R.id.user_info_hint).startsWith("命宫: "));
        RecyclerView stars = life.findViewById(R.id.rec2);
        assertTrue(idleUntil(() -> stars.getAdapter() != null, 5000));

        AppTestSupport.settle(1000); // the hub starts one screen a second
        RecyclerView innate = tabList(hub, 1);
        tap(row(innate, 2).findViewById(R.id.toWhat));
        Activity source = AppTestSupport.startNext(hub);
        assertTrue(source instanceof SourceActivity);
        assertEquals("先天情感报告的来源", text(source, R.id.user_info_hint));
        assertTrue(idleUntil(() -> text(source, R.id.key_count).startsWith("夫妻宫主"), 5000));
        View screen = source.getWindow().getDecorView();
        assertTrue(shownTexts(screen).contains("你的夫妻宫的主星"));
        assertTrue(idleUntil(() -> shownTexts(screen).stream().anyMatch(t -> t.endsWith("星在夫妻宫具体的解读，请解锁报告查看")), 3000));
    }

    @Test
    public void yearlyReportsNeedAnAgeOverTwelve() {
        int y = DateUtil.getCurrentYear() - 10;
        AppTestSupport.signIn("17012120012", "王小宝", y + "-03-04 05:06:00", 1);
        ReportMainActivityNew hub = hub(select(), 0);
        View yearly = tabView(hub, 2);
        assertEquals(View.VISIBLE, yearly.findViewById(R.id.noAge).getVisibility());
        assertEquals(View.INVISIBLE, yearly.findViewById(R.id.rec).getVisibility());
    }

    @Test
    public void aSectionBoughtInPayActivityOpensOnlyOncePaid() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView innate = tabList(hub, 1);
        tap(row(innate, 1).findViewById(R.id.btn));
        Intent payIntent = shadowOf(hub).getNextStartedActivity();
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, payIntent).setup();
        PayActivity pay = payScreen.get();
        assertEquals("张三丰的先天事业报告", text(pay, R.id.title));
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("coupon/getCustomerUesCoupon")).contains("code=DB001"), 5000));
        idleUntil(() -> text(pay, R.id.endPrice).length() > 0, 3000);
        List<String> orders = AppTestSupport.server().orderNumbers();
        tap(pay.findViewById(R.id.btnPay));
        assertTrue(idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders.size(), 5000));
        AppTestSupport.settle(500); // the screen takes the order number from the answer
        String no = AppTestSupport.server().orderNumbers().get(AppTestSupport.server().orderNumbers().size() - 1);
        assertEquals("CongenitalCause", AppTestSupport.server().order(no).get("code"));

        EventBus.getDefault().post(new PayStatus(1)); // back from the WeChat app: PayActivity asks the server
        AppTestSupport.settle(1500);
        assertFalse(pay.isFinishing());
        assertEquals("0", AppTestSupport.server().order(no).get("payStatus"));

        assertTrue(AppTestSupport.server().markPaid(no));
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(idleUntil(pay::isFinishing, 5000));
        assertEquals(1, shadowOf(pay).getResultCode());
        shadowOf(hub).receiveResult(payIntent, 1, null);
        Activity report = AppTestSupport.startNext(hub);
        assertTrue(report instanceof LibraryReportInfoNewActivity);
        assertEquals("先天事业报告", text(report, R.id.title));
        RecyclerView sections = report.findViewById(R.id.rec);
        assertTrue(idleUntil(() -> sections.getAdapter().getItemCount() > 0, 5000));
        // each section heading shows its text below it
        assertTrue(idleUntil(() -> shownTexts(row(sections, 0)).stream().skip(1).anyMatch(t -> t.startsWith("张三丰日主")), 3000));
        assertTrue(idleUntil(() -> shownTexts(row(innate, 1)).contains("查看报告"), 5000));
        assertTrue(shownTexts(row(innate, 2)).contains("¥19 解锁报告"));

        RecyclerView yearly = tabList(hub, 2);
        tap(row(yearly, 1).findViewById(R.id.btn));
        ActivityController<PayActivity> yearlyPay = Robolectric.buildActivity(PayActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("coupon/getCustomerUesCoupon")).contains("code=DB006"), 5000));
        payScreen.destroy(); // the pay screens leave EventBus when they go
        yearlyPay.destroy();
    }

    @Test
    public void lifeReportUnlocksItsPatternsAfterThreeFriendsOpenTheShare() {
        String cid = AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView innate = tabList(hub, 1);
        tap(row(innate, 0).findViewById(R.id.btn));
        Activity life = AppTestSupport.startNext(hub);
        assertTrue(life instanceof LibraryReportLifeActivity);
        assertTrue(idleUntil(() -> text(life, R.id.countPattern).equals("你已成功邀请0人"), 5000));
        assertEquals("¥19 解锁报告", text(life, R.id.btn1));
        assertEquals("¥68购买全部先天报告", text(life, R.id.btn_all_buy));
        grantStorage();
        int shares = ShareAction.getShared().size();
        tap(life.findViewById(R.id.btnPattern));
        assertTrue(idleUntil(() -> ShareAction.getShared().size() > shares, 3000));

        for (int i = 0; i < 3; i++) AppTestSupport.server().shareOpened(cid);
        AppTestSupport.settle(1100);
        tap(row(innate, 0).findViewById(R.id.btn));
        Activity again = AppTestSupport.startNext(hub);
        assertTrue(idleUntil(() -> text(again, R.id.countPattern).equals("你已成功邀请3人"), 5000));
        assertEquals("已成功解锁格局", text(again, R.id.btnPattern));
    }

    @Test
    public void palaceChartOpensEachPalaceDetail() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        tap(row(tabList(hub, 1), 0).findViewById(R.id.toWhat));
        Activity chart = AppTestSupport.startNext(hub);
        assertTrue(chart instanceof PalaceActivity);
        assertTrue(idleUntil(() -> text(chart, R.id.palace1).length() > 0, 5000));
        assertEquals("张三丰", text(chart, R.id.star_name));
        String palace = text(chart, R.id.palace1);
        tap(chart.findViewById(R.id.horoscope1));
        Activity info = AppTestSupport.startNext(chart);
        assertTrue(info instanceof PalaceInfoActivity);
        assertTrue(idleUntil(() -> text(info, R.id.palace_introduction).startsWith(palace + "位于"), 5000));
        assertEquals(palace, text(info, R.id.palace_name));
    }

    @Test
    public void reportIntroductionBuysThroughWeChatAndOpensTheOldReportScreen() {
        String cid = AppTestSupport.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryReportIntroduceActivity.class);
        intent.putExtra("toReportTag", "人际"); // as home's InnateReportCard sends it for an unbought report
        intent.putExtra("toReportType", 0);
        intent.putExtra("year", 0);
        intent.putExtra("name", UserUtil.getRealName());
        intent.putExtra("natalChartId", "" + UserUtil.getNatalId());
        Activity intro = Robolectric.buildActivity(LibraryReportIntroduceActivity.class, intent).setup().get();
        assertEquals("先天人际报告", text(intro, R.id.toolbar_title));
        assertTrue(idleUntil(() -> text(intro, R.id.btn).equals("¥19 解锁报告"), 5000));
        tap(intro.findViewById(R.id.btn));
        List<String> orders = AppTestSupport.server().orderNumbers();
        tap(AppTestSupport.findInWindows(R.id.weiXinPay));
        assertTrue(idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders.size(), 5000));
        AppTestSupport.settle(500); // the screen takes the order number from the answer
        String no = AppTestSupport.server().orderNumbers().get(AppTestSupport.server().orderNumbers().size() - 1);
        assertEquals("CongenitalFriend", AppTestSupport.server().order(no).get("code"));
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
    }

    @Test
    public void couponBannerSharesThenClaimsTheBundleCoupon() {
        String cid = AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        RecyclerView innate = tabList(hub, 1);
        tap(row(innate, 7).findViewById(R.id.cons));
        grantStorage();
        int shares = ShareAction.getShared().size();
        tap(AppTestSupport.findInWindows(R.id.shareBtn));
        assertTrue(idleUntil(() -> ShareAction.getShared().size() > shares, 3000));
        assertEquals(1, AppTestSupport.server().user(cid).get("reportAllCoupon"));
        tap(AppTestSupport.findInWindows(R.id.popup_bg));

        AppTestSupport.server().shareOpened(cid);
        UserUtil.upDateUser();
        assertTrue(idleUntil(() -> UserUtil.getReportAllCoupon() == 2, 5000));
        AppTestSupport.settle(1100);
        ReportMainActivityNew again = hub(select(), 0);
        RecyclerView banner = tabList(again, 1);
        tap(row(banner, 7).findViewById(R.id.cons));
        TextView claim = (TextView) AppTestSupport.findInWindows(R.id.shareBtn);
        assertEquals("立即领取", claim.getText().toString());
        tap(claim);
        assertTrue(idleUntil(() -> UserUtil.getReportAllCoupon() == 3, 5000));
        assertEquals(7, banner.getAdapter().getItemCount());
        assertEquals(3, AppTestSupport.server().user(cid).get("reportAllCoupon"));
        assertTrue(ShadowToast.showedToast("领取成功"));
    }

    // ---- helpers ----

    private static SelectActivity select() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(idleUntil(() -> startPage(main) != null, 3000));
        tap(startPage(main).getView().findViewById(R.id.btn));
        SelectActivity select = (SelectActivity) AppTestSupport.startNext(main);
        RecyclerView rec = select.findViewById(R.id.select_rec);
        assertTrue(idleUntil(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0, 5000));
        return select;
    }

    private static StartLibraryFragmentNew startPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof LibraryFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof StartLibraryFragmentNew && c.getView() != null) return (StartLibraryFragmentNew) c;
        return null;
    }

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
                boolean match = index == 0 ? f instanceof EssInfoFragment
                        : f instanceof ReportFragment && (index == 1) == (f.getArguments().getInt("year") == 0)
                        && (index == 1 || f.getArguments().getInt("year") == DateUtil.getCurrentYear() + index - 2);
                if (match && f.getView() != null) {
                    rec[0] = f.getView();
                    return ((RecyclerView) rec[0].findViewById(R.id.rec)).getAdapter() != null || f.getView().findViewById(R.id.noAge) != null
                            && f.getView().findViewById(R.id.noAge).getVisibility() == View.VISIBLE;
                }
            }
            return false;
        }, 5000));
        return rec[0];
    }

    /** Clicks once the looper has settled (ButterKnife re-arms its click debounce by a post). */
    private static void tap(View v) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        v.performClick();
    }

    /** The user allows the storage access that ShareUtil asks for before sharing. */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row's view, scrolled into place. */
    static View row(RecyclerView rec, int position) {
        rec.scrollToPosition(position);
        idleUntil(() -> rec.findViewHolderForAdapterPosition(position) != null, 2000);
        RecyclerView.ViewHolder h = rec.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }
}
