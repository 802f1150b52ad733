/*
 * Null-tolerant string checks that treat the literal text "null" like a missing value, plus a URL
 * probe that sends an HTTP HEAD request.
 */
package com.dalrevex.panoramic.tools;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class StringUtils {
    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string) || string.equals("null");
    }

    public static String noNull(String strText) {

        return (strText == null || strText.equals("null")) ? "" : strText;
    }

    public static boolean isUrlValid(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("HEAD");
            String responseMessage = conn.getResponseMessage();

            // Any exception returns false. Any response message other than exactly "Not Found"
            // counts as valid.
            if (responseMessage.compareTo("Not Found") == 0) {
                conn.disconnect();
                return false;
            }
            conn.disconnect();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
