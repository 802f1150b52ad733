/*
 * Lets the user reorder a grid by long-pressing an item and dragging a snapshot of it.
 * dispatchTouchEvent schedules startDrag after the long-press timeout and cancels it if the finger
 * first moves past the touch slop. startDrag copies the pressed child into a bitmap. While that
 * bitmap exists, each move can report a swap to the listener, and dispatchDraw paints the bitmap
 * under the finger. Up or cancel drops the bitmap, which ends the drag.
 */
package com.dalrevex.panoramic.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * 可拖动排序的 GridView：长按一项后拖动，经过另一项时回调 onChange(from, to)，由调用方交换数据。
 * 只拖动、只交换适配器中 isEnabled 的项
 */
public class DragGridView extends GridView {

    public interface OnChanageListener {
        void onChange(int from, int to);
    }

    private OnChanageListener onChanageListener;
    private final int touchSlop;
    private final Paint dragPaint = new Paint();
    private int downX, downY, moveX, moveY;
    private int offsetX, offsetY;
    /**
     * The grid position currently under the dragged snapshot; it follows each reported swap.
     */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragPaint.setAlpha(180);
    }

    public void setOnChangeListener(OnChanageListener onChanageListener) {
        this.onChanageListener = onChanageListener;
    }

    private boolean canDrag(int position) {
        return position != INVALID_POSITION && getAdapter() != null && getAdapter().isEnabled(position);
    }

    private void startDrag() {
        // Uses the down point rather than the current one. A move past the slop cancels this
        // runnable, so the finger is still near where it pressed.
        int position = pointToPosition(downX, downY);
        if (!canDrag(position)) {
            return;
        }
        // getChildAt takes an index among visible children, so the adapter position is shifted by
        // the first visible position.
        View child = getChildAt(position - getFirstVisiblePosition());
        dragBitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
        child.draw(new Canvas(dragBitmap));
        // Keeps the grab point fixed inside the snapshot: pressing 20px right of an item's left
        // edge keeps the snapshot's left edge 20px left of the finger.
        offsetX = downX - child.getLeft();
        offsetY = downY - child.getTop();
        dragPosition = position;
        // 取消子项上进行中的点击
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        // Sent through super because this class's own dispatchTouchEvent treats ACTION_CANCEL as
        // the end of a drag, and dragBitmap is already set.
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        // Stops parents such as scroll views from taking over the gesture during the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX = x;
                downY = moveY = y;
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = x;
                moveY = y;
                if (dragBitmap != null) {
                    int to = pointToPosition(x, y);
                    // A swap is reported only when the finger reaches a different enabled item.
                    // The dragged item is then taken to sit at the new position, so moving from 2
                    // across 3 to 4 reports (2,3) and then (3,4).
                    if (to != dragPosition && canDrag(to)) {
                        onChanageListener.onChange(dragPosition, to);
                        dragPosition = to;
                    }
                    invalidate();
                } else if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                if (dragBitmap != null) {
                    dragBitmap = null;
                    dragPosition = INVALID_POSITION;
                    invalidate();
                    // The up or cancel that ends a drag is consumed here and never reaches the
                    // children.
                    return true;
                }
                break;
        }
        // While dragging, events are consumed without passing to the grid, so it neither scrolls
        // nor clicks.
        return dragBitmap != null || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            // Drawn after the children so the snapshot lies on top, half-transparent because of
            // the alpha set in the constructor.
            canvas.drawBitmap(dragBitmap, moveX - offsetX, moveY - offsetY, dragPaint);
        }
    }
}
