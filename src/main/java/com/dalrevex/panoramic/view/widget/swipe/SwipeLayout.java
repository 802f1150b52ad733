/*
 * A row that can be swiped left to show a menu: a ViewDragHelper drags the last child (the
 * surface) horizontally over the first child (the menu), which is laid out against the right edge.
 * The drag callback records the surface offset in surfaceLeft, and onLayout, close and the tap
 * handling all read it. After a release or close() starts a settle, computeScroll drives the
 * animation frame by frame. A touch that barely moves either closes an open menu or becomes an
 * item click on the enclosing AdapterView.
 */
package com.dalrevex.panoramic.view.widget.swipe;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：最后一个子 View 为内容，第一个子 View 为菜单（靠右放在内容下面）。
 * 向左滑动内容露出菜单；未滑动时的点击交给所在列表的 OnItemClickListener
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private boolean swipeEnabled = true;
    /**
     * Current left offset of the surface: 0 when closed, -menuWidth when fully open; onLayout
     * reapplies it because a relayout puts the surface back at its gravity position.
     */
    private int surfaceLeft;
    private float downX, downY;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the surface between fully open and closed; with a 200 px menu, left -250
                // gives -200 and left 30 gives 0.
                return Math.max(-getMenuWidth(), Math.min(0, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Returning the current top means the surface never moves vertically.
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A range of 0, which happens when there is no menu child, leaves the helper
                // nothing to drag horizontally.
                return getMenuWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                surfaceLeft = left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens and any rightward fling closes; with no velocity it
                // snaps by position. With a 200 px menu and the surface at -120, -120 < -100, so
                // it settles fully open at -200.
                boolean open = xvel < 0 || (xvel == 0 && surfaceLeft < -getMenuWidth() / 2);
                // The settle only advances through continueSettling in computeScroll, so the
                // invalidate that follows is needed to start it.
                dragHelper.settleCapturedViewAt(open ? -getMenuWidth() : 0, releasedChild.getTop());
                invalidate();
            }
        });
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * 收起菜单
     */
    public void close() {
        View surface = getSurfaceView();
        // Nothing to do when already closed; surfaceLeft then updates as the helper moves the
        // surface back to 0.
        if (surface != null && surfaceLeft != 0) {
            dragHelper.smoothSlideViewTo(surface, 0, surface.getTop());
            invalidate();
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getMenuWidth() {
        // With fewer than two children there is no menu, so the width is 0 and the drag range
        // collapses.
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) {
            return;
        }
        View menu = getChildAt(0);
        // Right edge of the menu: the inner right edge in this view's own coordinates, so the menu
        // sits right-aligned under the surface whatever its gravity.
        int menuRight = right - left - getPaddingRight();
        menu.layout(menuRight - menu.getMeasuredWidth(), menu.getTop(), menuRight, menu.getBottom());
        // Restores the open or partly open offset that super.onLayout just undid; without it a
        // relayout would snap the surface shut while surfaceLeft still says open.
        getSurfaceView().offsetLeftAndRight(surfaceLeft);
    }

    @Override
    public void computeScroll() {
        // Moves the settling view one step; posting another frame keeps going until the helper
        // reports it has arrived.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Recorded here as well as in onTouchEvent, because when a child takes the touch stream
        // this view sees the down only through interception.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the horizontal move passes the slop and outweighs the vertical one (say dx
                // 20, dy 5, slop 8), the parent is asked not to intercept, so a scrolling list
                // does not take over the swipe.
                if (Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A touch counts as a tap only if it stayed within the slop on both axes; a tap on
                // an open row closes it rather than clicking it.
                if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                    if (surfaceLeft != 0) {
                        close();
                    } else {
                        performItemClick();
                    }
                }
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture, which the drag helper
        // and tap detection both need.
        return true;
    }

    /**
     * 作为列表项时，点击转为列表的 item 点击
     */
    private void performItemClick() {
        ViewParent parent = getParent();
        View child = this;
        // Climbs until an AdapterView is found; child then ends as the AdapterView's direct child,
        // the row, which is both located by position and passed as the clicked view. Without such
        // an ancestor nothing happens.
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            child = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) parent;
            int position = adapterView.getPositionForView(child);
            if (position != AdapterView.INVALID_POSITION) {
                adapterView.performItemClick(child, position, adapterView.getItemIdAtPosition(position));
            }
        }
    }
}
