// Stand-in for DraggableView (io.github.hyuwah:draggableviewlib), which no reachable registry serves: makes a view
// follow the finger inside its parent. On release a STICKY_X view moves to the nearer left/right edge (STICKY_Y:
// top/bottom edge, STICKY_XY: the nearest edge), animated or at once; the listener hears of every move. Dragging
// can be turned off and on, and the view placed at a given position (without telling the listener).
package io.github.hyuwah.draggableviewlib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class DraggableView<T extends View> {

    public enum Mode { NON_STICKY, STICKY_X, STICKY_Y, STICKY_XY }

    private final T view;
    private final Mode stickyAxis;
    private final boolean animated;
    private final DraggableListener draggableListener;
    private boolean draggable;
    private float offsetX, offsetY;

    public DraggableView(T view, Mode stickyAxis, boolean animated, DraggableListener draggableListener) {
        this.view = view;
        this.stickyAxis = stickyAxis;
        this.animated = animated;
        this.draggableListener = draggableListener;
        enableDrag();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void enableDrag() {
        draggable = true;
        view.setOnTouchListener(this::onTouch);
    }

    public void disableDrag() {
        draggable = false;
        view.setOnTouchListener(null);
    }

    public void setViewPosition(float x, float y) {
        view.setX(x);
        view.setY(y);
    }

    private boolean onTouch(View v, MotionEvent event) {
        if (!draggable) {
            return false;
        }
        View parent = (View) v.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = v.getX() - event.getRawX();
                offsetY = v.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                v.setX(clamp(event.getRawX() + offsetX, 0, parent.getWidth() - v.getWidth()));
                v.setY(clamp(event.getRawY() + offsetY, 0, parent.getHeight() - v.getHeight()));
                moved();
                return true;
            case MotionEvent.ACTION_UP:
                stick(parent);
                return true;
            default:
                return false;
        }
    }

    private void stick(View parent) {
        float x = view.getX(), y = view.getY();
        float right = parent.getWidth() - view.getWidth(), bottom = parent.getHeight() - view.getHeight();
        float toX = x < right / 2 ? 0 : right;
        float toY = y < bottom / 2 ? 0 : bottom;
        switch (stickyAxis) {
            case STICKY_X: moveTo(toX, y); break;
            case STICKY_Y: moveTo(x, toY); break;
            case STICKY_XY:
                if (Math.min(x, right - x) <= Math.min(y, bottom - y)) moveTo(toX, y); else moveTo(x, toY);
                break;
            default: break;
        }
    }

    private void moveTo(float x, float y) {
        if (animated) {
            view.animate().x(x).y(y).setDuration(200).withEndAction(this::moved).start();
        } else {
            setViewPosition(x, y);
            moved();
        }
    }

    private void moved() {
        if (draggableListener != null) {
            draggableListener.onPositionChanged(view);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
