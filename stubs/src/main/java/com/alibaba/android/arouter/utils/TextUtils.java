// Stand-in for the ARouter library: utils.TextUtils, the empty-text check.
package com.alibaba.android.arouter.utils;

public class TextUtils {

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
