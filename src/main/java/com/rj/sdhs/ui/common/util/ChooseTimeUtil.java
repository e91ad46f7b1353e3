/*
 * Opens a wheel picker over an activity and returns the picked moment to ChooseTimeListener as
 * formatted text. The two public entry points differ only in which wheels are switched on and in
 * the pattern used to format the pick.
 */
package com.rj.sdhs.ui.common.util;

import android.app.Activity;

import com.bigkoo.pickerview.TimePickerView;
import com.rj.sdhs.ui.common.listener.ChooseTimeListener;

import java.text.SimpleDateFormat;

/**
 * 时间选择
 */
public class ChooseTimeUtil {

    /**
     * 选日期，回调 "yyyy-MM-dd"
     */
    public static void choose(Activity activity, ChooseTimeListener listener) {
        // Only the first three flags are on, matching a pattern that has date fields and no time
        // fields.
        show(activity, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", listener);
    }

    /**
     * 选日期和时分，回调 "yyyy-MM-dd HH:mm"
     */
    public static void chooseForDetail(Activity activity, ChooseTimeListener listener) {
        show(activity, new boolean[]{true, true, true, true, true, false}, "yyyy-MM-dd HH:mm", listener);
    }

    private static void show(Activity activity, boolean[] type, String pattern, ChooseTimeListener listener) {
        // The formatter is built inside the callback, so each pick is formatted with the pattern
        // given to this call, in the default locale.
        TimePickerView pvTime = new TimePickerView.Builder(activity, (date, v) ->
                listener.chooseCall(new SimpleDateFormat(pattern).format(date)))
                .setType(type)
                .build();
        pvTime.show();
    }
}
