/*
 * Encodes text as a QR code BitMatrix and paints it pixel by pixel into an opaque black-and-white
 * ARGB bitmap of the requested size.
 */
package com.dalrevex.panoramic.tools;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /** 生成width*height的二维码图片，失败返回null */
    public static Bitmap createQRImage(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets text outside Latin-1, such as Chinese, be encoded into the code.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 200, module (3, 2) lands at 2*200+3 = 403; set
                    // modules become opaque black, all others opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Only encoding failures are caught here; they are logged and turned into a null
            // result.
            e.printStackTrace();
            return null;
        }
    }
}
