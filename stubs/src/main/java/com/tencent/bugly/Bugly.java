// Stand-in for the Bugly crash report SDK: Bugly; nothing is reported.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        if (isDebug) {
            Log.d("Bugly", "init " + appId);
        }
    }
}
