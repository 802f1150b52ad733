/*
 * Sends error-level messages to the Android log, all under the one tag panoramic.
 */
package com.dalrevex.panoramic.tools;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "panoramic";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
