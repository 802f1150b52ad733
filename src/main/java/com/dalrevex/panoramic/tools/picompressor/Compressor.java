/*
 * Shrinks an image file in two steps, a power-of-two subsampled decode and then an exact scale to
 * fit within 612x816, and writes the result as JPEG into the app cache. One shared instance holds
 * the application context, not the caller's, so it keeps no activity alive.
 */
package com.dalrevex.panoramic.tools.picompressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：缩小到不超过612x816，按JPEG质量80保存到缓存目录
 */
public class Compressor {

    private static final int MAX_WIDTH = 612, MAX_HEIGHT = 816, QUALITY = 80;
    private static Compressor instance;

    private final Context context;

    private Compressor(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls create only one instance; every later call ignores
     * its context argument.
     */
    public static synchronized Compressor getDefault(Context context) {
        if (instance == null) {
            instance = new Compressor(context);
        }
        return instance;
    }

    /** 返回压缩后的文件；不是图片时返回原文件 */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample while halving once more still stays at or above a limit. Example
        // 3000x4000: 1500x2000 and 750x1000 qualify, 375x500 does not, so sample 4 decodes about
        // 750x1000.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // Never enlarges; continuing the example, min(612/750, 816/1000) = 0.816 scales the bitmap
        // to 612x816.
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        // Keeps the source file name inside cache/images, so a later input with the same name
        // replaces the earlier output.
        File out = new File(dir, file.getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            // When writing fails, the original file is returned instead of the partial output.
            e.printStackTrace();
            return file;
        }
        return out;
    }
}
