package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the JPush client's JPushInterface, which can't be had from the registries here:
 * the push service is not rebuilt; the device keeps the alias it was given (in its own prefs file).
 * Only the alias calls the app makes, and getAlias to read the alias now set.
 */
public class JPushInterface {

    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
