/*
 * Reuses the parent's parsing and reflective dispatch unchanged and only adds a wait dialog,
 * created in onStart and dismissed in onFinish around the request.
 */
package com.dalrevex.panoramic.model.http;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 请求期间显示等待框的网络请求回调
 */
public class HttpResponseHandler extends NoDialogResponseHandler {

    private WaitDialog waitDialog;

    public HttpResponseHandler(Object ui, Class resultClass, String refreshMethod) {
        super(ui, resultClass, refreshMethod);
    }

    @Override
    public void onStart() {
        // A Fragment supplies its Activity, which is null once detached, so no dialog is shown
        // then; any other ui object must be a Context or this cast throws.
        Context context = ui instanceof Fragment ? ((Fragment) ui).getActivity() : (Context) ui;
        if (context != null) {
            waitDialog = new WaitDialog(context);
            waitDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
}
