/*
 * Starts activities with optional extras, then optionally finishes the caller or every tracked
 * activity.
 */
package com.rj.sdhs.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转；isFinish 为 true 时关闭当前页面
 */
public class IntentUtil {

    public static void startActivity(Context context, Class<?> cls, boolean isFinish) {
        startActivityWithBundle(context, cls, null, isFinish);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a non-activity context such as the application needs NEW_TASK, and in that
        // case isFinish has nothing to finish.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void startActivityWithBundleForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // requestCode is what comes back in the caller's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 打开新页面；finishOtherAll 为 true 时关闭栈里其他所有页面（包括当前页面）
     */
    public static void startActivityAndFinishOtherAll(Activity activity, Class<?> cls, boolean isFinish, boolean finishOtherAll) {
        activity.startActivity(new Intent(activity, cls));
        // finishAll also finishes the caller if it was pushed, so isFinish is ignored here; the
        // new activity is only pushed later, in its own onCreate, so it survives.
        if (finishOtherAll) {
            AppManager.getInstance().finishAll();
        } else if (isFinish) {
            activity.finish();
        }
    }

    public static void finishActivity(Activity activity) {
        // Null and already-finishing activities are skipped, so repeated calls do nothing more.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
