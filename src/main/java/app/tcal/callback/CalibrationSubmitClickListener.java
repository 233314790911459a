/*
 * Forwards a click to TcalHasilKalibrasiBaru.submitCalibrationData with the activity captured at
 * construction; the listener holds no other state and does no work itself.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;

public class CalibrationSubmitClickListener implements View.OnClickListener {
    public final TcalHasilKalibrasiBaru activity;

    public CalibrationSubmitClickListener(TcalHasilKalibrasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalHasilKalibrasiBaru.submitCalibrationData(activity);
    }
}
