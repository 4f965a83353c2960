// Stand-in for the UMeng share SDK (not served by Maven Central): WeChat sign-in is a service that is not rebuilt; a WeChat account is derived from a per-install id, and "WeChat installed" is one settable flag.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static boolean weChatInstalled;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Whether this device has WeChat; false unless a host (a test) says otherwise. */
    public static void setWeChatInstalled(boolean installed) {
        weChatInstalled = installed;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Ignores both arguments: one flag for every platform, where UMeng checks that platform's
        // app is installed.
        return weChatInstalled;
    }

    /** Answers with the stand-in WeChat account of this install, or an error without WeChat. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            post(() -> listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("没有安装应用")));
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String id = sp.getString("account", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("account", id).apply();
        }
        final HashMap<String, String> info = new HashMap<>();
        info.put("uid", "union" + id);
        info.put("unionid", "union" + id);
        info.put("openid", "open" + id);
        info.put("name", "微信用户" + id.substring(0, 6));
        info.put("screen_name", info.get("name"));
        info.put("iconurl", "");
        info.put("gender", "男");
        post(() -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, info));
    }

    /** Revokes this app's authorization; the stand-in holds no token, so this always succeeds. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>()));
    }

    /** No authorization screen is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
