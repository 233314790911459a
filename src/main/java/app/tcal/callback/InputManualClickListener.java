/*
 * Passes a click to TcalInputManualKalibrasiAlat.submitCalibration with the activity given at
 * construction; the listener keeps only that reference and does nothing else.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputManualKalibrasiAlat;

public class InputManualClickListener implements View.OnClickListener {
    public final TcalInputManualKalibrasiAlat activity;

    public InputManualClickListener(TcalInputManualKalibrasiAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalInputManualKalibrasiAlat.submitCalibration(activity);
    }
}
