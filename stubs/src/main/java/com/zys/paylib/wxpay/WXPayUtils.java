// Stand-in for the zys pay library (not served by Maven Central): WeChat Pay is a billing service that is not rebuilt; pay() starts no payment, so WXPayEntryActivity never hears of one.
package com.zys.paylib.wxpay;

import android.app.Activity;
import android.util.Log;

public class WXPayUtils {
    private String orderNumber;
    private String body;
    private double paySum;

    public static WXPayUtils with(Activity activity) {
        return new WXPayUtils();
    }

    public WXPayUtils setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public WXPayUtils setBody(String body) {
        this.body = body;
        return this;
    }

    public WXPayUtils setPaySum(double paySum) {
        this.paySum = paySum;
        return this;
    }

    public void pay() {
        Log.i("WXPayUtils", "WeChat Pay not available: order " + orderNumber + " (" + body + ", " + paySum + ") stays unpaid");
    }
}
