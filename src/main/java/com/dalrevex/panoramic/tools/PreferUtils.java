/*
 * Reads and writes single string, boolean and int values in one private SharedPreferences file,
 * looked up through the application instance on every call. Writes use apply(), which updates the
 * in-memory copy at once and saves to disk in the background, so a read right after a put already
 * sees the new value.
 */
package com.dalrevex.panoramic.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrevex.panoramic.UnionApplication;

/**
 * 本地存储（SharedPreferences文件"panoramic"）
 */
public class PreferUtils {

    /**
     * Needs UnionApplication.instance to be set before the first call.
     */
    private static SharedPreferences getPreferences() {
        return UnionApplication.instance.getSharedPreferences("panoramic", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }
}
