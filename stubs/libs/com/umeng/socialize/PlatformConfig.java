// Stand-in for Umeng share (not served): keeps the WeChat keys the app configures.
package com.umeng.socialize;

/** The stand-in shares through the system share sheet, which needs no keys. */
public final class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
