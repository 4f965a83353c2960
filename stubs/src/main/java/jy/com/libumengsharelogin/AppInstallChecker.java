// Stand-in for libumengsharelogin (not served by Maven Central): WeChat's presence comes from the UMeng stand-in's one flag; Alipay is never installed.
package jy.com.libumengsharelogin;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AppInstallChecker {
    public static boolean isWeChatInstalled(Activity activity) {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
    }

    public static boolean isAliPayInstalled(Activity activity) {
        return false;
    }
}
