/*
 * Turns server timestamps in seconds into formatted date strings, and server image paths into full
 * URLs. Every date method multiplies by 1000 to get milliseconds and formats with a new
 * SimpleDateFormat in the device's default time zone. For example, 86400 becomes 86400000 ms,
 * which is "1970-01-02" under UTC.
 */
package com.rj.sdhs.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResponseUtils {


    public static String stampToDate(String time) {
        String res;
        // Null or empty input returns an empty string. Non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        if (TextUtils.isEmpty(time)) {
            res = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long lt = Long.parseLong(time);
            lt *= 1000;
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
        }
        return res;
    }

    public static String stampToDate(String time, String Format) {
        String res;
        if (TextUtils.isEmpty(time)) {
            res = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Format);
            long lt = Long.parseLong(time);
            lt *= 1000;
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
        }
        return res;
    }

    /**
     * The long overloads have no empty check; 0 formats as the epoch date.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = s;
        lt *= 1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 获取详细时间
     *
     * @param s
     * @return
     */
    public static String getDetailDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = s;
        lt *= 1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 根据 服务器返回的 图片路径获取 在线访问地址
     *
     * @return
     */
    public static String getImageUrlPath(String url) {
        // Uses the "sdhs.host" system property when set, otherwise the fixed default host. No
        // separator is inserted, so "/a.jpg" is appended exactly as given.
        return System.getProperty("sdhs.host", "http://203.0.113.10") + url;
    }

}
