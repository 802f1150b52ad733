/*
 * Crop screen. It loads an image from the "filePath" intent extra into a ClipImageLayout. On save
 * it clips the visible region, encodes it as JPEG at quality 100, and returns the bytes under
 * "data" with RESULT_OK before closing.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.tailor.ClipImageLayout;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

import java.io.ByteArrayOutputStream;

public class TailorAty extends BaseActivity {
    ClipImageLayout idClipImageLayout;
    /**
     * Read from the "type" extra and defaults to 0.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 清除全屏标志
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreateView(R.layout.activity_tailor);

    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void findWidgets() {
        // getIntExtra falls back to 0 when the caller passes no type.
        type = getIntent().getIntExtra("type",0);
        idClipImageLayout.setImagePath(getIntent().getStringExtra("filePath"));
    }

    public void onViewClicked() {
        Bitmap bitmap = idClipImageLayout.clip();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. The byte array grows with the clipped area, and
        // the whole array travels inside the result Intent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra("data", b);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Intent intent = new Intent();
            intent.putExtra("data", b);
            setResult(RESULT_OK, intent);
            finish();
        }


    }
}
