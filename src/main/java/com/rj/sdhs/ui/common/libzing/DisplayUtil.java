/*
 * Holds screen metrics in public static fields and converts pixels to density-independent units.
 */
package com.rj.sdhs.ui.common.libzing;

import android.content.Context;

/**
 * 屏幕参数，BaseApp 启动时填入
 */
public class DisplayUtil {

    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    public static int px2dip(Context context, float pxValue) {
        // Rounds to the nearest unit: 30px at density 2.0 gives 15 + 0.5, cast to 15, while 31px
        // gives 15.5 + 0.5, cast to 16.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
