/*
 * Touch listener that takes a BacklogProbAdapter without keeping it and returns false, so touch
 * events pass on to the view's other handlers.
 */
package app.galrania.list;

import android.view.MotionEvent;
import android.view.View;

public class ProblemTouchListener implements View.OnTouchListener {
    public ProblemTouchListener(BacklogProbAdapter adapter) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
