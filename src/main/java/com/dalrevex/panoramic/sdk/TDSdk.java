/*
 * Writes the throwable to the Android log at error level under the TDSdk tag, prefixed with the
 * context's simple class name and the throwable's message, including its stack trace.
 */
package com.dalrevex.panoramic.sdk;

import android.content.Context;
import android.util.Log;

/**
 * @describe 错误上报：记入日志
 */
public class TDSdk {

    public static void onError(Context context, Throwable throwable) {
        Log.e("TDSdk", context.getClass().getSimpleName() + ": " + throwable.getMessage(), throwable);
    }
}
