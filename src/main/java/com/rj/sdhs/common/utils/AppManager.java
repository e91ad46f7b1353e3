/*
 * Keeps a list of open activities, oldest first, in one eagerly created instance. It can look up
 * the newest live activity of a class or finish them all.
 */
package com.rj.sdhs.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的 Activity 栈，BaseActivity 在 onCreate/onDestroy 里 push/pop
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void pop(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 找到最近打开的、还没有结束的该类 Activity，没有则返回 null
     */
    public Activity find(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Matches the exact class only, so subclasses are not found, and it skips activities
            // that are already finishing.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public void finishAll() {
        // Iterates over a copy so that pops made while activities finish cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
