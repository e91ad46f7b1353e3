/*
 * Binds push delivery to a user alias and switches push on or off through JPushInterface.
 */
package com.rj.sdhs.common.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：登录后用用户 id 做别名，退出时删除别名并停止推送
 */
public class JPushHelper {

    private static int sequence = 0;

    /**
     * alias 为空时删除别名
     */
    public static void setJPushAlias(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) {
            // Every call, whether it sets or deletes, takes the next value of the shared sequence
            // counter, so each alias request carries a distinct number: 1, 2, 3 and so on.
            JPushInterface.deleteAlias(context, ++sequence);
        } else {
            JPushInterface.setAlias(context, ++sequence, alias);
        }
    }

    /**
     * @param stop true 停止推送；false 恢复推送
     */
    public static void stopJpush(Context context, boolean stop) {
        if (stop) {
            JPushInterface.stopPush(context);
        } else {
            JPushInterface.resumePush(context);
        }
    }
}
