/*
 * Shows a title and message with up to two buttons. A button whose text is null or empty is
 * hidden, and the divider is hidden unless both buttons show. Either button dismisses the dialog
 * and then calls onLeftClick or onRightClick.
 */
package com.dalrevex.panoramic.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.panoramic.R;

/**
 * 提示框：标题、内容、左右两个按钮（文字为空的按钮不显示），点击按钮后关闭
 */
public class RLAlertDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private Listener listener;

    public RLAlertDialog(Context context, String title, String message, String leftText, String rightText, Listener listener) {
        super(context, R.style.customerAlertDialog);
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rl_alert);
        ((TextView) findViewById(R.id.tvAlertTitle)).setText(title);
        ((TextView) findViewById(R.id.tvAlertMessage)).setText(message);
        TextView tvLeft = findViewById(R.id.tvAlertLeft);
        TextView tvRight = findViewById(R.id.tvAlertRight);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        if (TextUtils.isEmpty(leftText)) {
            tvLeft.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightText)) {
            tvRight.setVisibility(View.GONE);
        }
        // The divider only sits between two buttons, so it goes as soon as either one is missing.
        if (TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText)) {
            findViewById(R.id.vAlertLine).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Only the two buttons use this listener, so any click that is not the left one counts as
        // the right.
        if (v.getId() == R.id.tvAlertLeft) {
            listener.onLeftClick();
        } else {
            listener.onRightClick();
        }
    }

    public interface Listener {
        void onLeftClick();

        void onRightClick();
    }
}
