/*
 * Shows a bitmap under a square crop frame, lets the user drag and pinch it, and keeps the image
 * covering the frame at all times. Image placement lives in one Matrix that initMatrix sets
 * lazily, the gestures adjust, and keepFrameCovered corrects after each change. matrixReady is
 * cleared whenever the bitmap or the view size changes, so the next draw or clip recenters the
 * image at cover size.
 */
package com.dalrevex.panoramic.view.tailor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 头像裁剪：图片可拖动、双指缩放，中间的正方形框外半透明遮罩；clip() 返回框内的图片
 */
public class ClipImageLayout extends View {

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Holds only uniform scales and translations, never rotation or skew.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Crop square in view pixels; empty until the first onSizeChanged.
     */
    private final Rect frame = new Rect();
    private final ScaleGestureDetector scaleDetector;
    private final int horizontalPadding;
    private Bitmap bitmap;
    /**
     * False means the matrix must be rebuilt from the current bitmap and frame before use.
     */
    private boolean matrixReady;
    private float lastX, lastY;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20dp in pixels, e.g. 60 px on a density-3 screen.
        horizontalPadding = (int) (20 * getResources().getDisplayMetrics().density);
        // Alpha AA darkens the area outside the frame while leaving the image visible through it.
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // 不小于刚好盖住裁剪框的大小
                float minScale = coverScale();
                float scale = currentScale();
                // Clamps the factor so the image never shrinks below cover size: at scale 0.5 with
                // cover 0.4, a factor of 0.7 would give 0.35, so it becomes 0.4/0.5 = 0.8.
                if (scale * factor < minScale) {
                    factor = minScale / scale;
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming around the fingers' focus can pull an image edge inside the frame; this
                // shifts it back out.
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    /**
     * 设置要裁剪的本地图片
     */
    public void setImagePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Picks the largest power-of-two sample that keeps the longer side at least the screen's
        // longer side: 8000 on a 2400 screen gives 4000, then 2000 fails, so sample 2.
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        // Makes the next draw or clip recenter and rescale for the new bitmap.
        matrixReady = false;
        requestLayout();
        invalidate();
    }

    /**
     * 裁剪框内的图片
     */
    public Bitmap clip() {
        // The result is frame-sized in view pixels, so it needs a laid-out view; white shows
        // through only when no bitmap is set.
        Bitmap result = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // Shifting by the frame's origin maps the frame's top-left corner to (0, 0) of the result.
        canvas.translate(-frame.left, -frame.top);
        if (bitmap != null) {
            initMatrix();
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Square as wide as the view minus both paddings, centered vertically: a 1080x1920 view
        // with 60 padding gives side 960 and top 480.
        int side = w - 2 * horizontalPadding;
        frame.set(horizontalPadding, (h - side) / 2, horizontalPadding + side, (h - side) / 2 + side);
        matrixReady = false;
    }

    private float coverScale() {
        // Takes the larger ratio so both sides reach the frame: a 2000x1000 bitmap in a 960 frame
        // gives max(0.48, 0.96) = 0.96.
        return Math.max((float) frame.width() / bitmap.getWidth(), (float) frame.height() / bitmap.getHeight());
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // X scale alone is enough because the matrix always has equal X and Y scale and no
        // rotation.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片始终盖满裁剪框
     */
    private void keepFrameCovered() {
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float left = values[Matrix.MTRANS_X];
        float top = values[Matrix.MTRANS_Y];
        float right = left + bitmap.getWidth() * scale;
        float bottom = top + bitmap.getHeight() * scale;
        float dx = 0, dy = 0;
        // Each edge that has moved inside the frame is pushed back to the frame edge; at cover
        // size or larger, left and right cannot both be inside at once, and the same holds for top
        // and bottom.
        if (left > frame.left) dx = frame.left - left;
        if (right < frame.right) dx = frame.right - right;
        if (top > frame.top) dy = frame.top - top;
        if (bottom < frame.bottom) dy = frame.bottom - bottom;
        matrix.postTranslate(dx, dy);
    }

    /**
     * 初始时图片居中并刚好盖满裁剪框
     */
    private void initMatrix() {
        if (!matrixReady) {
            float scale = coverScale();
            matrix.setScale(scale, scale);
            // Centers the scaled image on the frame, so any overflow is split evenly on both
            // sides.
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
            matrixReady = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Waits for a sized frame, otherwise initMatrix would lock in a scale computed from an
        // empty frame.
        if (bitmap != null && !frame.isEmpty()) {
            initMatrix();
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        // Four rectangles cover the areas above, below, left and right of the frame without
        // overlapping, so the mask is evenly dark.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the touch is not consumed and passes on to the parent.
        if (bitmap == null) {
            return false;
        }
        // The scale detector sees every event first so it can track pinches; single-finger drags
        // are skipped while it is active.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // The last position is updated even during a pinch, so a drag resumes without a
                // jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一指后从留下的手指继续拖动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                // When finger 0 lifts, index 1 is the one staying; otherwise index 0 remains.
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        return true;
    }
}
