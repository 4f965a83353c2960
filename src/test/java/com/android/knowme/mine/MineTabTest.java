/*
 * Robolectric tests that drive the Mine tab of MainActivity and the screens it opens, checking
 * both what the screens show and what the server then holds for the signed-in user. Each test
 * signs in, opens Mine through openMine or fromMine, and moves between activities with click,
 * which spaces starts past a one-second guard. Results that arrive asynchronously are awaited with
 * AppTestSupport.idleUntil. Server data is seeded first through model, which calls FateDataModel
 * methods by reflection, or through paidReport, which places a report order and marks it paid.
 * Assertions read lists through list, row, count and tabCounts.
 */
package com.android.knowme.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.utils.ParHelper;
import java.lang.reflect.Method;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameLibraryActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.OwnNameLikeVoteActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnUnscrambleActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import com.android.knowme.ui.uimodules.loding.ui.LoginBindPhoneActivity;
import com.android.knowme.widgets.PhoneCode;
import androidx.test.platform.app.InstrumentationRegistry;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.umeng.socialize.UMShareAPI;
import org.greenrobot.eventbus.EventBus;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import java.time.LocalDate;
import java.util.List;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.android.knowme.ui.uimodules.loding.ui.LoginActivity;
import com.android.knowme.ui.uimodules.loding.ui.CompleteInfoActivity;
import com.android.knowme.ui.uimodules.mine.ui.*;
import com.android.knowme.ui.uimodules.mine.ui.setting.*;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.widgets.rili.WheelView;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Wall-clock time of the last click() call. It starts at 0, so the first click only settles;
     * each later click waits out the gap from the one before, across every activity in the test.
     */
    private static long lastClick;
    /**
     * Customer id returned by signIn, used to look this user up on the server in assertions.
     */
    private String cid;
    private MainActivity main;
    /**
     * Kept so m4 can pause and resume MainActivity, which makes the Mine page reload after
     * subscribing.
     */
    private ActivityController<MainActivity> mainCtl;
    /**
     * Root view of the Mine fragment, set by openMine; fromMine opens Mine only while this is
     * still null.
     */
    private View mine;

    @Before
    public void signIn() {
        // Runs before every test, so each one starts signed in.
        cid = AppTestSupport.signIn();
    }

    /** MainActivity, bottom item item_mine clicked; returns the Mine page's root. */
    private View openMine() {
        // setup() takes MainActivity through create, start and resume and makes it visible before
        // the bottom item is clicked.
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        main.findViewById(R.id.item_mine).performClick();
        // The condition never holds, so this call only idles up to its 300 ms limit, giving the
        // fragment switch time to run before the fragments are read.
        AppTestSupport.idleUntil(() -> false, 300);
        // If no attached fragment is a MineFragment, mine keeps its previous value, which is null
        // on the first call.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        return mine;
    }

    private static String text(Activity a, int id) {
        // Searching the decor view finds ids anywhere in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException; either fails the test at this lookup.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void m1_minePageShowsDotCountsAndSubscription() {
        openMine();
        // The message badge turns visible once the Mine data has loaded. Only after that are the
        // two counters read: textView137 must become 1 and textView136 must be 0.
        assertTrue(AppTestSupport.idleUntil(() -> mine.findViewById(R.id.tv_message_count).getVisibility() == View.VISIBLE, 5000));
        assertTrue(AppTestSupport.idleUntil(() -> text(mine, R.id.textView137).equals("1"), 5000));
        assertEquals("0", text(mine, R.id.textView136));
        // An unsubscribed user sees 我要订阅; m4 checks that this turns into 我已订阅.
        assertEquals("我要订阅", text(mine, R.id.btn_huati));
    }

    /** Clicks the view with this id on the Mine page and returns the activity it started. */
    private Activity fromMine(int id) {
        // Opens Mine only once per test; later calls reuse the same MainActivity and page.
        if (mine == null) openMine();
        mine.findViewById(id).performClick();
        // Returns the activity that the click started, so a test can keep clicking inside it.
        return AppTestSupport.startNext(main);
    }

    /** Clicks once BaseActivity's 1 s guard between starts (wall clock) has passed. */
    private static Activity click(Activity a, int id) {
        // A short settle first lets pending UI work finish before the gap is measured.
        AppTestSupport.settle(50);
        // Waits until more than 1050 ms have passed since the previous click, which keeps 50 ms
        // clear of the 1 s guard. Example: a click at t=0 lets the next one go at about t=1051;
        // the 1200 ms limit covers this worst case.
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() - lastClick > 1050, 1200);
        // Recorded before the click, so the next call measures its gap from this start.
        lastClick = System.currentTimeMillis();
        a.findViewById(id).performClick();
        return AppTestSupport.startNext(a);
    }

    private static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // -1 stands for a list with no adapter yet. No awaited count (0 or more) matches it, so
        // idleUntil keeps waiting.
        return ad == null ? -1 : ad.getItemCount();
    }

    @Test
    public void m2_settingsFeedbackAgreementPrivacyAndDeleteAccount() {
        Activity setting = fromMine(R.id.img_setting);
        assertTrue(setting instanceof SettingActivity);
        Activity feedback = click(setting, R.id.setting_feedback);
        // Submitting with no text must show the toast and send nothing; after the settle the
        // server has no user/subIdea query.
        feedback.findViewById(R.id.submit_feedback_btn).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的反馈信息"));
        AppTestSupport.settle(50);
        assertNull(AppTestSupport.server().lastQuery("user/subIdea"));
        ((EditText) feedback.findViewById(R.id.et_feddback_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.submit_feedback_btn).performClick();
        // With text entered, the feedback screen finishes once the submission succeeds.
        assertTrue(AppTestSupport.idleUntil(feedback::isFinishing, 5000));
        assertTrue(ShadowToast.showedToast("提交成功"));
        // Each click goes through click(), so the 1 s start guard has passed since the previous
        // screen opened.
        assertTrue(click(setting, R.id.setting_user_protocol) instanceof UserProtocolActivity);
        assertTrue(click(setting, R.id.setting_intimity) instanceof IntimityActivity);
        Activity delete = click(setting, R.id.setting_delete_user);
        // Deleting the account must open LoginActivity with quit=2, remove the user on the server
        // and clear the stored customer id.
        delete.findViewById(R.id.delete_user_btn).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(delete).peekNextStartedActivity() != null, 5000));
        Intent login = shadowOf(delete).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("quit", 0));
        assertNull(AppTestSupport.server().user(cid));
        assertEquals("", UserUtil.getCustomerId());
    }

    @Test
    public void m3_systemMessagesListed() {
        Activity messages = fromMine(R.id.img_message);
        assertTrue(messages instanceof SystemMessageActivity);
        // The signed-in user has exactly one system message, and the screen shows the welcome
        // text.
        assertTrue(AppTestSupport.idleUntil(() -> count(messages, R.id.rvList) == 1, 5000));
        assertTrue(AppTestSupport.shownTexts(messages.getWindow().getDecorView()).toString().contains("欢迎来到知我"));
    }

    /**
     * Buys plan 2, priced 30 and expected to last three months. The first PayStatus(1) broadcast
     * arrives while the order is still unpaid on the server and must leave PayActivity open and
     * the user unsubscribed. Only after markPaid does the same broadcast finish PayActivity with
     * result 1, show the expiry on the subscribe screen and update the Mine page.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void m4_subscriptionUnpaidStaysUnsubscribedTestPaidShowsExpiry() {
        UMShareAPI.setWeChatInstalled(true);
        Activity sub = fromMine(R.id.btn_huati);
        assertTrue(sub instanceof SubscribeActivity);
        // Waits for the plan list to load, then checks that the second plan's price reads 30.
        assertTrue(AppTestSupport.idleUntil(() -> text(sub, R.id.subscribe_tab_item_price2).equals("30"), 5000));
        // the banner, 立即订阅 and the four plans show on the screen with a height
        for (int id : new int[]{R.id.banner, R.id.subscribe_btn, R.id.subscribe_tab_item_view1, R.id.subscribe_tab_item_view2,
                R.id.subscribe_tab_item_view3, R.id.subscribe_tab_item_view4}) {
            assertTrue(sub.findViewById(id).isShown());
            AppTestSupport.onScreen(sub.findViewById(id));
        }
        // Plan 2 has to be selected before subscribing; the order check below expects type 2.
        AppTestSupport.tap(sub.findViewById(R.id.subscribe_tab_item_view2));
        AppTestSupport.tap(sub.findViewById(R.id.subscribe_btn));
        Activity pay = AppTestSupport.startNext(sub);
        assertTrue(pay instanceof PayActivity);
        // PayActivity receives the endpoint it orders from in the url extra.
        assertEquals("pay/topicDy", pay.getIntent().getStringExtra("url"));
        AppTestSupport.settle(300);
        pay.findViewById(R.id.btnPay).performClick();
        // Snapshot taken before paying. The new order is the entry at index orders.size(); with 3
        // earlier orders it is get(3).
        List<String> orders = AppTestSupport.server().orderNumbers();
        assertTrue(AppTestSupport.idleUntil(() -> !orders.equals(AppTestSupport.server().orderNumbers()), 5000));
        String no = AppTestSupport.server().orderNumbers().get(orders.size());
        assertEquals("2", AppTestSupport.server().order(no).get("type"));
        // A success status while the order is still unpaid on the server must not subscribe the
        // user.
        EventBus.getDefault().post(new PayStatus(1));
        AppTestSupport.settle(500);
        assertFalse(pay.isFinishing());
        assertEquals("0", AppTestSupport.server().user(cid).get("isDy"));
        assertFalse(text(sub, R.id.subscribe_tv).contains("有效期"));
        // The order is marked paid, and the same broadcast is then sent again.
        AppTestSupport.server().markPaid(no);
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(AppTestSupport.idleUntil(pay::isFinishing, 5000));
        assertEquals(1, shadowOf(pay).getResultCode());
        // Gives sub the result code 1 and resumes it by hand, as returning from PayActivity would.
        shadowOf(sub).receiveResult(pay.getIntent(), 1, null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(sub);
        // Expected text is today plus three months with the dashes of yyyy-MM-dd replaced by
        // slashes, giving yyyy/MM/dd.
        String expiry = LocalDate.now().plusMonths(3).toString().replace("-", "/");
        assertTrue(AppTestSupport.idleUntil(() -> text(sub, R.id.subscribe_tv).equals("订阅有效期至" + expiry), 5000));
        assertNotNull(AppTestSupport.findInWindows(R.id.txt_show_type_sure));
        String dy = LocalDate.now().plusMonths(3).toString();
        // UserUtil keeps the same date in its dash form.
        assertTrue(AppTestSupport.idleUntil(() -> dy.equals(UserUtil.getDyTime()), 5000));
        // Pausing and resuming MainActivity is what makes the Mine page show the new subscription
        // below.
        mainCtl.pause().resume();
        assertEquals("订阅权益" + dy + "截止", text(mine, R.id.text_dy_info));
        assertEquals("我已订阅", text(mine, R.id.btn_huati));
    }

    @Test
    public void m5_profileRenameAvatarBindPhoneEditInfo() throws Exception {
        // Tapping the nickname opens the profile screen.
        Activity info = fromMine(R.id.txt_nick_name);
        assertTrue(info instanceof MineInfoActivity);
        info.findViewById(R.id.name).performClick();
        AppTestSupport.settle(50);
        ((EditText) AppTestSupport.findInWindows(R.id.text_et_name)).setText("小明");
        // Confirming the rename popup must store 小明 as nickName on the server and show the success
        // toast.
        AppTestSupport.findInWindows(R.id.popup_btn_name_ok).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "小明".equals(AppTestSupport.server().user(cid).get("nickName")), 5000));
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("用户名修改成功"), 5000));

        // Storage permissions are granted first; the avatar tap is then expected to start an
        // ACTION_OPEN_DOCUMENT picker.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.settle(50);
        info.findViewById(R.id.user_head).performClick();
        // The pending start-for-result is taken so its intent can be answered with receiveResult.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // A real JPEG is written, so the app has an image it can read at the picked Uri.
        File picked = jpeg(new File(info.getCacheDir(), "picked.jpg"));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Returning the picked image leads to a crop request. Its EXTRA_OUTPUT Uri names the file
        // the crop would fill, so the test writes a JPEG there before answering RESULT_OK with no
        // data.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload is done once the server's portrait field is no longer empty.
        assertTrue(AppTestSupport.idleUntil(() -> !"".equals(AppTestSupport.server().user(cid).get("portrait")), 5000));
        String url = (String) AppTestSupport.server().user(cid).get("portrait");
        // The stored file is looked up by the part of the url after the last slash, e.g.
        // ".../x.jpg" gives "x.jpg", and it must hold bytes.
        assertTrue(AppTestSupport.server().file(url.substring(url.lastIndexOf('/') + 1)).length > 0);

        Activity bind = click(info, R.id.user_info_btn_set_phone);
        assertTrue(bind instanceof LoginBindPhoneActivity);
        // The bind screen must be started with phoneType 1.
        assertEquals(1, bind.getIntent().getIntExtra("phoneType", 0));
        ((EditText) bind.findViewById(R.id.login_et_input)).setText("13912345678");
        bind.findViewById(R.id.login_get_code).performClick();
        // Waits until the server has issued a code for this number, then types it into each
        // EditText of PhoneCode. No submit tap follows: the screen is expected to finish on its
        // own once the code is filled in.
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().lastCode("13912345678") != null, 5000));
        PhoneCode code = bind.findViewById(R.id.login_phone_code);
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) ((EditText) code.getChildAt(i)).setText(AppTestSupport.server().lastCode("13912345678"));
        }
        assertTrue(AppTestSupport.idleUntil(bind::isFinishing, 5000));
        assertEquals("13912345678", AppTestSupport.server().user(cid).get("phone"));

        Activity edit = click(info, R.id.edit_info);
        assertTrue(edit instanceof CompleteInfoMineActivity);
        // Editing from the profile starts the screen in type 7, the mode that m6 goes through.
        assertEquals(7, edit.getIntent().getIntExtra("type", 0));
    }

    /**
     * Writes a 120x120 solid red JPEG at quality 90 to f and returns f. Try-with-resources closes
     * the stream even if compress throws.
     */
    private static File jpeg(File f) throws Exception {
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void m6_editBirthInfoType7() {
        Activity info = fromMine(R.id.txt_nick_name);
        Activity edit = click(info, R.id.edit_info);
        assertTrue(edit instanceof CompleteInfoMineActivity);
        // The edit screen first shows a dialog whose confirm button reads 继续修改. Confirming it
        // shows the form with the saved name.
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.pin_dialog_sure) != null, 3000));
        assertEquals("继续修改", ((TextView) AppTestSupport.findInWindows(R.id.pin_dialog_sure)).getText().toString());
        AppTestSupport.findInWindows(R.id.pin_dialog_sure).performClick();
        AppTestSupport.settle(50);
        assertEquals("张三丰", text(edit, R.id.complete_info_name));
        ((EditText) edit.findViewById(R.id.complete_info_name)).setText("张");
        // A one-character name is refused with a toast.
        click(edit, R.id.btn_ok);
        assertTrue(ShadowToast.showedToast("真实姓名必须大于2个字"));
        ((EditText) edit.findViewById(R.id.complete_info_name)).setText("张三丰");
        click(edit, R.id.btn_ok);
        // Putting the saved name back with nothing else changed is refused as unchanged.
        assertTrue(ShadowToast.showedToast("您的信息没有改变不需要更新"));
        AppTestSupport.settle(50);
        // Switching to girl is a real change. OK then asks 确认更新, and confirming saves sex 2 both
        // on the server and in UserUtil.
        edit.findViewById(R.id.tv_radGirl).performClick();
        click(edit, R.id.btn_ok);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.pin_dialog_sure) != null, 3000));
        assertEquals("确认更新", ((TextView) AppTestSupport.findInWindows(R.id.pin_dialog_sure)).getText().toString());
        AppTestSupport.findInWindows(R.id.pin_dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(edit::isFinishing, 5000));
        assertEquals(2, AppTestSupport.server().user(cid).get("sex"));
        assertEquals(2, UserUtil.getSex());
        // The own_my_info entry on Mine opens CompleteInfoActivity in type 7 with the saved name
        // already filled in.
        Activity loding = fromMine(R.id.own_my_info);
        assertTrue(loding instanceof CompleteInfoActivity);
        assertEquals(7, loding.getIntent().getIntExtra("type", 0));
        assertEquals("张三丰", text(loding, R.id.complete_info_name));
    }

    /**
     * Checks that a change to the birthplace alone counts as a change. The user starts with
     * province and city 北京市, the test picks 河北省, and the server must then hold 河北省 with its first
     * city.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp") // the birthplace row lies below the default screen
    public void m6b_editOnlyTheBirthplaceIsSaved() {
        // a user whose birth info was saved with true solar time and a birthplace
        model("bindPhoneState", "natalChartId", UserUtil.getNatalId(), "realName", "张三丰", "date", "1990-05-06 08:30:00", "sex", 1, "provincial", "北京市", "city", "北京市");
        // The call above stores birth data with a birthplace through bindPhoneState; this line
        // copies the server's user info into UserUtil, so the edit screen starts from it.
        UserUtil.upDateUser((UserInfo) model("getUserInfo"));
        Activity edit = click(fromMine(R.id.txt_nick_name), R.id.edit_info);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.pin_dialog_sure) != null, 3000));
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.pin_dialog_sure));
        assertEquals("北京市-北京市", text(edit, R.id.complete_info_address));
        // The tap is repeated inside the wait because the picker opens only once province.json has
        // loaded.
        assertTrue(AppTestSupport.idleUntil(() -> {
            AppTestSupport.tap(edit.findViewById(R.id.complete_info_address)); // opens once province.json is loaded
            return AppTestSupport.findInWindows(R.id.optionspicker) != null;
        }, 5000));
        // the province wheel turned to 河北省 and let go; its first city is 石家庄市
        ((WheelView) AppTestSupport.findInWindows(R.id.options1)).setCurrentItem(2);
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.options1));
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.popup_timing_btn_confirm));
        assertEquals("河北省-石家庄市", text(edit, R.id.complete_info_address));
        AppTestSupport.tap(edit.findViewById(R.id.btn_ok));
        // The unchanged toast must not appear; the confirm dialog comes instead.
        assertFalse("told that nothing changed", ShadowToast.showedToast("您的信息没有改变不需要更新"));
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.pin_dialog_sure) != null, 3000));
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.pin_dialog_sure));
        assertTrue(AppTestSupport.idleUntil(edit::isFinishing, 5000));
        assertEquals("石家庄市", AppTestSupport.server().user(cid).get("city"));
        assertEquals("河北省", AppTestSupport.server().user(cid).get("provincial"));
    }

    /**
     * Changing sex and the birth minute in the same edit must warn that paid reports lapse.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void m6c_sexAndMinuteChangedTogetherWarnThatPaidReportsLapse() {
        Activity edit = click(fromMine(R.id.txt_nick_name), R.id.edit_info);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.pin_dialog_sure) != null, 3000));
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.pin_dialog_sure));
        AppTestSupport.tap(edit.findViewById(R.id.tv_radGirl));
        AppTestSupport.tap(edit.findViewById(R.id.complete_info_date_btn));
        WheelView minute = (WheelView) AppTestSupport.findInWindows(R.id.min);
        // Moves the minute wheel one step, turning the stored 08:30 into 08:31.
        minute.setCurrentItem(minute.getCurrentItem() + 1);
        AppTestSupport.tap(minute);
        AppTestSupport.tap(AppTestSupport.findInWindows(R.id.popup_timing_btn_confirm));
        assertEquals("1990-05-06 08:31", text(edit, R.id.complete_info_date_btn));
        click(edit, R.id.btn_ok);
        // After OK, the warning appears in the dialog that holds txt_show_type_sure.
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.txt_show_type_sure) != null, 3000));
        String warning = ((TextView) AppTestSupport.findInWindows(R.id.txt_show_type_sure)).getText().toString();
        assertTrue(warning, warning.contains("已付费报告将失效"));
    }

    /** A FateDataModel call as the app's screens make it (customerId added), answered by the stand-in. */
    private static Object model(String method, Object... kv) {
        // Every call carries the signed-in customerId. A later pair with the same key overrides
        // it, since the map keeps the last put.
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        // kv is read as key, value pairs: ("surname", "王", "sex", "1") puts surname=王 and sex=1.
        // An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        // Uses the first public FateDataModel method with this name and three parameters. It is
        // called with a null first argument, the map and the callback that await blocks on, and
        // the callback's result is returned.
        for (Method m : FateDataModel.class.getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == 3) {
                return AppTestSupport.<Object>await(cb -> {
                    try {
                        m.invoke(FateDataModel.getInstance(), null, p, cb);
                    } catch (ReflectiveOperationException e) {
                        // Reflection failures become an AssertionError, so the test fails with the
                        // cause attached.
                        throw new AssertionError(e);
                    }
                });
            }
        }
        // No three-parameter method has this name.
        throw new AssertionError(method);
    }

    /** A paid report order, with the code and goods name that the report screens send. */
    private static String paidReport(String code, String goodsName) {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        p.put("code", code);
        p.put("amount", 6.0);
        p.put("goodsName", goodsName);
        p.put("goodsDesc", "先天事业报告");
        p.put("year", 0);
        p.put("natalChartId", UserUtil.getNatalId());
        // The number of orders before is kept, so the new order sits at index before; with 4
        // earlier orders it is get(4).
        int before = AppTestSupport.server().orderNumbers().size();
        // The callback body is empty; the order is read from the server, not from the response.
        new ParHelper<>(FateDataModel.getInstance()).getOrder(p, "pay/reportOrder", new ParHelper.BaseCallback<ParOrder>() {
        });
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().orderNumbers().size() > before, 5000));
        String no = AppTestSupport.server().orderNumbers().get(before);
        // markPaid must return true for the order just placed.
        assertTrue(AppTestSupport.server().markPaid(no));
        return no;
    }

    /**
     * Returns the first of rvList, recyclerview or answerKnowRec found under root, or null when
     * none is there.
     */
    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.rvList);
        rv = rv != null ? rv : root.findViewById(R.id.recyclerview);
        return rv != null ? rv : root.findViewById(R.id.answerKnowRec);
    }

    private static View row(View root, int pos) {
        // Rows not laid out yet give null, so callers wait for a non-null row before tapping it.
        RecyclerView.ViewHolder h = list(root).findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    /** The rvList item counts of the fragments (tabs) the activity holds, in tab order. */
    private static List<Integer> tabCounts(Activity a) {
        List<Integer> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Fragments with no view or no list are skipped, so the result can be shorter than the
            // tab count: m11 has three tabs but expects two counts.
            if (f.getView() != null && list(f.getView()) != null) out.add(list(f.getView()).getAdapter().getItemCount());
        }
        return out;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void m7_likedTopicsOpenAndUnlike() {
        // Seeds a liked topic, rs02, through getTopIcListPage.
        model("getTopIcListPage", "topicId", "rs02");
        Activity love = fromMine(R.id.own_love_topic_layout);
        assertTrue(love instanceof OwnLoveSayActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(love, R.id.rvList) == 1 && row(root(love), 0) != null, 5000));
        // The row icon must come from ic_topic_rs, matching the rs type of rs02.
        assertEquals(R.drawable.ic_topic_rs, shadowOf(((android.widget.ImageView) row(root(love), 0).findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());
        row(root(love), 0).findViewById(R.id.rl_item_bg).performClick();
        // Tapping the row must open AnswerQuesDetailActivity for rs02.
        Intent open = shadowOf(love).getNextStartedActivity();
        assertEquals(AnswerQuesDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("rs02", open.getStringExtra("topicid"));
        // Delete, then confirm: the server must receive topic/cancelTopicCollect with
        // topicId=rs02, the list must empty, and the server's liked list must be empty too.
        row(root(love), 0).findViewById(R.id.item_delete).performClick();
        AppTestSupport.findInWindows(R.id.pin_dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().lastQuery("topic/cancelTopicCollect") != null, 5000));
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("topic/cancelTopicCollect")).contains("topicId=rs02"), 5000));
        assertEquals(0, count(love, R.id.rvList));
        assertTrue(((LikeTopIcListEntity) model("getLikeTopIcList")).getTopicList().isEmpty());
    }

    @Test
    public void m8_collectionsTopicsAndArticlesTabs() {
        // One liked topic and one collected article (artId 2) should give one row in each of the
        // two tabs.
        model("getTopIcListPage", "topicId", "cy03");
        model("addUserSimple", "artId", 2, "genre", "add");
        Activity collect = fromMine(R.id.own_collect_say_layout);
        assertTrue(collect instanceof CollectActivity);
        TabLayout tabs = collect.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("知识文章", tabs.getTabAt(1).getText().toString());
        // The result of this wait is not asserted; the assertEquals below reports the actual
        // counts if it times out.
        AppTestSupport.idleUntil(() -> tabCounts(collect).equals(Arrays.asList(1, 1)), 5000);
        assertEquals(Arrays.asList(1, 1), tabCounts(collect));
    }

    @Test
    public void m9_namingRecordsOpenAndDelete() {
        // Seeds one naming record for the surname 王.
        model("getNameList", "surname", "王", "sex", "1", "date", "2024-01-01 08:00:00", "type", 0);
        Activity rec = fromMine(R.id.mine_to_name_record);
        assertTrue(rec instanceof NameHistoryMineActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(rec, R.id.rvList) == 1 && row(root(rec), 0) != null, 5000));
        // Tapping the row opens NameLibraryActivity with the surname as its name extra. The delete
        // button then removes the record through naming/delNameRecord.
        AppTestSupport.tap(row(root(rec), 0).findViewById(R.id.rl_item_bg));
        Intent open = shadowOf(rec).getNextStartedActivity();
        assertEquals(NameLibraryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("王", open.getStringExtra("name"));
        AppTestSupport.tap(row(root(rec), 0).findViewById(R.id.item_delete));
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().lastQuery("naming/delNameRecord") != null, 5000));
        assertEquals(0, count(rec, R.id.rvList));
    }

    @Test
    public void m10_nameAnalysisRecordsOpen() {
        // Seeds one name analysis for 王子涵. Its row opens NameUnUnscrambleActivity with only the
        // given name 子涵.
        model("getSolutionName", "surname", "王", "name", "子涵", "date", "2020-02-02 10:00:00", "sex", "2");
        Activity rec = fromMine(R.id.mine_to_un_name_record);
        assertTrue(rec instanceof NameUnHistoryMineActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(rec, R.id.rvList) == 1 && row(root(rec), 0) != null, 5000));
        AppTestSupport.tap(row(root(rec), 0).findViewById(R.id.rl_item_bg));
        Intent open = shadowOf(rec).getNextStartedActivity();
        assertEquals(NameUnUnscrambleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("子涵", open.getStringExtra("name"));
    }

    @Test
    public void m11_myPrayersTabs() {
        // Seeds one prayer; the first tab with a list must show it and the second must be empty.
        model("getPrayResponse", "content", "家人平安", "days", 7, "genre", "1");
        Activity pray = fromMine(R.id.pray_record);
        assertTrue(pray instanceof MyPrayMineActivity);
        assertEquals(3, ((TabLayout) pray.findViewById(R.id.tabLayout)).getTabCount());
        AppTestSupport.idleUntil(() -> !tabCounts(pray).isEmpty() && tabCounts(pray).get(0) == 1, 5000);
        assertEquals(Arrays.asList(1, 0), tabCounts(pray));
    }

    @Test
    public void m12_relativesListAndDelete() {
        // Creates a chart for 李四 and adds it as a 朋友 relation. The list must then hold two rows,
        // with 李四 in the second.
        StarId star = (StarId) model("getStarById", "date", "1992-03-04 05:06:00", "userName", "李四", "sex", 2, "isSunTime", 0);
        model("addUserBatch", "natalChartId", star.getNatalChartId(), "name", "李四", "relationship", "朋友");
        Activity rel = fromMine(R.id.own_report_manager_view);
        assertTrue(rel instanceof OwnReportManagerActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(rel, R.id.rvList) == 2 && row(root(rel), 1) != null, 5000));
        assertTrue(AppTestSupport.shownTexts(row(root(rel), 1)).toString().contains("李四"));
        row(root(rel), 1).findViewById(R.id.item_delete).performClick();
        AppTestSupport.settle(50);
        // After the confirmed delete, one row remains in the list and one relation remains on the
        // server.
        AppTestSupport.findInWindows(R.id.pin_dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> count(rel, R.id.rvList) == 1, 5000));
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().lastQuery("user/deleteCustomerRelation") != null, 5000));
        assertEquals(1, ((LibraryMainUser) model("getLibraryMainUser", "page", 1)).getCustomerRelation().size());
    }

    @Test
    public void m13_likedNames() {
        model("getCollectName", "name", "张子涵", "surname", "张");
        Activity liked = fromMine(R.id.own_love_name_layout);
        assertTrue(liked instanceof OwnNameLikeVoteActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(liked, R.id.rvList) == 1, 5000));
    }

    @Test
    public void m14_payRecordsByMonth() {
        // One paid report order should appear as one row for the current month.
        paidReport("CongenitalCause", "张三丰的先天事业报告");
        Activity rec = fromMine(R.id.own_pay_history_layout);
        assertTrue(rec instanceof OwnPayRecordActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(rec, R.id.rvList) == 1, 5000));
        // The record query must carry date= followed by the first seven characters of today's ISO
        // date, i.e. yyyy-MM.
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("pay/getPayRecord")).contains("date=" + LocalDate.now().toString().substring(0, 7)), 5000));
        // Shown form: year, 年, two-digit month, 月; month 3 reads 03月.
        String month = LocalDate.now().getYear() + "年" + String.format("%02d", LocalDate.now().getMonthValue()) + "月";
        assertEquals(month, text(rec, R.id.txt_date));
        AppTestSupport.settle(50);
        // The month popup lists exactly one month, and choosing it reloads the same single row.
        rec.findViewById(R.id.rl_date_pop).performClick();
        RecyclerView months = (RecyclerView) AppTestSupport.findInWindows(R.id.rv_popList);
        assertTrue(AppTestSupport.idleUntil(() -> months.findViewHolderForAdapterPosition(0) != null, 3000));
        assertEquals(1, months.getAdapter().getItemCount());
        months.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> count(rec, R.id.rvList) == 1, 5000));
    }

    @Test
    public void m15_purchasedReportsOpenTheReport() {
        // the innate bundle is listed as the five reports that it unlocks
        paidReport("Congenita", "张三丰的先天运势报告包");
        // Buying code Congenita, the innate bundle, must list five purchased reports. The first
        // row opens LibraryReportInfoActivity titled 先天事业报告, and its analysis number must load.
        Activity rec = fromMine(R.id.own_pay_alredy_layout);
        assertTrue(rec instanceof OwnReportAleradyActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(rec, R.id.rvList) == 5 && row(root(rec), 0) != null, 5000));
        AppTestSupport.tap(row(root(rec), 0));
        Activity report = AppTestSupport.startNext(rec);
        assertTrue(report instanceof LibraryReportInfoActivity);
        assertEquals("先天事业报告", text(report, R.id.title));
        assertTrue(AppTestSupport.idleUntil(() -> text(report, R.id.indexAnalysisNum).length() > 0, 5000));
    }

    @Test
    public void m16_couponsBothTabs() {
        // Claims coupons C003 and C008, then passes the first listed coupon's id to addUser. Each
        // of the two tabs is then expected to hold one coupon.
        model("getNewCoupon", "code", "C003,C008", "source", "sysCoupon");
        MyCoupon mine = (MyCoupon) model("getMyCoupons", "genre", "1");
        model("addUser", "couponId", mine.getCoupon().get(0).getId());
        Activity coupons = fromMine(R.id.my_coupon);
        assertTrue(coupons instanceof MyCouponActivity);
        assertEquals(2, ((TabLayout) coupons.findViewById(R.id.tab)).getTabCount());
        assertTrue(AppTestSupport.idleUntil(() -> tabCounts(coupons).equals(Arrays.asList(1, 1)), 5000));
        View valid = ((FragmentActivity) coupons).getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(AppTestSupport.idleUntil(() -> row(valid, 0) != null, 3000));
        // In the first tab's first row, presented_btn must be hidden.
        assertEquals(View.GONE, row(valid, 0).findViewById(R.id.presented_btn).getVisibility());
    }
}
