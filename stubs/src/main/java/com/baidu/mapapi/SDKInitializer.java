// Stand-in for the Baidu map SDK: SDKInitializer; there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
