/*
 * Receives WeChat payment results. On creation, and on each new intent, it hands the intent to the
 * WeChat API, which calls back onReq or onResp on this activity. For a pay response, onResp maps
 * the error code to a message in a custom toast, posts a PayStatus event (1 for success, 0 for
 * failure or cancellation) and finishes the screen. Other response types are ignored.
 */
package com.belvirix.zhiwozhixiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zys.paylib.R;
import com.zys.paylib.config.PayAppConfig;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private Toast toast;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Exceptions from the superclass onCreate are printed and swallowed, so the layout is
        // still set and the intent is still handled.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setContentView(R.layout.wx_pay_result);


        // The API must exist before handleIntent runs here or in onNewIntent, because onNewIntent
        // uses this field without a null check.
        api = WXAPIFactory.createWXAPI(this, PayAppConfig.getWxAppId());

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent() in step with the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode;
            TextView tV = (TextView) LayoutInflater.from(this).inflate(R.layout.toast_pay_result, null);
            // Codes other than 0, -1 and -2 post no event and do not finish. The toast is still
            // shown, with whatever text the inflated layout carries.
            switch (code) {
                case 0:
                    tV.setText("支付成功");
                    EventBus.getDefault().post(new PayStatus(1));
                    finish();
                    break;
                case -1:
                    tV.setText("支付失败");
                    EventBus.getDefault().post(new PayStatus(0));
                    finish();
                    break;
                case -2:
                    tV.setText("支付取消");
                    EventBus.getDefault().post(new PayStatus(0));
                    finish();
                    break;
            }
            // The empty text is never shown, because setView replaces the toast's content with the
            // inflated view. The view is centred 30 pixels above the middle.
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            toast.setView(tV);
            toast.setGravity(Gravity.CENTER, 0, -30);
            toast.show();
        }
    }
}
