// Stand-in for the Umeng share SDK: PlatformConfig, the keys of each platform.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    /** true once setWeixin gave an app id */
    static boolean hasWeixin() {
        return weixinId != null && !weixinId.isEmpty();
    }
}
