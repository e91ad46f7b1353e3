/*
 * Thin wrappers for reading colors and strings from resources and for dropping a view's
 * background.
 */
package com.rj.sdhs.common.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class CompatUtil {

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getString(Context context, @StringRes int stringRes) {
        return context.getString(stringRes);
    }

    /**
     * 去掉背景，释放背景图片
     */
    public static void clearBackground(View view) {
        // A null view is ignored; otherwise setting null removes the background drawable the view
        // held.
        if (view != null) {
            view.setBackground(null);
        }
    }
}
