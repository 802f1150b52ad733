/*
 * Pinch-zooms the image once enable() has run, with the scale held between 1 and MAX_SCALE, and
 * animates between its own screen rectangle and a given Info by moving centre to centre and
 * scaling by the size ratios. Each animation resets translation and zoom before measuring; a
 * zero-sized view skips it and runs any callback at once.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for com.bm.library.PhotoView (the library can't be had from the registries here):
 * an ImageView that zooms with two fingers once enabled, tells where it sits (getInfo), and grows
 * from / shrinks to such a place. Only the members the app calls.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final long ANIMA_DURING = 300;

    private boolean zoomEnabled;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    setZoom(Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())));
                    return true;
                }
            });

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 允许手势缩放
    public void enable() {
        zoomEnabled = true;
    }

    // 当前在屏幕上的位置和大小
    public Info getInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Info(location[0], location[1], getWidth(), getHeight());
    }

    // 从 info 的位置放大到自己的位置
    public void animaFrom(Info info) {
        anima(info, true, null);
    }

    // 从自己的位置缩小到 info 的位置，完成后执行 completeCallBack
    public void animaTo(Info info, Runnable completeCallBack) {
        anima(info, false, completeCallBack);
    }

    private void anima(Info info, boolean in, final Runnable completeCallBack) {
        animate().cancel();
        setTranslationX(0);
        setTranslationY(0);
        setZoom(1f);
        Info self = getInfo();
        if (self.width == 0 || self.height == 0) {
            if (completeCallBack != null) completeCallBack.run();
            return;
        }
        float dx = info.left + info.width / 2f - (self.left + self.width / 2f);
        float dy = info.top + info.height / 2f - (self.top + self.height / 2f);
        float sx = (float) info.width / self.width;
        float sy = (float) info.height / self.height;
        if (in) {
            setTranslationX(dx);
            setTranslationY(dy);
            setScaleX(sx);
            setScaleY(sy);
            animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(ANIMA_DURING);
        } else {
            animate().translationX(dx).translationY(dy).scaleX(sx).scaleY(sy).setDuration(ANIMA_DURING)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (completeCallBack != null) completeCallBack.run();
                            setTranslationX(0);
                            setTranslationY(0);
                            setZoom(1f);
                        }
                    });
        }
    }

    private void setZoom(float zoom) {
        scale = zoom;
        setScaleX(zoom);
        setScaleY(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || zoomEnabled;
    }
}
