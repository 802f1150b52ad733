/*
 * Counts a TextView down once a second through messages it sends to itself with what 1, showing
 * the remaining seconds. At zero it restores the text and background captured at construction and
 * re-enables the view. The Activity is held weakly and checked on every tick, so the chain stops
 * once the Activity is gone or finishing.
 */
package com.dalrevex.panoramic.view.ui.handler;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 获取验证码按钮倒计时：调用方禁用按钮后 setmCountDown(秒数)、sendEmptyMessage(1)，
 * 每秒显示剩余秒数，到 0 时恢复按钮原来的文字、背景并重新启用
 */
public class CountDownHandler extends Handler {

    private final WeakReference<Activity> mActivity;
    private final TextView tvCode;
    private final Drawable normalBackground;
    private final CharSequence normalText;
    private int mCountDown;

    public CountDownHandler(Activity activity, TextView tvCode) {
        this.mActivity = new WeakReference<>(activity);
        this.tvCode = tvCode;
        // Captured once here, so construct the handler before changing the view's look for the
        // countdown.
        this.normalBackground = tvCode.getBackground();
        this.normalText = tvCode.getText();
    }

    public void setmCountDown(int mCountDown) {
        this.mCountDown = mCountDown;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = mActivity.get();
        if (msg.what != 1 || activity == null || activity.isFinishing()) {
            return;
        }
        // Removing pending ticks first keeps a single chain running, even if a caller sends
        // message 1 again partway through the count.
        removeMessages(1);
        if (mCountDown > 0) {
            // Starting from 3, the view shows 3s, 2s and 1s a second apart, and the fourth tick
            // restores it.
            tvCode.setText(mCountDown + "s");
            mCountDown--;
            sendEmptyMessageDelayed(1, 1000);
        } else {
            tvCode.setText(normalText);
            tvCode.setBackground(normalBackground);
            tvCode.setEnabled(true);
        }
    }
}
