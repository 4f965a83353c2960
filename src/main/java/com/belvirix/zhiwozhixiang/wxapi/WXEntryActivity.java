/*
 * Inherits all WeChat callback handling from the social SDK's callback activity and adds nothing.
 */
package com.belvirix.zhiwozhixiang.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
