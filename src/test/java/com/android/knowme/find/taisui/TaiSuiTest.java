/*
 * Exercises the Tai Sui feature on a tall 400x1600 dp screen. The page reached from the discover
 * tab must show the year line, equal counts of tabs and pages, and a link to the shop. The shop
 * then leads through the address form, an order and payment to a QR-code popup whose button copies
 * text to the clipboard. Each screen is built on its own from the intent the previous screen
 * recorded.
 */
package com.android.knowme.find.taisui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.find.taisui.ui.TaiSuiAddressActivity;
import com.android.knowme.ui.uimodules.find.taisui.ui.TaiSuiShopActivity;
import com.android.knowme.ui.uimodules.find.taisui.ui.TaisuiActivity;
import com.android.knowme.ui.uimodules.pay.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaiSuiTest {

    /** Signs in, then lets the navigation guard of BaseActivity (1 s) pass. */
    @Before
    public void signIn() {
        AppTestSupport.signIn();
        // 1100 ms is the 1 s guard plus 100 ms of margin.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void taiSuiPageShowsTheYearAndTheSignsInConflict() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // performClick bypasses touch dispatch; the 100 ms settle lets the tab switch happen
        // before the tile on that page is clicked.
        main.findViewById(R.id.item_find).performClick();
        AppTestSupport.settle(100);
        main.findViewById(R.id.taisui_btn).performClick();
        Activity ts = AppTestSupport.startNext(main);
        assertTrue(ts instanceof TaisuiActivity);
        TextView year = ts.findViewById(R.id.taisui_zhinian);
        // Polls for up to 5 s for text starting with 值年太岁 instead of checking once right after
        // creation.
        assertTrue(AppTestSupport.idleUntil(() -> year.getText().toString().startsWith("值年太岁"), 5000));
        RecyclerView tabs = ts.findViewById(R.id.taisui_rv);
        ViewPager2 pages = ts.findViewById(R.id.taisui_vp);
        assertTrue(tabs.getAdapter().getItemCount() > 0);
        // There is one pager page per tab, so both adapters' counts must match.
        assertEquals(tabs.getAdapter().getItemCount(), pages.getAdapter().getItemCount());
        ts.findViewById(R.id.button).performClick();
        // Robolectric does not launch the next activity; the recorded intent is read to check its
        // target class.
        assertEquals(TaiSuiShopActivity.class.getName(), shadowOf(ts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopOrderNeedsTheAddressStaysUnpaidAndShowsTheQrCodeOncePaid() {
        // An empty Intent is enough to build the shop screen directly.
        Activity shop = Robolectric.buildActivity(TaiSuiShopActivity.class, new Intent()).setup().get();
        AppTestSupport.settle(300);
        shop.findViewById(R.id.btn_to).performClick();
        // The shop starts the address screen for a result. The recorded intent is used both to
        // build that screen and later to return its result.
        ShadowActivity.IntentForResult toAddress = shadowOf(shop).getNextStartedActivityForResult();
        Activity address = Robolectric.buildActivity(TaiSuiAddressActivity.class, toAddress.intent).setup().get();
        AppTestSupport.settle(50);
        // every part of the form shows with a size, the fields say what they ask for, the button its word
        for (int id : new int[]{R.id.price, R.id.name, R.id.phone, R.id.address, R.id.count, R.id.countJian, R.id.countJia, R.id.btn}) {
            View v = address.findViewById(id);
            // isShown requires the view and all its ancestors to be visible and attached.
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        assertEquals("联系人|联系电话|收货地址", ((EditText) address.findViewById(R.id.name)).getHint() + "|"
                + ((EditText) address.findViewById(R.id.phone)).getHint() + "|" + ((EditText) address.findViewById(R.id.address)).getHint());
        assertEquals("提交订单", ((TextView) address.findViewById(R.id.btn)).getText().toString());
        // Starting from 1, two taps on + and one on - leave a count of 2, which the order later
        // records as "2"; the price line shows ¥ 376 for it.
        AppTestSupport.tap(address.findViewById(R.id.countJia));
        AppTestSupport.tap(address.findViewById(R.id.countJia));
        AppTestSupport.tap(address.findViewById(R.id.countJian));
        assertEquals("¥ 376", ((TextView) address.findViewById(R.id.price)).getText().toString());
        EditText name = address.findViewById(R.id.name), phone = address.findViewById(R.id.phone), where = address.findViewById(R.id.address);
        AppTestSupport.tap(name);
        // Asserting focus after the tap checks that the field can be reached by touch, not just
        // set in code.
        assertTrue(name.hasFocus());
        name.setText("张三");
        // With only the name filled, submitting must stop at the empty-phone toast.
        AppTestSupport.tap(address.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("电话不能为空"));
        AppTestSupport.tap(phone);
        assertTrue(phone.hasFocus());
        phone.setText("13800000000");
        AppTestSupport.tap(where);
        assertTrue(where.hasFocus());
        where.setText("北京市朝阳区一号");
        AppTestSupport.tap(address.findViewById(R.id.btn));
        ShadowActivity.IntentForResult toPay = shadowOf(address).getNextStartedActivityForResult();
        // The url extra tells the pay screen which order endpoint to use.
        assertEquals("pay/tsOrder", toPay.intent.getStringExtra("url"));

        Activity pay = Robolectric.buildActivity(PayActivity.class, toPay.intent).setup().get();
        AppTestSupport.settle(300);
        // Orders are counted before paying, so the new order is the last one in the list after the
        // click.
        int orders = AppTestSupport.server().orderNumbers().size();
        pay.findViewById(R.id.btnPay).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.server().orderNumbers().size() > orders, 5000));
        String no = AppTestSupport.server().orderNumbers().get(AppTestSupport.server().orderNumbers().size() - 1);
        assertEquals("pay/tsOrder", AppTestSupport.server().order(no).get("url"));
        assertEquals("2", AppTestSupport.server().order(no).get("count"));
        // WeChat's return tells the screen to check the order: unpaid, it stays
        EventBus.getDefault().post(new PayStatus(1));
        // After 1.5 s of settling, the pay screen must still be open because the server has not
        // marked the order paid.
        AppTestSupport.settle(1500);
        assertFalse(pay.isFinishing());
        // Once the server marks the order paid, the same event must finish the screen with result
        // code 1.
        AppTestSupport.server().markPaid(no);
        EventBus.getDefault().post(new PayStatus(1));
        assertTrue(AppTestSupport.idleUntil(pay::isFinishing, 5000));
        assertEquals(1, shadowOf(pay).getResultCode());

        // Results are handed back by hand because each screen was built on its own. The address
        // screen gets the pay result and finishes, then the shop gets the address result with code
        // 1.
        shadowOf(address).receiveResult(toPay.intent, 1, null);
        assertTrue(address.isFinishing());
        shadowOf(shop).receiveResult(toAddress.intent, 1, null);
        AppTestSupport.settle(100);
        // the popup shows the QR code that its button saves, and the button's word
        TextView share = (TextView) AppTestSupport.findInWindows(R.id.shareBtn);
        assertNotNull(share);
        assertEquals("复制微信号并保存二维码", share.getText().toString());
        // The QR image is taken as the first child of popup_bg.
        ImageView qr = (ImageView) ((ViewGroup) AppTestSupport.findInWindows(R.id.popup_bg)).getChildAt(0);
        assertTrue(qr.isShown() && qr.getWidth() > 0 && qr.getHeight() > 0 && qr.getDrawable() != null);
        AppTestSupport.tap(share);
        ClipboardManager clip = (ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping share must put exactly this text on the clipboard as its first item.
        assertEquals("demo_support01", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
