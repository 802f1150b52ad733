/*
 * Shows a short toast with the application context from any thread; off the main thread it reposts
 * itself to the main looper, where the check then passes and the toast is shown.
 */
package com.dalrevex.panoramic.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalrevex.panoramic.UnionApplication;

/**
 * 提示
 */
public class ToastUtils {

    public static void custom(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(UnionApplication.instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            // 子线程中切到主线程显示
            new Handler(Looper.getMainLooper()).post(() -> custom(msg));
        }
    }
}
