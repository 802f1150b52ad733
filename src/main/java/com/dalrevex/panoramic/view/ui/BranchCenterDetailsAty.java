/*
 * Shows a center's introduction page in a web view. The center id and title come from the
 * launching intent, and the page URL carries the id plus a signature computed over a map holding
 * only that id. findWidgets must set id before initComponent builds the URL, which BaseActivity's
 * call order provides.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.tools.SignUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.XWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 中心简介：分中心的介绍网页
 */
public class BranchCenterDetailsAty extends BaseActivity {

    TextView tvTitle;
    XWebView webview;

    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_web);
    }

    @Override
    protected void findWidgets() {
        tvTitle = findView(R.id.tvTitle);
        webview = findView(R.id.webview);
        id = getIntent().getStringExtra("id");
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initComponent() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The id in the query string and the id in the signed map are the same value, so the sign
        // matches the request.
        webview.loadUrl("http://app.service-host.example/app/company/htmlView?id=" + id + "&sign=" + SignUtils.createSign(map, Constant.key));
    }
}
