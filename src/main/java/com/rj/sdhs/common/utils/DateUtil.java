/*
 * Formats second-based server timestamps as relative publish times, and video lengths as clock
 * text.
 */
package com.rj.sdhs.common.utils;

import android.text.TextUtils;

import java.util.Locale;

public class DateUtil {

    /**
     * 发布时间显示：刚刚、x分钟前、x小时前、x天前，30 天以上显示日期
     *
     * @param addTime 发布时间（秒）
     * @param now     当前时间（秒），即服务器时间 BaseApp.mTime
     */
    public static String getPublishTime(String addTime, long now) {
        if (TextUtils.isEmpty(addTime)) {
            return "";
        }
        long time;
        try {
            time = Long.parseLong(addTime.trim());
        } catch (NumberFormatException e) {
            // Input that is not a number is returned as it came in.
            return addTime;
        }
        if (now <= 0) {
            // 还没有收到服务器时间
            now = System.currentTimeMillis() / 1000;
        }
        // Example: now 10000 and time 6300 give diff 3700, past the 3600 limit but under a day, so
        // 3700 / 3600 = 1 hour ago; a time in the future makes diff negative and counts as just
        // now.
        long diff = now - time;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30 * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        return ResponseUtils.stampToDate(time);
    }

    /**
     * 视频时长（秒）：mm:ss，超过一小时 H:mm:ss
     */
    public static String formatVideoTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            // E.g. 3725 seconds gives h 1, m 2, s 5, shown as "1:02:05"; 125 seconds gives
            // "02:05".
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }
}
