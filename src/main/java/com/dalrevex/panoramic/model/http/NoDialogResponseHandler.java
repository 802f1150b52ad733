/*
 * Decodes each response body with the handler's charset into a JSONObject and reads code and
 * message. On code 0 it hands the result to the page method named refreshMethod through
 * ReflectUtils; the result is either the JSONObject itself or a Gson mapping of the whole body
 * into resultClass. Parse errors, nonzero codes and transport failures all end in the page's
 * showErrorMessage. Before either path, callbacks are skipped for a Fragment whose view is gone.
 */
package com.dalrevex.panoramic.model.http;

import android.support.v4.app.Fragment;

import com.dalrevex.panoramic.tools.ReflectUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * 网络请求回调：code为0时把返回数据解析成resultClass并调用页面的refreshMethod方法，
 * 否则（或请求失败）调用页面的showErrorMessage(code, message)
 */
public class NoDialogResponseHandler extends AsyncHttpResponseHandler {

    private static final String NET_ERROR = "网络连接失败，请稍后重试";

    protected final Object ui;
    /**
     * Also passed as the single parameter type to ReflectUtils.invoke, so the page's refresh
     * method should declare exactly this class.
     */
    private final Class resultClass;
    private final String refreshMethod;

    public NoDialogResponseHandler(Object ui, Class resultClass, String refreshMethod) {
        this.ui = ui;
        this.resultClass = resultClass;
        this.refreshMethod = refreshMethod;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (gone()) {
            return;
        }
        int code;
        String message;
        Object result;
        try {
            String body = new String(responseBody, getCharset());
            JSONObject json = new JSONObject(body);
            code = json.getInt("code");
            message = json.optString("message");
            // Passing JSONObject.class skips Gson and hands over the object already parsed;
            // otherwise, for example with resultClass UserInfoBean, Gson maps the entire body,
            // including code and message, into that class.
            result = resultClass == JSONObject.class ? json : new Gson().fromJson(body, resultClass);
        } catch (Exception e) {
            // 返回内容无法解析
            showErrorMessage(statusCode, NET_ERROR);
            return;
        }
        if (code == 0) {
            ReflectUtils.invoke(ui, refreshMethod, new Class<?>[]{resultClass}, result);
        } else {
            showErrorMessage(code, message);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (!gone()) {
            // statusCode is 0 when no response arrived at all, so the page receives 0 with the
            // network error text.
            showErrorMessage(statusCode, NET_ERROR);
        }
    }

    /** 页面已离开：Fragment 的视图已销毁（如切换了底部标签），不再回调它 */
    private boolean gone() {
        return ui instanceof Fragment && ((Fragment) ui).getView() == null;
    }

    private void showErrorMessage(int code, String message) {
        ReflectUtils.invoke(ui, "showErrorMessage", new Class<?>[]{Integer.class, String.class}, code, message);
    }
}
