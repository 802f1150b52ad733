/*
 * Spawns one thread per call that resolves the url through CommonUtils.getImg, downloads it, saves
 * it under /sdcard/panoramic with a timestamped name, then calls the listener on that same
 * background thread.
 */
package com.dalrevex.panoramic.tools;

import java.io.File;

/**
 * 下载图片（服务器上的路径或完整地址）到本地，完成后在子线程回调文件路径
 */
public class DownloadPicUtil {

    public static void downPic(final String url, final DownFinishListener listener) {
        new Thread(() -> {
            File file = BitmapUtil.saveFile(BitmapUtil.getImageInputStream(CommonUtils.getImg(url)),
                    "/sdcard/panoramic/image" + System.currentTimeMillis() + ".jpg");
            listener.getDownPath(file.getAbsolutePath());
        }).start();
    }

    public interface DownFinishListener {
        void getDownPath(String path);
    }
}
