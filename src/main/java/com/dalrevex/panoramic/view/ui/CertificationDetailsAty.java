/*
 * Static details screen opened from CertificationAty's example links; it only inflates
 * activity_certification_details through BaseActivity, and both setup hooks are empty, so it reads
 * no extras.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

/**
 * 详情
 */

public class CertificationDetailsAty extends BaseActivity {
    @Override
    protected void initComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_certification_details);
    }

    @Override
    protected void findWidgets() {

    }


}
