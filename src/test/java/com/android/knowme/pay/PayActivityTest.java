/*
 * Drives the report payment screen under Robolectric against the stub server. A signed-in user
 * claims new-user coupons, opens the payment screen with the same extras the report page builds,
 * picks a coupon and pays through WeChat or Alipay. The tests then check the order the server
 * records (url, code, amount, payStatus). They also check that the screen finishes only when the
 * server holds the order as paid and a WeChat result arrives, and that the chosen coupon is used
 * up. Helpers build the screen's intent, read the current report price, produce WeChat's callback
 * intent and assemble request parameters that always carry the customer id.
 */
package com.android.knowme.pay;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.NewCoupon;
import com.android.knowme.data.entity.library.GetReportPrice;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.stubserver.StubServer;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.app.UserUtil;
import com.belvirix.zhiwozhixiang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.android.knowme.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * The WeChat-installed flag is static on the share API. Resetting it after each test keeps the
     * first test's setting out of the second, which needs WeChat to be absent.
     */
    @After
    public void noWeChat() {
        UMShareAPI.setWeChatInstalled(false);
    }

    @Test
    public void weChatPayFinishesOnlyForAPaidOrderWithResultOneAndUsesTheCoupon() {
        StubServer server = AppTestSupport.server();
        AppTestSupport.signIn();
        FateDataModel model = FateDataModel.getInstance();
        // Claims the new-user coupons for both codes so the payment screen has coupons to offer;
        // await blocks until the callback hands back the result.
        AppTestSupport.<NewCoupon>await(cb -> model.getNewCoupon(null, params("code", "C001,F001", "source", "newCoupon"), cb));
        // Read before paying: positive while the report is unbought, and expected to be 0 once the
        // order is paid.
        int price = reportPrice();
        // Set before the activity is built so the pay button takes the WeChat route rather than
        // showing the not-installed message.
        UMShareAPI.setWeChatInstalled(true);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, reportOrder(price)).setup().get();
        TextView discount = pay.findViewById(R.id.discountInfo);
        TextView end = pay.findViewById(R.id.endPrice);

        // the first usable coupon is preselected; the popup lists both and another is chosen
        assertTrue(idleUntil(() -> "报告抵扣券".equals(discount.getText().toString()), 5000));
        // The expected text concatenates a double, so a price of 10 gives "¥ 7.0" with the
        // preselected coupon taking 3 off.
        assertEquals("¥ " + (price - 3.0), end.getText().toString());
        discount.performClick();
        // The coupon list sits in a popup window, not in the activity's view tree, so every window
        // is searched.
        RecyclerView list = (RecyclerView) AppTestSupport.findInWindows(R.id.rv_coupon);
        assertTrue(idleUntil(() -> list.getChildCount() == 2, 2000));
        // The second row is the 2-yuan general coupon, and choosing it replaces the preselected
        // one; a price of 10 now gives "¥ 8.0".
        list.getChildAt(1).performClick();
        assertEquals("2元通用券", discount.getText().toString());
        assertEquals("¥ " + (price - 2.0), end.getText().toString());

        // Order numbers are kept in creation order, so the index equal to the earlier count is
        // this payment's new order.
        int before = server.orderNumbers().size();
        pay.findViewById(R.id.btnPay).performClick();
        assertTrue(idleUntil(() -> server.orderNumbers().size() > before, 5000));
        String no = server.orderNumbers().get(before);
        assertEquals("pay/reportOrder", server.order(no).get("url"));
        assertEquals("CongenitalCause", server.order(no).get("code"));
        // The amount is stored as the string of a double and equals the discounted final price.
        assertEquals(String.valueOf(price - 2.0), server.order(no).get("amount"));

        // WeChat hands its result back to WXPayEntryActivity; errCode 0 only means its screen ended
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayResult(0)).setup();
        // The server still holds the order unpaid, so the screen shows the not-paid toast, stays
        // open and leaves the report price positive.
        assertTrue(idleUntil(() -> ShadowToast.showedToast("未支付"), 5000));
        assertFalse(pay.isFinishing());
        assertTrue(reportPrice() > 0);

        // Only after this server-side mark does the same errCode 0 callback finish the screen.
        server.markPaid(no);
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayResult(0)).setup();
        assertTrue(idleUntil(pay::isFinishing, 5000));
        // Result code 1 is what the calling screen receives for a completed payment.
        assertEquals(1, shadowOf(pay).getResultCode());
        assertEquals(0, reportPrice());
        // After payment, genre "1" returns a single coupon, the report coupon, which shows that
        // the chosen 2-yuan coupon was consumed.
        MyCoupon usable = AppTestSupport.await(cb -> model.getMyCoupons(null, params("genre", "1"), cb));
        assertEquals(1, usable.getCoupon().size());
        assertEquals("报告抵扣券", usable.getCoupon().get(0).getDesc());
    }

    /**
     * WeChat is absent (reset by the after hook) and no coupon is claimed. Each pay tap still
     * creates an order, but only the missing-app message appears.
     */
    @Test
    public void withoutWeChatOrAlipayOnlyTheirMessageShowsAndTheOrderStaysUnpaid() {
        StubServer server = AppTestSupport.server();
        AppTestSupport.signIn();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, reportOrder(reportPrice())).setup().get();
        TextView discount = pay.findViewById(R.id.discountInfo);
        // No coupons were claimed in this test, so the discount line shows the none-available
        // text.
        assertTrue(idleUntil(() -> "暂无可用优惠券".equals(discount.getText().toString()), 5000));

        int before = server.orderNumbers().size();
        pay.findViewById(R.id.btnPay).performClick();
        assertTrue(idleUntil(() -> ShadowToast.showedToast("未安装微信~"), 5000));
        // The WeChat attempt created an order before its toast; this first new order is the one
        // checked as unpaid at the end.
        String no = server.orderNumbers().get(before);

        // Switching to Alipay makes the next pay tap create a second order, at index before + 1.
        pay.findViewById(R.id.alCheckImg).performClick();
        AppTestSupport.settle(50); // ButterKnife ignores a second click until the looper has run
        pay.findViewById(R.id.btnPay).performClick();
        assertTrue(idleUntil(() -> ShadowToast.showedToast("未安装支付宝~"), 5000));
        // The Alipay order request names the second order, which proves the Alipay path ran even
        // without the app.
        assertTrue(idleUntil(() -> String.valueOf(server.lastQuery("pay/getAliOrder")).contains(server.orderNumbers().get(before + 1)), 5000));

        // Lets pending looper work run before checking that the screen is still open and the
        // report still unbought.
        AppTestSupport.settle(1500);
        assertFalse(pay.isFinishing());
        assertEquals("0", server.order(no).get("payStatus"));
        assertTrue(reportPrice() > 0);
    }

    /** The extras ReportFragment.goToPay builds for the innate career report of the user's own chart. */
    private static Intent reportOrder(int price) {
        // The list alternates keys and values, so index 9 is the goods name, which is reused as
        // the title extra.
        String name = UserUtil.getRealName();
        // price + 0.00 is a double before the empty string is appended, so 65 becomes "65.0".
        ArrayList<String> list = new ArrayList<>(Arrays.asList("customerId", UserUtil.getCustomerId(), "amount", price + 0.00 + "",
                "natalChartId", UserUtil.getNatalId() + "", "year", "0", "goodsName", name + "的先天事业报告",
                "goodsDesc", "先天事业报告", "code", "CongenitalCause"));
        return new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("url", "pay/reportOrder")
                .putExtra("year", 0).putExtra("title", list.get(9)).putExtra("price", price * 1.0)
                .putStringArrayListExtra("list", list);
    }

    private static int reportPrice() {
        // Fetches the innate career report price for the user's chart with year 0; the tests
        // expect 0 after a paid order.
        return AppTestSupport.<GetReportPrice>await(cb -> FateDataModel.getInstance().getReportPrice(null,
                params("natalChartId", UserUtil.getNatalId(), "code", "CongenitalCause", "year", 0), cb)).getPrice();
    }

    /** The intent WeChat sends back to the app's wxapi.WXPayEntryActivity after its pay screen. */
    private static Intent weChatPayResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a PayResp carrying the given errCode into a bundle in the SDK's own format.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts WXPayEntryActivity with that bundle. Robolectric only records the start, so
        // the next started intent from the application is the one returned for buildActivity.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Every map starts with the signed-in customer id, and the arguments are read as key-value
     * pairs; params("genre", "1") gives customerId plus genre=1. A later "customerId" pair
     * overwrites the first, and an odd argument count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        return p;
    }
}
