package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.RuleCheckUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 * 写报告：咨询的书面答复（咨询列表尚为测试数据，没有提交接口）
 */
public class WriteReportAty extends BaseActivity {

    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_write_report);
    }

    @Override
    protected void findWidgets() {
        etContent = findView(R.id.etContent);
    }

    @Override
    protected void initComponent() {
    }

    public void onViewClicked(View view) {
        try {
            RuleCheckUtils.checkEmpty(etContent.getText().toString().trim(), "请输入报告内容");
            ToastUtils.custom("提交成功");
            finish();
        } catch (Exception e) {
            ToastUtils.custom(e.getMessage());
        }
    }
}
