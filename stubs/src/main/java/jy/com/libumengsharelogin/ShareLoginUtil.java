// Stand-in for libumengsharelogin (not served by Maven Central): asks the UMeng stand-in whether WeChat is there.
package jy.com.libumengsharelogin;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareLoginUtil {
    public static boolean isWeixinInstalled(Activity activity) {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
    }
}
