/*
 * Clears the activity's lastCode and lastStatus to empty strings, dismisses the operator popup and
 * sets lastResult to "0". Unlike OptrackDismissClickListener, it also discards the stored code and
 * status.
 */
package app.input.callback;

import android.view.View;

import com.calnovik.optrack.activity.OptrackInputAbs;

public class OptrackResetClickListener implements View.OnClickListener {

    public final OptrackInputAbs activity;

    public OptrackResetClickListener(OptrackInputAbs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.lastCode = "";
        activity.lastStatus = "";
        activity.operatorPopup.dismiss();
        activity.lastResult = "0";
    }
}
