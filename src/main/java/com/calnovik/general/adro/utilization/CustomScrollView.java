package com.calnovik.general.adro.utilization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be turned off at runtime while the view stays on screen.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Starts as true, so the view behaves as a normal ScrollView until this is set to false.
     */
    public boolean enableScrolling = true;

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent _motionEvent) {
        // Don't do anything with intercepted touch events if we are not enabled
        return enableScrolling && super.onInterceptTouchEvent(_motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent _motionEvent) {
        // Don't do anything with touch events if we are not enabled
        return enableScrolling && super.onTouchEvent(_motionEvent);
    }

    /**
     * Takes effect on the next touch event. It does not stop a fling that is already running.
     */
    public void setEnableScrolling (boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }
}
