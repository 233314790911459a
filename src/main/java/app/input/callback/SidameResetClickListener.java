/*
 * Empties SidameInput's lastCode and lastStatus, closes its operator popup and resets lastResult
 * to "0". These are the same steps OptrackResetClickListener applies to OptrackInputAbs.
 */
package app.input.callback;

import android.view.View;

import com.calnovik.optrack.activity.SidameInput;

public class SidameResetClickListener implements View.OnClickListener {

    public final SidameInput input;

    public SidameResetClickListener(SidameInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        input.lastCode = "";
        input.lastStatus = "";
        input.operatorPopup.dismiss();
        input.lastResult = "0";
    }
}
