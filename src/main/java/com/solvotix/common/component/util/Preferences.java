/*
 * Static typed access to the app's default SharedPreferences, reached through the application
 * context from Utils.getApp().
 */
package com.solvotix.common.component.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;

/**
 * The application's default SharedPreferences.
 */
public class Preferences {

    /**
     * Looked up on every call; the platform keeps one instance per file, so a value set through
     * apply() reads back at once.
     */
    public static SharedPreferences getInstance() {
        return PreferenceManager.getDefaultSharedPreferences(Utils.getApp());
    }

    public static int getValue(String key, int defValue) {
        return getInstance().getInt(key, defValue);
    }

    /**
     * The overload follows the argument's type: setValue(k, 5) stores an int, and getValue(k, 0L)
     * on that key throws ClassCastException.
     */
    public static long getValue(String key, long defValue) {
        return getInstance().getLong(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue) {
        return getInstance().getBoolean(key, defValue);
    }

    public static String getValue(String key, String defValue) {
        return getInstance().getString(key, defValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background without reporting
     * failure.
     */
    public static void setValue(String key, int value) {
        getInstance().edit().putInt(key, value).apply();
    }

    public static void setValue(String key, long value) {
        getInstance().edit().putLong(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        getInstance().edit().putBoolean(key, value).apply();
    }

    public static void setValue(String key, String value) {
        getInstance().edit().putString(key, value).apply();
    }
}
