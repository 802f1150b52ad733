/*
 * Generic success screen whose title and points row depend on the "type" extra, a decimal string
 * from 0 to 3. initComponent parses it: type 0 hides the points row, and types 1–3 show the
 * "integral" extra followed by 积分. Type 3 also relabels tvTabText, and type 1 also reads the "id"
 * extra. The button and both back routes finish with RESULT_OK.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 *  成功页
 */
public class SucceedAty extends BaseActivity {
    TextView tvTabText;
    TextView tvIntegral;
    TextView tvSave;
    TextView tvTitle;
    LinearLayout lvIntegral;

    /**
     * Must hold a decimal integer; a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException in both initComponent and onViewClicked.
     */
    private String type = "";
    private String integral = "";
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_succeed);
    }

    @Override
    protected void findWidgets() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initComponent() {
        // For example, type "1" with integral "20" shows 上传成功 and "20积分". A value outside 0–3
        // leaves the layout's default texts and visibility.
        int type_int = Integer.parseInt(type);
        switch (type_int) {
            case 0:
                tvTitle.setText("提交成功");
                lvIntegral.setVisibility(View.GONE);
                break;
            case 1:
                tvTitle.setText("上传成功");
                lvIntegral.setVisibility(View.VISIBLE);
                integral = getIntent().getStringExtra("integral");
                // Read only for type 1; no other case assigns id.
                id = getIntent().getStringExtra("id");
                tvIntegral.setText(integral + "积分");
                break;
            case 2:
                tvTitle.setText("提交成功");
                lvIntegral.setVisibility(View.VISIBLE);
                integral = getIntent().getStringExtra("integral");
                tvIntegral.setText(integral + "积分");
                break;
            case 3:
                tvTitle.setText("上传成功");
                // Type 3 is the only case that changes the tab text.
                tvTabText.setText("获取");
                lvIntegral.setVisibility(View.VISIBLE);
                integral = getIntent().getStringExtra("integral");
                tvIntegral.setText(integral + "积分");
                break;


        }

    }

    public void onViewClicked() {
        // Every type from 0 to 3 ends in goMain; any other value makes the click do nothing.
        int type_int = Integer.parseInt(type);
        switch (type_int) {
            case 0:
                goMain();
                break;
            case 1:
                goMain();
                break;
            case 2:
                goMain();
                break;
            case 3:
                goMain();
                break;
        }
    }

    /**
     * 返回键关闭页面
     */
    @Override
    public void onBackClick(View view) {
        // Routes toolbar back through the same result-and-finish path as the button.
        goMain();
    }
    @Override
    public void onBackPressed() {
        // The system back button also returns RESULT_OK instead of the default canceled result.
        goMain();
    }
    // 返回结果并关闭页面
    protected void goMain() {
        // setResult comes first so the result is attached before the activity finishes.
        setResult(RESULT_OK);
        this.finish();
    }
}
