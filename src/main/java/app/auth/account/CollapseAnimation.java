/*
 * Shrinks a view from targetHeight to nothing and then hides it. Each frame sets the layout height
 * to the remaining fraction of targetHeight and requests a relayout, and the final frame sets the
 * view to GONE instead of a height.
 */
package app.auth.account;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {

    public final View view;
    public final int targetHeight;

    public CollapseAnimation(View v, int targetHeight) {
        this.view = v;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: targetHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150 pixels.
            layoutParams.height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
