/*
 * Shows an expert's detail page in a web view and lets the user share it. The web view loads an
 * address signed with the expert id. At the same time, a background thread downloads the expert's
 * image to external storage and hands the file path to mHandler, which compresses the file and
 * stores the compressed file's path in path. Tapping the share view first checks read and write
 * storage permissions, then opens ShareDialog with the page address, the image path, the title,
 * the name and the registered api. The wait dialog shown at start is closed when the compression
 * step ends, whether it succeeds or fails.
 */
package com.dalrevex.panoramic.view.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.http.WaitDialog;
import com.dalrevex.panoramic.tools.BitmapUtil;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.SignUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.tools.picompressor.Compressor;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.dialog.ShareDialog;
import com.dalrevex.panoramic.view.widget.XWebView;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SpecialistDetailsAty extends BaseActivity implements Runnable {

    XWebView webview;

    private String id = "";
    private String url = "";
    private String img = "";
    private String title = "";
    private String name = "";
    private IWXAPI api;
    private WaitDialog waitDialog;
    private Bitmap bitmap = null;
    private String path = "";
    /**
     * Request code used to match the storage permission result in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;

    /**
     * The handler is created on the main thread with the activity, so handleMessage runs there.
     * This lets the result of run() reach the UI thread and close the wait dialog.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    path = (String) msg.obj;
                    // The downloaded file is replaced in path by its compressed copy, which is the
                    // file ShareDialog later receives.
                    File afterFile = Compressor.getDefault(SpecialistDetailsAty.this).compressToFile(new File(path));
                    path = afterFile.getAbsolutePath();
                    if (waitDialog != null)
                        waitDialog.dismiss();
                } catch (Exception e) {
                    // On failure path keeps the uncompressed file's path, and the wait dialog is
                    // still dismissed.
                    Log.i("grage", String.valueOf(e.getMessage()));
                    if (waitDialog != null)
                        waitDialog.dismiss();
                }
            }
            super.handleMessage(msg);
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_specialist_details);
        // The api object is created and registered with the app id here, before any share can pass
        // it to ShareDialog.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void findWidgets() {
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        Log.i("grage", img);
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        // Starts run() on a new thread so the image download does not block the UI thread; the
        // wait dialog stays up until mHandler handles the result.
        new Thread(this).start();
    }

    @Override
    protected void initComponent() {
        // Only the id goes into the signed parameter map, and its signature is appended as the
        // sign query parameter beside it.
        Map params = new HashMap<>();
        params.put("id", id);
        url = "http://app.provider.example/app/expert/htmlView?id=" + id + "&sign=" + SignUtils.createSign(params, Constant.key);
        webview.loadUrl(url);
    }

    public void onViewClicked() {
        requstPermission();
    }

    private void requstPermission() {
        try {
            // If either permission is missing, both are requested together, and sharing waits for
            // onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
            } else {
                share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void share() {
        new ShareDialog(this, 0, url, path, title, name, api).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results follow the order of the requested array, so index 0 is READ_EXTERNAL_STORAGE and
        // index 1 is WRITE_EXTERNAL_STORAGE. The two toasts name the read and the write permission
        // to match.
        if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    share();
                } else {
                    ToastUtils.custom("请您打开写存储卡的权限");
                }
            } else {
                ToastUtils.custom("请您打开读存储卡的权限");
            }
        }

    }

    @Override
    public void run() {
        // Runs on the background thread. The image at img is downloaded and saved under a name
        // built from the current time, and only the saved file's path is sent back as message 1.
        bitmap = CommonUtils.getBitmap(img);
        File file = BitmapUtil.saveFile(BitmapUtil.getImageInputStream(img), "/sdcard/panoramic/image/" + DateFormat.format("yyyyMMddhhmmss", new Date()) + ".jpg");
        // This local path shadows the field, which is set only on the main thread in
        // handleMessage.
        String path = file.getAbsolutePath();
        Message msg = new Message();
        msg.what = 1;
        msg.obj = path;
        mHandler.sendMessage(msg);
    }
}
