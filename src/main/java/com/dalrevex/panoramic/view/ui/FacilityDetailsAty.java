/*
 * Shows an equipment detail page in a web view and lets the user share it. The id, image URL,
 * title and subtitle come from intent extras, and initComponent loads a signed detail URL built
 * from the id. Meanwhile a background thread saves the image to a file named by the current time
 * and posts the file's path to mHandler. The handler compresses that file on the main thread,
 * stores the result in path and dismisses the wait dialog. The share button checks read and write
 * storage permissions, then opens ShareDialog with the page URL, local image path, title and
 * subtitle.
 */
package com.dalrevex.panoramic.view.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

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

public class FacilityDetailsAty extends BaseActivity implements Runnable {
  
  @BindView(R.id.webview)
  XWebView webview;
  
  private String id = "";
  private String url = "";
  private String img = "";
  private String title = "";
  private String name = "";
  private WaitDialog waitDialog;
  /* 微信 */
  private IWXAPI api;
  /**
   * bitmap is set by run and freed only in onActivityResult. path stays empty until mHandler
   * receives the saved file, then holds the compressed file's path.
   */
  private Bitmap bitmap = null;
  private String path = "";
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.onCreateView(R.layout.activity_facility_details);
    // The API handle is created and registered here once and handed to every ShareDialog.
    api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
    api.registerApp("WX_APP_ID_PLACEHOLDER");
  
  }
  
  @Override
  protected void findWidgets() {
    id = getIntent().getStringExtra("id");
    img = getIntent().getStringExtra("img");
    title = getIntent().getStringExtra("title");
    name = getIntent().getStringExtra("name");
    waitDialog = new WaitDialog(this);
    // The dialog stays up until mHandler receives the saved file path and either finishes or fails
    // compressing it.
    waitDialog.show();
    new Thread(this).start();
  }
  
  @Override
  protected void initComponent() {
    Map<String, String> map = new HashMap<>();
    map.put("id", id);
    // The sign parameter is computed over a map holding only the id, together with Constant.key.
    url = "http://app.clinic.example/app/equipment/htmlView?id=" + id + "&sign=" + SignUtils.createSign(map, Constant.key);
    webview.loadUrl(url);
  }
  
  @OnClick(R.id.ivShare)
  public void onViewClicked() {
    requstPermission();
  }
  
  private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;
  
  private void requstPermission() {
    try {
      int isStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      int isRead = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
      // Sharing starts at once only if both permissions are already granted; otherwise the answer
      // comes back through onRequestPermissionsResult under code 110.
      if (isStorage == PackageManager.PERMISSION_GRANTED && isRead == PackageManager.PERMISSION_GRANTED) {
        share();
      } else {
        ActivityCompat.requestPermissions(this, new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  private void share() {
    new ShareDialog(this, 0, url, path, title, name, api).show();
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
        // Results follow the requested order: index 0 is read storage and index 1 is write
        // storage.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            share();
          } else {
            ToastUtils.custom("请您打开写存储卡的权限");
          }
        } else {
          ToastUtils.custom("请您打开读存储卡的权限");
        }
        break;
    }
  }
  
  /**
   * 消息处理中心
   */
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Message code 1 carries the saved file's path from run.
      if (msg.what == 1) {
        try {
          path = (String) msg.obj;
          // The compressed copy replaces the raw download as the path that gets shared; if
          // compression throws, path keeps the uncompressed file's path.
          File newFile = Compressor.getDefault(FacilityDetailsAty.this).compressToFile(new File(path));
          path = newFile.getAbsolutePath();
          if (waitDialog != null) {
            waitDialog.dismiss();
          }
        } catch (Exception e) {
          Log.i("grage", String.valueOf(e.getMessage()));
          if (waitDialog != null) {
            waitDialog.dismiss();
          }
        }
      }
      super.handleMessage(msg);
    }
  };
  
  @Override
  public void run() {
    // run executes on the thread started in findWidgets, so the image download and file writing
    // happen off the main thread and only the path is handed back through mHandler.
    bitmap = CommonUtils.getBitmap(img);
    String appDir = "/sdcard/panoramic/image";
    String fileName = (String) DateFormat.format("yyyyMMddhhmmss", new Date()) + ".jpg";
    File file = BitmapUtil.saveFile(BitmapUtil.getImageInputStream(img), appDir + "/" + fileName);
    String path = file.getAbsolutePath();
    Message msg = new Message();
    msg.what = 1;
    msg.obj = path;
    mHandler.sendMessage(msg);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 257 with RESULT_OK frees the downloaded bitmap if it has not been recycled yet.
    if (requestCode == 257 && resultCode == RESULT_OK) {
      if (this.bitmap != null && !this.bitmap.isRecycled()) {
        this.bitmap.recycle();
        this.bitmap = null;
      }
    }
  }
}
