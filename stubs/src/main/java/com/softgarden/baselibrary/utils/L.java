// Stand-in for com.softgarden.baselibrary.utils.L: log shortcuts.
package com.softgarden.baselibrary.utils;

import android.util.Log;

public class L {

    private static final String TAG = "L";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
