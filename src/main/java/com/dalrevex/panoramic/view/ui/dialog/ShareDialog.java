/*
 * Bottom sheet that shares through the given IWXAPI, either to a chat session or to the timeline.
 * Type 0 sends a webpage with a title and description and a thumbnail decoded from imagePath; any
 * other type sends the bitmap as an image, with the bitmap itself as the thumbnail. Each button
 * first dismisses the sheet. share then checks that the app is installed, builds the message,
 * scales a thumbnail and sends the request, showing a toast if either the install check or the
 * send fails.
 */
package com.dalrevex.panoramic.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享：type 0 分享网页（缩略图取 imagePath 的图片），type 1 分享图片 bitmap；
 * 可分享给微信好友或朋友圈
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Thumbnail edge in pixels; both sides are set to this, so a non-square source is stretched to
     * a square.
     */
    private static final int THUMB_SIZE = 120;

    private int type;
    private String url;
    private String imagePath;
    private String title;
    private String name;
    private Bitmap bitmap;
    private IWXAPI api;

    public ShareDialog(Context context, int type, String url, String imagePath, String title, String name, IWXAPI api) {
        super(context, R.style.customerAlertDialog);
        this.type = type;
        this.url = url;
        this.imagePath = imagePath;
        this.title = title;
        this.name = name;
        this.api = api;
    }

    /**
     * Constructor for image sharing: only type, bitmap and api are stored, so url, title and name
     * stay null.
     */
    public ShareDialog(Context context, int type, String imagePath, Bitmap bitmap, IWXAPI api) {
        super(context, R.style.customerAlertDialog);
        this.type = type;
        this.bitmap = bitmap;
        this.api = api;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Pinned to the bottom of the screen at full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tvShareSession).setOnClickListener(this);
        findViewById(R.id.tvShareTimeline).setOnClickListener(this);
        findViewById(R.id.tvShareCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel button matches neither branch, so it only dismisses.
        if (v.getId() == R.id.tvShareSession) {
            share(SendMessageToWX.Req.WXSceneSession);
        } else if (v.getId() == R.id.tvShareTimeline) {
            share(SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    private void share(int scene) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.custom("您还没有安装微信");
            return;
        }
        WXMediaMessage msg;
        Bitmap thumb;
        if (type == 0) {
            msg = new WXMediaMessage(new WXWebpageObject(url));
            msg.title = title;
            msg.description = name;
            // decodeFile returns null when the file cannot be decoded; the message is then sent
            // without a thumbnail instead of failing.
            thumb = BitmapFactory.decodeFile(imagePath);
        } else {
            msg = new WXMediaMessage(new WXImageObject(bitmap));
            thumb = bitmap;
        }
        if (thumb != null) {
            // Example: a 1080×720 bitmap becomes a filtered 120×120 thumbnail.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current time in milliseconds gives each request its own
        // transaction string, such as "img" followed by the timestamp.
        req.transaction = (type == 0 ? "webpage" : "img") + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // A false return means the request was not handed off; true only means it was sent, not
        // that sharing finished.
        if (!api.sendReq(req)) {
            ToastUtils.custom("分享失败");
        }
    }
}
