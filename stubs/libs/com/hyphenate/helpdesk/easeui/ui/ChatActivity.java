package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the hyphenate helpdesk SDK's chat screen, which can't be had from the registries here:
 * a plain screen that shows which service IM number the chat talks to.
 */
public class ChatActivity extends Activity {

    public static final String EXTRA_SERVICE_IM_NUMBER = "serviceIMNumber";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvService = new TextView(this);
        tvService.setGravity(Gravity.CENTER);
        tvService.setText("在线客服：" + getIntent().getStringExtra(EXTRA_SERVICE_IM_NUMBER));
        setContentView(tvService);
    }
}
