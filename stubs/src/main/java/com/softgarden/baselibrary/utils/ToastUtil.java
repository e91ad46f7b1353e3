// Stand-in for com.softgarden.baselibrary.utils.ToastUtil: short toasts on the application context.
package com.softgarden.baselibrary.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.softgarden.baselibrary.BaseApplication;

public class ToastUtil {

    /**
     * Shows a short toast; an empty text shows nothing.
     */
    public static void s(String text) {
        if (TextUtils.isEmpty(text) || BaseApplication.getInstance() == null) {
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
