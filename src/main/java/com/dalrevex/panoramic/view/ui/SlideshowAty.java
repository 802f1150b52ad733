/*
 * Shows a detail page in a web view. findWidgets sets the title and reads the "id" extra.
 * initComponent then loads a server-rendered page for that id, with a sign computed by SignUtils
 * over a map holding only the id, using Constant.key. The id must be read before the URL is built,
 * or the empty default is sent.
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

public class SlideshowAty extends BaseActivity {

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
        tvTitle.setText("详情");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initComponent() {
        // The signed map and the query string carry the same id value, so the sign matches the
        // parameter actually sent.
        Map map = new HashMap();
        map.put("id", id);
        webview.loadUrl("http://api.portal.example/app/newsInfo/htmlView?id=" + id + "&sign=" + SignUtils.createSign(map, Constant.key));
    }
}
