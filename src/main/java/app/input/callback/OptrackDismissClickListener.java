/*
 * Closes the activity's operator popup and sets its lastResult to "0", leaving lastCode and
 * lastStatus as they are.
 */
package app.input.callback;

import android.view.View;

import com.calnovik.optrack.activity.OptrackInputAbs;

public class OptrackDismissClickListener implements View.OnClickListener {

    public final OptrackInputAbs activity;

    public OptrackDismissClickListener(OptrackInputAbs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.operatorPopup.dismiss();
        activity.lastResult = "0";
    }
}
