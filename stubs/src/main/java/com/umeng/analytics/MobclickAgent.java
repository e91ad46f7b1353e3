// Stand-in for the Umeng analytics SDK: MobclickAgent; page statistics are counted in memory, nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static int resumedPages;

    public static synchronized void onResume(Context context) {
        resumedPages++;
    }

    public static synchronized void onPause(Context context) {
        if (resumedPages > 0) {
            resumedPages--;
        }
    }
}
