/*
 * Starts activities, optionally for a result, after copying a single key and value or a list of
 * NameValue params into the Intent. Every path goes through one putExtra that keeps Integer values
 * as int extras and turns everything else into its toString text.
 */
package com.dalrevex.panoramic.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * 页面跳转，参数按实际类型放入Intent（int用getIntExtra取，String用getStringExtra取）
 */
public class IntentUtils {

    public static void startAty(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startAtyWithSingleParam(Context context, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(context, cls);
        putExtra(intent, key, value);
        context.startActivity(intent);
    }

    public static void startAtyWithParams(Context context, Class<?> cls, List<ParamUtils.NameValue> params) {
        context.startActivity(withParams(new Intent(context, cls), params));
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, int requestCode, String key, Object value) {
        Intent intent = new Intent(activity, cls);
        putExtra(intent, key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, int requestCode, List<ParamUtils.NameValue> params) {
        activity.startActivityForResult(withParams(new Intent(activity, cls), params), requestCode);
    }

    private static Intent withParams(Intent intent, List<ParamUtils.NameValue> params) {
        // A later param with the same name overwrites an earlier one, since Intent extras hold one
        // value per key.
        for (ParamUtils.NameValue param : params) {
            putExtra(intent, param.name, param.value);
        }
        return intent;
    }

    /**
     * Only Integer keeps its type; for example, a Long 5 becomes the string "5" and a Boolean true
     * becomes "true", so receivers must read those with getStringExtra.
     */
    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else {
            // A null value is stored as a null String extra, so the key exists but getStringExtra
            // returns null.
            intent.putExtra(key, value == null ? null : value.toString());
        }
    }
}
