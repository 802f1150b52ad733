/*
 * Shows a PPT document by loading an online document viewer into the XWebView, passing it the
 * address from the 'ppt' extra, resolved through CommonUtils.getImg and URL-encoded.
 */
package com.dalrevex.panoramic.view.ui;

import android.net.Uri;
import android.os.Bundle;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.XWebView;

import butterknife.BindView;

/**
 * ppt详情
 */

public class PptDetailsAty extends BaseActivity {
    @BindView(R.id.webview)
    XWebView webview;
    private String ppt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_ppt_details);
    }

    @Override
    protected void findWidgets() {

        // A missing extra replaces the empty default with null.
        ppt = getIntent().getStringExtra("ppt");

    }

    @Override
    protected void initComponent() {

        webview.loadUrl("https://docs.google.com/viewer?url=" + Uri.encode(CommonUtils.getImg(ppt)));

    }
}
