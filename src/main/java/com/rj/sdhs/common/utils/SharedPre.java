/*
 * Wraps one private SharedPreferences file held in a static field, with typed reads that take
 * defaults and typed writes. init must run before anything else, because every other method
 * dereferences sp.
 */
package com.rj.sdhs.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装，BaseApp 启动时 init
 */
public class SharedPre {

    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getString already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
