// Stand-in for the zys pay library (not served by Maven Central): Alipay is a billing service that is not rebuilt; no payment is ever made, so every pay ends as failed.
package com.zys.paylib.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayTools {
    private static final PayTools INSTANCE = new PayTools();

    public static PayTools getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderInfo, final PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayFailed("支付未完成");
            }
        });
    }

    public interface PayCallback {
        void onPaySuccess(String tradeNo, String result);

        void onPayFailed(String errorMsg);
    }
}
