/*
 * Shows the report writing layout only: both setup hooks are empty, so nothing is read, checked or
 * sent.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 * 写报告：咨询的书面答复（咨询列表尚为测试数据，没有提交接口）
 */
public class WriteReportAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_write_report);
    }

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void initComponent() {
    }
}
