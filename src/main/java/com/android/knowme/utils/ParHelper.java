/*
 * Wraps a caller-supplied ParModel service for creating payment orders and updating payment
 * status, and offers static launchers for Alipay and WeChat payment that first check whether the
 * app is installed. getOrder puts the url into the caller's map under "url" and forwards the map
 * to the service, or shows a centered toast instead when the static isOpenPay flag is false.
 * upPayStatus either builds a map of orderNum and customerId or takes a ready map, then delegates
 * to the service. BaseCallback passes results on to an optional ItemCallback, and ParObserver
 * adapts an RxJava Observer to a BaseCallback. The WeChat API handle is a static that is created
 * lazily and shared by all instances.
 */
package com.android.knowme.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.android.mymvp.base.api.ItemCallback;
import com.android.utils.context.AppclicationContextHelper;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zys.paylib.alipay.PayTools;
import com.zys.paylib.wxpay.WXPayUtils;

import java.util.HashMap;
import java.util.Map;

import jy.com.libumengsharelogin.AppInstallChecker;

/**
 * 支付助手类
 */
public class ParHelper<Service extends ParHelper.ParModel> {

    /**
     * 是否开通支付
     */
    private static boolean isOpenPay = true;

    /**
     * Implemented by the caller's service layer; ParHelper only hands maps and callbacks to it, so
     * when and whether a callback fires is up to the implementation.
     */
    public interface ParModel {
        /**
         * 获取订单
         */
        void getOrder(Map<String, Object> cost, BaseCallback<? extends BaseParOrder> description);

        /**
         * 更新交易状态
         */
        void upPayStatus(Map<String, Object> map, BaseCallback<? extends BaseOrderState> tradeNo);
    }

    //微信支付接口
    private static IWXAPI sWXAPI;

    /**
     * Set once by the constructor; the String overload of upPayStatus does nothing when it is
     * null.
     */
    private Service parService;

    public ParHelper(Service parService) {
        this.parService = parService;
    }

    /**
     * Success goes to the view callback as an item change at position -1, and failure goes as the
     * throwable's message. With the no-arg constructor both methods do nothing unless a subclass
     * overrides them.
     */
    public static abstract class BaseCallback<T> {

        private ItemCallback<T> mViewBack;

        public BaseCallback() {
        }

        public BaseCallback(ItemCallback<T> viewBack) {
            mViewBack = viewBack;
        }

        public void onCallSuccessful(T o) {
            if (mViewBack != null) {
                mViewBack.onItemChanged(o, -1);
            }
        }

        public <M extends Throwable> void onCallFailed(M m) {
            if (mViewBack != null) {
                mViewBack.showMessage(m.getMessage());
            }
        }
    }

    /**
     * Bridges an RxJava stream to a BaseCallback: each onNext item is reported as a success, and
     * an error is reported as a failure.
     */
    public static class ParObserver<T> implements Observer<T> {

        private Disposable mDisposable;

        private BaseCallback<T> callback;

        public ParObserver(BaseCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            mDisposable = d;
        }

        @Override
        public void onNext(T t) {
            if (callback != null)
                callback.onCallSuccessful(t);

        }

        @Override
        public void onError(Throwable e) {
            if (callback != null)
                callback.onCallFailed(e);
        }

        /**
         * Disposes the subscription and drops the callback, so any onNext or onError call after
         * completion reaches no one.
         */
        @Override
        public void onComplete() {
            if (mDisposable != null) {
                mDisposable.dispose();
                mDisposable = null;
            }
            if (callback != null)
                callback = null;
        }
    }


    /**
     * Empty base types that bound the ParModel callback generics, so services can deliver their
     * own order and state classes.
     */
    public static abstract class BaseParOrder {

    }

    public static abstract class BaseOrderState {

    }

    private static final String URL = "url";

    /**
     * Changes the caller's own map by adding the url before passing that same map on. When payment
     * is off, the service is not called and the callback never fires.
     */
    public void getOrder(Map<String, Object> map, String url,
                         BaseCallback<? extends BaseParOrder> description) {
        if (isOpenPay) {
            map.put(URL, url);
            parService.getOrder(map, description);
        } else {
            ToastUtil.showShortCenter(AppclicationContextHelper.getApplicationContext(), "支付暂未开通");
        }
    }

    /**
     * When no service is set this returns without touching the callback; otherwise it sends a new
     * map with exactly the keys orderNum and customerId.
     */
    public void upPayStatus(String customerId, String orderNum,
                            BaseCallback<? extends BaseOrderState> tradeNo) {
        if (parService != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderNum", orderNum);
            map.put("customerId", customerId);
            upPayStatus(map, tradeNo);
        }
    }

    public void upPayStatus(Map<String, Object> map,
                            BaseCallback<? extends BaseOrderState> tradeNo) {
        parService.upPayStatus(map, tradeNo);
    }

    /**
     * 调启支付宝
     *
     * @param activity    调起支付宝的页面
     * @param payInfo     支付的信息
     * @param payCallback 支付的回调
     */
    public static void toAliPay(final Activity activity, String payInfo, PayTools.PayCallback payCallback) {
        // Payment starts only if Alipay is installed; otherwise a toast is shown and payCallback
        // is never called.
        if (AppInstallChecker.isAliPayInstalled(activity)) {
            PayTools.getInstance().pay(activity, payInfo, payCallback);
        } else {
            uninstalledHint(activity, "未安装支付宝~");
        }
    }

    /**
     * 调用微信支付
     *
     * @param activity    相关上下文
     * @param orderNumber 订单编号
     * @param body        交易说明
     * @param paySum      交易总额
     */
    public static void toWXPay(final Activity activity, String orderNumber, double paySum, String body) {
        if (AppInstallChecker.isWeChatInstalled(activity)) {
            // Only null falls back to the fixed label; an empty string is passed on unchanged.
            if (body == null) {
                body = "微信订单-";
            }
            WXPayUtils.with(activity).setOrderNumber(orderNumber).setBody(body).setPaySum(paySum).pay();
        } else {
            uninstalledHint(activity, "未安装微信~");
        }
    }

    /**
     * 微信免密支付
     */
    public static void toWXPayReq(final Activity activity, String iWxUrl) {
        if (AppInstallChecker.isWeChatInstalled(activity)) {
            // Because the field is static, the API object is built once from the first activity
            // passed and is reused by every later call.
            if (sWXAPI == null) {
                sWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            }
            toWechatContractPay(iWxUrl);
        } else {
            uninstalledHint(activity, "未安装微信~");
        }
    }

    /**
     * Depends on sWXAPI having been set by toWXPayReq, and sends an OpenWebview request that asks
     * WeChat to open the given URL.
     */
    private static void toWechatContractPay(String iWxUrl) {
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = iWxUrl;
        sWXAPI.sendReq(req);
    }


    private static void uninstalledHint(Activity activity, String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        // With center gravity, a y offset of -30 shifts the toast 30 pixels upward.
        toast.setGravity(Gravity.CENTER, 0, -30);
        toast.show();
    }

}
