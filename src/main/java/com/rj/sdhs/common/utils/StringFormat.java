/*
 * Reads a string resource through the application context, and formats it only when arguments are
 * passed.
 */
package com.rj.sdhs.common.utils;

import android.support.annotation.StringRes;

import com.rj.sdhs.common.base.BaseApp;

public class StringFormat {

    /**
     * 取字符串资源，有参数时按格式填入
     */
    public static String formatForRes(@StringRes int res, Object... args) {
        // Null or empty args return the raw text, so a stray % in it is never parsed as a format.
        if (args == null || args.length == 0) {
            return BaseApp.getContext().getString(res);
        }
        return BaseApp.getContext().getString(res, args);
    }
}
