/*
 * Shows one web page chosen by the integer "type" extra and sets the header title to match. Types
 * 0 to 3 load fixed server pages and append a sign computed by SignUtils.createSign over the same
 * parameters that appear in the query. Type 4 loads a fixed detail page. Types 5 and 6 take both
 * title and url from the intent, and type 5 shows a reload button when the title is "中心地址". Back,
 * from either the system key or the header, first walks the page's history and closes only when
 * none is left.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.tools.SignUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.XWebView;

import java.util.HashMap;
import java.util.Map;

public class WebViewAty extends BaseActivity{

    TextView tvTitle;
    TextView tvRight;
    XWebView webview;

    /**
     * Defaults to 0, the about page. A value outside 0 to 6 leaves the page and title unset.
     */
    private int type = 0;

    private String companyId = "";

    /**
     * Holds the parameters that are signed. They must match the query parameters of the URL built
     * beside them.
     */
    private Map<String,String> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_web);
    }

    @Override
    protected void findWidgets() {
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initComponent() {
        switch (type){
            case 0:
                tvTitle.setText("关于我们");
                map = new HashMap<>();
                map.put("type","about");
                // The sign is computed over {type=about} with Constant.key. Each of types 0 to 2
                // changes only the type value.
                webview.loadUrl("http://app.medimage.example/app/systemConfigInfo/htmlView?type=about&sign="+SignUtils.createSign(map, Constant.key));
                break;
            case 1:
                tvTitle.setText("常见问题");
                map = new HashMap<>();
                map.put("type","brank");
                webview.loadUrl("http://app.medimage.example/app/systemConfigInfo/htmlView?type=brank&sign="+SignUtils.createSign(map, Constant.key));
                break;
            case 2:
                tvTitle.setText("注册协议");
                map = new HashMap<>();
                map.put("type","agreement");
                webview.loadUrl("http://app.medimage.example/app/systemConfigInfo/htmlView?type=agreement&sign="+SignUtils.createSign(map, Constant.key));
                break;
            case 3:
                tvTitle.setText("费用参考");
                // Type 3 signs both the price type and this id, so the id in the map and in the
                // query must be identical.
                companyId = getIntent().getStringExtra("companyId");
                map = new HashMap<>();
                map.put("type","price");
                map.put("id",companyId);
                // Logs the full signed price URL under the tag "grage".
                Log.i("grage","http://app.medimage.example/app/equipment/htmlView?type=price&id="+companyId+"&sign="+SignUtils.createSign(map, Constant.key));
                webview.loadUrl("http://app.medimage.example/app/equipment/htmlView?type=price&id="+companyId+"&sign="+SignUtils.createSign(map, Constant.key));
                break;
            case 4:
                tvTitle.setText("详情");
                webview.loadUrl("http://203.0.113.10/medical/equipment_details_a.html");
                break;
            case 5:
            	// Only an exact title match reveals tvRight. initListener makes that button reload
            	// the current page.
            	if (getIntent().getStringExtra("title").equals("中心地址")){
                    tvRight.setVisibility(View.VISIBLE);
				}
                tvTitle.setText(getIntent().getStringExtra("title"));
                webview.loadUrl(getIntent().getStringExtra("url"));
                break;
            case 6:
                tvTitle.setText(getIntent().getStringExtra("title"));
                webview.loadUrl(getIntent().getStringExtra("url"));
                break;
        }
    }


    /**
     * Goes back in the page's history instead of leaving while history remains.
     */
    @Override
    public void onBackPressed() {
        if (webview.canGoBack())
            webview.goBack();
        else
            finish();
    }

    /**
     * The header back button mirrors the system back key.
     */
    @Override
    public void onBackClick(View view) {
        if (webview.canGoBack())
            webview.goBack();
        else
            finish();
    }


    /**
     * The listener is attached for every type, but the button is visible only in the type 5 case
     * above.
     */
    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webview.reload();
            }
        });
    }

}
