/*
 * Shrinks a view from initialHeight to nothing as the animation runs. Each frame sets the layout
 * height from the interpolated time and asks for a new layout, and the last frame hides the view.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {

    public final View view;
    public final int initialHeight;

    public CollapseAnimation(View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            // The end frame hides the view instead of setting height 0, so the layout params keep
            // the last height computed before this frame.
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // For example, initialHeight 200 at time 0.25 gives 200 - 50 = 150 pixels.
            layoutParams.height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
