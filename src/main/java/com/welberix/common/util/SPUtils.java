/*
 * Keeps all of the app's settings in one private SharedPreferences file. The string methods take
 * their context from BCApplication, and the boolean and int methods take a Context from the
 * caller. Writes use apply, so each put returns before the value is saved to disk.
 */
package com.welberix.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welberix.common.app.BCApplication;

/**
 * SharedPreferences 工具，所有数据存在同一个文件
 */
public class SPUtils {

    public static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp(BCApplication.getApplication()).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as the empty string, so callers can't tell a stored empty value from
        // a key that was never written.
        return sp(BCApplication.getApplication()).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, the same as a stored zero.
        return sp(context).getInt(key, 0);
    }
}
