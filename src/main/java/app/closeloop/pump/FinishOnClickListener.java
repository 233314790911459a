/*
 * Dialog button handler that finishes the PHMeter activity passed to the constructor, whichever
 * button was pressed, instead of only closing the dialog.
 */
package app.closeloop.pump;

import android.content.DialogInterface;

import com.calnovik.ids.activity.PHMeter;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final PHMeter activity;

    public FinishOnClickListener(PHMeter phMeter) {
        this.activity = phMeter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
