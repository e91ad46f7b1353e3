// Stand-in for the Umeng common SDK: UMConfigure; only records the settings, nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static int deviceType;
    private static String pushSecret;

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
    }
}
