/*
 * Static helpers for turning a relative image path into a full URL, copying a string list into an
 * array, formatting a count of seconds as a clock string, and fetching a bitmap over a URL
 * connection. The methods share no state and can be called in any order.
 */
package com.dalrevex.panoramic.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class CommonUtils {

    public static String getImg(String url) {
        // Any string that contains http anywhere is returned unchanged; every other string,
        // including an empty one, gets the fixed host prefix.
        if (url.contains("http")) {
            return url;
        } else {
            return "http://app.imagehost.example/" + url;
        }
    }

    public static  String[] listToArray(List<String>list){
        String[] strings = new String[list.size()];
        for (int j = 0; j < list.size(); j++) {
            strings[j]=list.get(j);
        }
        return strings;
    }

    /**
     * Under an hour the result is MM:SS, and from an hour on it is HH:MM:SS. Fields are
     * zero-padded to two digits, and hours are printed unpadded once they reach 10.
     */
    public static String getTime(int progress) {
        if (progress < 10) {
            return "00:0" + progress;
        } else if (progress < 60) {
            return "00:" + progress;
        } else if (progress < 60 * 60) {
            // Here s holds the whole minutes and m the leftover seconds, so 125 gives s 2 and m 5,
            // which formats as 02:05.
            int s = progress / 60;
            int m = progress - s * 60;
            if (s < 10) {
                if (m < 10) {
                    return "0" + s + ":" + "0" + m;
                } else {
                    return "0" + s + ":" + m;
                }
            } else {
                if (m < 10) {
                    return "" + s + ":" + "0" + m;
                } else {
                    return "" + s + ":" + m;
                }
            }
        } else {
            // For 3725, h is 1, s is the 125 seconds left over, m is 2 and f is 5, which formats
            // as 01:02:05.
            int h = progress / 3600;
            int s = progress - h * 3600;
            int m = s / 60;
            int f = s - m * 60;
            if (h < 10) {
                if (m < 10) {
                    if (f < 10) {
                        return "0" + h + ":" + "0" + m + ":" + "0" + f;
                    } else {
                        return "0" + h + ":" + "0" + m + ":" + f;
                    }
                } else {
                    if (f < 10) {
                        return "0" + h + ":" + m + ":" + "0" + f;
                    } else {
                        return "0" + h + ":" + m + ":" + f;
                    }
                }
            } else {
                if (m < 10) {
                    if (f < 10) {
                        return h + ":" + "0" + m + ":" + "0" + f;
                    } else {
                        return h + ":" + "0" + m + ":" + f;
                    }
                } else {
                    if (f < 10) {
                        return h + ":" + m + ":" + "0" + f;
                    } else {
                        return h + ":" + m + ":" + f;
                    }
                }
            }
        }
    }

    public static Bitmap getBitmap(String s) {

        URL myFileUrl = null;
        Bitmap bitmap = null;
        URLConnection conn = null;
        try {
            myFileUrl = new URL(s);
            conn = myFileUrl.openConnection();
            conn.connect();

            InputStream is = conn.getInputStream();

            // 默认大小的缓冲：分块传输时没有长度
            BufferedInputStream bis = new BufferedInputStream(is);

            // Returns null if the stream cannot be decoded as an image.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();

        } catch (Exception e) {
            // Failures in opening, connecting or decoding are only logged, so callers get null and
            // must check for it.
            e.printStackTrace();
        } finally {
            if (conn != null) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return bitmap;
    }
}
