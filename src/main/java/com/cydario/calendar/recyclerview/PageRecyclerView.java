/*
 * A RecyclerView whose dragging and flinging can be switched at runtime. Dragging starts enabled
 * and flinging starts disabled.
 */
package com.cydario.calendar.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class PageRecyclerView extends RecyclerView {

    private boolean canDrag = true;
    private boolean canFling = false;

    public PageRecyclerView(Context context) {
        super(context);
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public boolean canDrag() {
        return canDrag;
    }

    public void setCanFling(boolean canFling) {
        this.canFling = canFling;
    }

    public boolean canFling() {
        return canFling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return canDrag && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When dragging is off, each touch is reported as consumed and never reaches the base
        // scroll handling, so the list does not move.
        return !canDrag || super.onTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // While canFling is false, every fling is refused, so scrolling stops where the finger
        // lifts.
        return canFling && super.fling(velocityX, velocityY);
    }
}
