/*
 * Reads the app's own version code, and keeps a chosen view above the soft keyboard by rescrolling
 * a root view each time the layout changes.
 */
package com.dalrevex.panoramic.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;

/**
 * 系统相关工具
 */
public class SystemUtils {

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /**
     * 软键盘弹出时把root上移，使scrollToView露出在键盘之上；键盘收起时复原
     */
    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            // Height of the window area hidden below the visible frame, which grows when the
            // keyboard is shown.
            int invisibleHeight = root.getRootView().getHeight() - rect.bottom;
            // A hidden strip taller than a quarter of the root height counts as the keyboard being
            // shown; any smaller gap scrolls back to 0.
            if (invisibleHeight > root.getRootView().getHeight() / 4) {
                int[] location = new int[2];
                scrollToView.getLocationInWindow(location);
                // Example: visible bottom 1200, view top 1300 and height 100 give scrollTo(0,
                // 200), putting the view's bottom edge at the top of the keyboard.
                root.scrollTo(0, location[1] + scrollToView.getHeight() - rect.bottom);
            } else {
                root.scrollTo(0, 0);
            }
        });
    }
}
