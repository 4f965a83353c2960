// Stand-in for the zys pay library (not served by Maven Central): the WeChat app id payments are made under.
package com.zys.paylib.config;

public class PayAppConfig {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static String getWxAppId() {
        return WX_APP_ID;
    }
}
