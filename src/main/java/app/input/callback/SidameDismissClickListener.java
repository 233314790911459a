/*
 * Closes the SidameInput operator popup and resets lastResult to "0", keeping lastCode and
 * lastStatus.
 */
package app.input.callback;

import android.view.View;

import com.calnovik.optrack.activity.SidameInput;

public class SidameDismissClickListener implements View.OnClickListener {

    public final SidameInput input;

    public SidameDismissClickListener(SidameInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        input.operatorPopup.dismiss();
        input.lastResult = "0";
    }
}
