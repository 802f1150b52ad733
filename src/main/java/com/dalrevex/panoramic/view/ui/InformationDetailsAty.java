/*
 * Shows one news item in a web view: findWidgets reads the "id" extra from the launching intent,
 * then initComponent signs that id with SignUtils and Constant.key and loads the details page with
 * the id and signature as query parameters. The webview field is filled by the matching view
 * binding, and initComponent relies on id having been read by findWidgets.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.tools.SignUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.XWebView;

import java.util.HashMap;
import java.util.Map;

public class InformationDetailsAty extends BaseActivity {

    XWebView webview;

    private String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_information_details);
    }

    @Override
    protected void findWidgets() {
        Intent mIntent = getIntent();
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void initComponent() {
        // The signed map holds the same single id value that is placed in the URL below.
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        String  apkSign= SignUtils.createSign(params , Constant.key);
        webview.loadUrl("http://app.service.example/app/newsInfo/htmlView?id="+id+"&sign="+apkSign);
    }

}
