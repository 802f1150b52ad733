/*
 * Writes a bitmap or a raw stream to a path, creating parent directories first, and opens an HTTP
 * stream for an image. Errors are printed and the File is still returned, so the file on disk may
 * be missing or partial.
 */
package com.dalrevex.panoramic.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片保存、下载
 */
public class BitmapUtil {

    /** 保存为jpg文件 */
    public static File saveFile(Bitmap bitmap, String path) {
        File file = newFile(path);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the highest JPEG quality whatever extension the path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** 把输入流写入文件 */
    public static File saveFile(InputStream in, String path) {
        File file = newFile(path);
        // Declaring the caller's stream inside try-with-resources closes it as well, so it cannot
        // be reused after this call.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** 下载网络图片（需在子线程调用），失败返回null */
    public static InputStream getImageInputStream(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            // The caller owns the returned stream; saveFile(InputStream, String) closes it once
            // copied.
            return conn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File newFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        return file;
    }
}
