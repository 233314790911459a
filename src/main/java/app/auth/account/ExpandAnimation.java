/*
 * Grows a view from zero to targetHeight by setting its layout height on each frame. The final
 * frame switches the height to WRAP_CONTENT, so the view settles at its content size.
 */
package app.auth.account;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {

    public final View view;
    public final int targetHeight;

    public ExpandAnimation(View v, int targetHeight) {
        this.view = v;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: targetHeight 300 at interpolatedTime 0.5 gives 150 pixels.
        view.getLayoutParams().height = (interpolatedTime == 1)
            ? ViewGroup.LayoutParams.WRAP_CONTENT
            : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
