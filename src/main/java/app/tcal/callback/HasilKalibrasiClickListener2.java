package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;

/**
 * Click handler that submits the calibration data from the result screen.
 */
public class HasilKalibrasiClickListener2 implements View.OnClickListener {
    public final TcalHasilKalibrasiBaru activity;

    public HasilKalibrasiClickListener2(TcalHasilKalibrasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalHasilKalibrasiBaru.submitCalibrationData(activity);
    }
}
