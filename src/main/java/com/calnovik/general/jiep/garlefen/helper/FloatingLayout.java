/*
 * A LinearLayout that can be dragged around inside its parent and still reports taps as clicks. It
 * registers itself as its own touch listener. A press stores the offset between the view's
 * position and the finger, and each move repositions the view within the parent's bounds minus its
 * margins. A release that moved less than 10 pixels on both axes counts as a click.
 */
package com.calnovik.general.jiep.garlefen.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FloatingLayout extends LinearLayout implements View.OnTouchListener {
    public FloatingLayout(Context context) {
        super(context);
        this.setOnTouchListener(this);
    }

    public FloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    /**
     * Offset from the finger's screen position to the view's position at press time, so the view
     * keeps the same spot under the finger while it is dragged.
     */
    public float dX;
    public float dY;
    /**
     * Screen position of the press, compared with the release position to tell a tap from a drag.
     */
    public float downRawX;
    public float downRawY;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                // Only the change in raw coordinates is added later, so the difference between
                // screen and parent coordinates cancels out. Example: x is 100 and the press is at
                // raw 250, so dX is -150; a move to raw 300 puts x at 150.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true; // Consumed

            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float rawX = motionEvent.getRawX() + dX;
                // Clamps x to the range leftMargin to parentWidth - viewWidth - rightMargin. With
                // a parent of 1080, a view of 200 and margins of 16, that range is 16 to 864.
                rawX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, // X under right bound
                        Math.max(layoutParams.leftMargin, rawX)); // X above left bound

                float rawY = motionEvent.getRawY() + dY;
                rawY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, // Y under bottom bound
                        Math.max(layoutParams.topMargin, rawY)); // Y above top bound

                // A zero-duration animation moves the view instantly.
                view.animate()
                        .x(rawX)
                        .y(rawY)
                        .setDuration(0)
                        .start();

                return true; // Consumed

            case MotionEvent.ACTION_UP:

                float upRawX = motionEvent.getRawX();
                float upRawY = motionEvent.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Movement under 10 pixels in both directions counts as a tap and is dispatched
                // through performClick.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // A click
                    return performClick();
                } else { // A drag
                    return true; // Consumed
                }

            default:
                // Other actions, such as cancel, go to the normal touch handling.
                return super.onTouchEvent(motionEvent);
        }
    }
}
