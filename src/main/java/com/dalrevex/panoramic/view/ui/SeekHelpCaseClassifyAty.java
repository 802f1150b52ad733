/*
 * Reuses the case classification screen for image help requests: it retitles the screen and adds
 * type "1" to each intent it starts for a result.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.widget.TextView;

import com.dalrevex.panoramic.R;

/**
 * 影像求助：与分享病例一样选设备类型、系统、病例类型，再写求助（WriteCaseAty，type "1"）
 */
public class SeekHelpCaseClassifyAty extends CaseClassifyAty {

    @Override
    protected void initComponent() {
        ((TextView) findView(R.id.tvTitle)).setText("影像求助");
        ((TextView) findView(R.id.tvWriteCase)).setText("填写求助");
    }

    /** 按钮打开WriteCaseAty时带上type "1"：写的是求助 */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // putExtra returns the same intent, so the caller's intent is changed before it is
        // started.
        super.startActivityForResult(intent.putExtra("type", "1"), requestCode);
    }
}
