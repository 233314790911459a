/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it moves sideways past the system
 * touch slop. Horizontal swipes then reach child views instead of starting a refresh.
 */
package com.calnovik.onepama.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public float initialTouchX;
    /**
     * Scaled touch slop in pixels from ViewConfiguration, the smallest movement counted as a drag.
     */
    public int touchSlop;
    public boolean isDragging;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context,attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down position and clears the drag flag, so each gesture is judged on
                // its own.
                initialTouchX = MotionEvent.obtain(ev).getX();
                isDragging=false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float currentTouchX = ev.getX();
                final float horizontalDiff = Math.abs(currentTouchX - initialTouchX);
                // Example: with a slop of 16, a down at x=100 and a move to x=120 gives a
                // difference of 20, so the gesture is marked as dragging and every later move in
                // it returns false, even if it drifts back.
                if (isDragging || horizontalDiff > touchSlop) {
                    isDragging = true;
                    //If it's was being dragged, don't let the superclass to handle the event
                    return false;
                }
                break;
        }
        // Up, cancel and moves within the slop fall through to the normal refresh handling.
        return super.onInterceptTouchEvent(ev);
    }
}
